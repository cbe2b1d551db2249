/*
 * Base loader that checks preconditions and routes a load to the per-type hook a platform subclass
 * implements. `loadAd` checks, in order, the source config, the network and the real request id.
 * Each failure logs and reports `onLoadFinished(null)`. It then picks a hook using
 * `AdSdkTypeUtil`; a type with no hook reports `onLoadFailed(21)` instead.
 */
package com.bp.xx.business.ad.manager.sdk.loader

import android.content.Context
import android.util.Size

import com.bp.xx.business.ad.manager.sdk.AdSdkTypeUtil
import com.bp.xx.business.ad.util.AdLog

import java.lang.ref.WeakReference

import network.NetworkKit

import adloader.AdLoader
import adloader.AdLoader.LoadListener

/**
 * 各平台的广告加载器基类
 */
abstract class AdSdkPlatformAdLoader(context: Context, val adLoadTimeout: Long, val adCount:Int = 1
            , val adSize: Size? = null): AdLoader() {

    /**
     * A weak reference so the loader does not keep the context alive. `context` and the network
     * check can therefore receive null once the context is collected.
     */
    private val mContextRef = WeakReference(context)
    val context get() = mContextRef.get()

    override fun getTimeOut(): Long {
        return adLoadTimeout
    }

    /**
     * A subclass named `BaiduPlatformAdLoader` becomes "BAIDUPLATFORMADLOADER", then "BAIDU", so
     * the tag is "AdManager_Loader[BAIDU]".
     */
    val tag: String
        get() = "AdManager_Loader[" + javaClass.simpleName.uppercase().replace("PLATFORMADLOADER", "") + "]"

    override fun loadAd(outerAdListener: LoadListener) {
        val tag = this.tag

        // `adSourceInfo` and `adRequestId` are inherited from `AdLoader`. They are copied into
        // locals so the smart cast and the null/empty checks hold for the rest of the method.
        val adSourceInfo = adSourceInfo
        if(null == adSourceInfo){
            AdLog.e(tag, "[Load] 加载失败: 无法获取广告配置")
            outerAdListener.onLoadFinished(null)
            return
        }
        val adVirtualId = adSourceInfo.virtualId
        val adRealId = adRequestId

        // Adds the virtual id to the tag, e.g. id 1001 gives "AdManager_Loader[BAIDU]_[1001]", so
        // later logs can be told apart per slot.
        val tagFull = tag + "_[" + adVirtualId + "]"
        if (!NetworkKit.isNetworkConnected(mContextRef.get())) {
            AdLog.e(tagFull, "[Load] 加载失败: 无法访问互联网")
            outerAdListener.onLoadFinished(null)
            return
        }

        if (adRealId.isNullOrEmpty()) {
            AdLog.e(tagFull, "[Load] 加载失败: 无法获取广告真实ID")
            outerAdListener.onLoadFinished(null)
            return
        }

        val adType = adSourceInfo.adType

        // The first matching check wins, and full-screen interstitial is tested before info-flow.
        // Plain interstitial and fullscreen-video types match no branch and fall through to the
        // failure below.
        if(AdSdkTypeUtil.isSplashAd(adSourceInfo)){
            AdLog.i(tagFull, "[Load] 加载开屏广告")
            onLoadSplashAd(adVirtualId, adRealId, outerAdListener)
        }else if(AdSdkTypeUtil.isInterstitialFullAd(adSourceInfo)){
            AdLog.i(tagFull, "[Load] 加载全屏插屏广告")
            onLoadInterstitialFullAd(adVirtualId, adRealId, outerAdListener)
        } else if (AdSdkTypeUtil.isInfoFlowAd(adSourceInfo)) {
            AdLog.i(tagFull, "[Load] 加载信息流广告")
            onLoadFeedAd(adVirtualId, adRealId, outerAdListener)
        } else if (AdSdkTypeUtil.isBannerAd(adSourceInfo)) {
            AdLog.i(tagFull, "[Load] 加载Banner广告")
            onLoadBannerAd(adVirtualId, adRealId, outerAdListener)
        } else if (AdSdkTypeUtil.isRewardAd(adSourceInfo)) {
            AdLog.i(tagFull, "[Load] 加载激励视频广告")
            onLoadRewardAd(adVirtualId, adRealId, outerAdListener)
        } else {
            AdLog.e(tagFull, "[Load] 加载失败: 不支持的类型[${adType}]")
            // Unlike the precondition failures above, an unsupported type reports through
            // `onLoadFailed` with a code, not `onLoadFinished(null)`.
            outerAdListener.onLoadFailed(21)
        }
    }

    /**
     * Each hook gets a non-empty real id and is responsible for calling `outerAdListener` itself.
     */
    abstract fun onLoadSplashAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener)
    abstract fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener)
    abstract fun onLoadFeedAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener)
    abstract fun onLoadBannerAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener)
    abstract fun onLoadRewardAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener)
}
