/*
 * Connects GroMore to the loader framework. initialize hands the app id and package name to
 * GMAdPlatform, and createAdLoader builds a loader only once that start has been requested. The
 * loader serves splash ads only; every other ad kind goes through loadOnPage with a factory that
 * returns null, so it fails with code 21 through the outer listener instead of never answering.
 */
package com.bp.xx.business.ad.platforms.gromore

import adloader.AdLoader
import adloader.AdLoader.LoadListener
import android.content.Context
import android.util.Size
import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdLoader
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformSource
import com.bp.xx.business.ad.platforms.loadOnPage
import com.bp.xx.business.ad.util.AdLog

/**
 * Connects the loader framework to GroMore; it serves splash ads.
 */
class GMAdSdkPlatform(private val appId: String, private val packageName: String) : AdSdkPlatformSource {

    companion object {
        private const val TAG = "AdModule_[AdSdk]_GroMore"
    }

    /**
     * Claims only the GroMore source type.
     */
    override fun isSupportSource(adSourceType: Int): Boolean {
        return adSourceType == ConstAdPlatform.GroMore.adSourceType
    }

    override fun initialize(context: Context, isDebug: Boolean) {
        // packageName is passed as the SDK's app name.
        GMAdPlatform.initialize(context, appId, packageName, isDebug)
    }

    override fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader? {
        // Reads the process-wide flag, so a start through any GMAdSdkPlatform instance counts.
        return if (GMAdPlatform.isInitialized) {
            GMAdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize)
        } else {
            AdLog.e(TAG, "[Load] 广告平台未调用初始化")
            null
        }
    }

    /**
     * Private, so instances come only from createAdLoader after the start check.
     */
    private class GMAdSdkPlatformAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?) :
        AdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize) {

        override fun onLoadSplashAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
            loadOnPage(outerAdListener) { GMSplashAdWrapper(it, adVirtualId, adRealId) }

        override fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
            loadOnPage(outerAdListener) { null }

        override fun onLoadFeedAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
            loadOnPage(outerAdListener) { null }

        override fun onLoadBannerAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
            loadOnPage(outerAdListener) { null }

        override fun onLoadRewardAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
            loadOnPage(outerAdListener) { null }
    }
}
