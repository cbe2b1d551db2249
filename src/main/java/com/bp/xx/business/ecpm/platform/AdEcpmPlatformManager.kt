/*
 * Finds an ad's eCPM by querying each platform in list order, GroMore then TopOn, and returning
 * the first non-null result, or null once every platform declines.
 */
package com.bp.xx.business.ecpm.platform

import com.cs.bd.commerce.util.e
import adinfo.AdInfoBean

object AdEcpmPlatformManager {
    private const val TAG = "AdEcpm_Manager"

    private val sEcpmPlatform: MutableList<IEcpmPlatform> = mutableListOf(GroMoreEcpm, TopOnEcpm)

    interface IEcpmPlatform {
        fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float?
    }

    fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        sEcpmPlatform.forEach {
            val ecpm = it.getAdEcpm(adVirtualId, adObject, adInfoBean)
            // Null means the platform does not handle this object; 0f still counts as an answer
            // and ends the search.
            if (ecpm != null) {
                return ecpm
            }
        }
        e.o(TAG, "[Ecpm] [AD($adVirtualId)] 错误[未支持的广告类型$adObject]")
        return null
    }

}
