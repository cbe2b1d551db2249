/*
 * Reports eCPM for TopOn ads passed as ATAdInfo, converting the SDK's ecpm to cents for the
 * manager; any other object yields null.
 */
package com.bp.xx.business.ecpm.platform

import android.icu.text.NumberFormat
import com.anythink.core.api.ATAdInfo
import com.cs.bd.commerce.util.e
import adinfo.AdInfoBean

object TopOnEcpm : AdEcpmPlatformManager.IEcpmPlatform {
    private const val TAG = "AdEcpm_Manager(TO)"

    /**
     * Grouping is off so the logged number has no thousands separators, for example 123456.7
     * rather than 123,456.7.
     */
    private val mNumberFormatter = NumberFormat.getNumberInstance().apply {
        this.isGroupingUsed = false
    }

    // Error reporting is currently a no-op.
    private fun statisticEcpmError(adVirtualId: String?, adInfoBean: AdInfoBean?, errorCode: String) {
    }

    private fun getTopOnAdEcpm(adVirtualId: String, atAdInfo: ATAdInfo, adInfoBean: AdInfoBean?): Float {
        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: 广告类型[TopOn]")

        val ecpmSdkName = atAdInfo.networkName
        // Multiplying by 100 gives the per-cent value shown in the log, so an ecpm of 1.5 becomes
        // 150.
        val ecpmValue = atAdInfo.ecpm * 100

        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: ADN   [${ecpmSdkName}]")
        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: Ecpm  [${mNumberFormatter.format(ecpmValue)}/cent]")

        // A value of 0 or less reports code 2 and returns 0f, so a recognized TopOn ad never
        // returns null.
        try {
            ecpmValue.toFloat().also { ecpm ->
                if (ecpm > 0) {
                    return ecpm
                }
            }
            statisticEcpmError(adVirtualId, adInfoBean, "2")
        } catch (ex: Exception) {
            e.g(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: 错误[${ex.message}]")
            statisticEcpmError(adVirtualId, adInfoBean, "3")
        }
        return 0f
    }

    override fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        return when (adObject) {
            is ATAdInfo -> {
                return getTopOnAdEcpm(adVirtualId, adObject, adInfoBean)
            }

            else -> null
        }
    }
}
