/*
 * Reports the eCPM of ad objects from the com.bytedance.sdk.openadsdk classes. getAdEcpm matches
 * five ad types, reads each one's mediationManager.showEcpm and hands it to getGMAdEcpm, which
 * converts the ecpm value to a Float. Unrecognized objects yield null so the manager can try the
 * next platform. Recognized ones always yield a number, with 0f standing for a missing,
 * non-positive or failed value.
 */
package com.bp.xx.business.ecpm.platform

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.cs.bd.commerce.util.e
import adinfo.AdInfoBean

object GroMoreEcpm : AdEcpmPlatformManager.IEcpmPlatform {
    private const val TAG = "AdEcpm_Manager(GM)"

    private fun getGMAdEcpm(adVirtualId: String, ecpmInfo: MediationAdEcpmInfo?, adInfoBean: AdInfoBean?): Float {
        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: 广告类型[头条聚合GM]")
        if (null == ecpmInfo) {
            e.g(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: 错误[ECPM数据对象为空]")
            statisticEcpmError(adVirtualId, adInfoBean, "1")
            return 0f
        }
        val ecpmSdkName = ecpmInfo.sdkName
        // The network name falls back to customSdkName when sdkName is null or empty, and is used
        // only in the log line.
        val ecpmName = if (ecpmSdkName.isNullOrEmpty()) {
            ecpmInfo.customSdkName
        } else {
            ecpmSdkName
        }
        val ecpmValue = ecpmInfo.ecpm

        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: ADN   [${ecpmName}]")
        e.o(TAG, "[Ecpm_$adVirtualId] 获取广告Ecpm: Ecpm  [${ecpmValue}/cent]")

        // A null ecpm throws at !! and lands in the catch with code 3, while a value that converts
        // to 0 or less falls through to code 2, so every failure returns 0f. No scaling is applied
        // here, and the log labels the value as cents.
        try {
            ecpmValue!!.toFloat().also { ecpm ->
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

    // Error reporting is currently a no-op.
    private fun statisticEcpmError(adVirtualId: String?, adInfoBean: AdInfoBean?, errorCode: String) {
    }

    override fun getAdEcpm(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?): Float? {
        // Each branch returns directly from the function, and only the else branch produces the
        // null that lets the manager move on to the next platform.
        return when (adObject) {
            is TTNativeAd -> {
                return getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            }

            is TTNativeExpressAd -> {
                return getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            }

            is TTFullScreenVideoAd -> {
                return getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            }

            is CSJSplashAd -> {
                return getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            }

            is TTRewardVideoAd -> {
                return getGMAdEcpm(adVirtualId, adObject.mediationManager.showEcpm, adInfoBean)
            }

            else -> null
        }
    }
}
