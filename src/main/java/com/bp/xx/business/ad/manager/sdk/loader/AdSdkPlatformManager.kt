/*
 * Keeps the registered ad platforms in a copy-on-write list, starts them all, and picks one
 * platform per load by ad source type. getLoader returns an AdLoader.Provider lambda that the SDK
 * calls with a source type; the first platform claiming that type builds the loader, so
 * registration order decides between platforms claiming the same type. showAd expects the cached
 * wrapper's adObject to be a platform wrapper and hands the show to it. initialize has to run
 * before loads, since GroMore's platform returns no loader until it has been started.
 */
package com.bp.xx.business.ad.manager.sdk.loader

import adinfo.AdInfoBean
import adloader.AdLoader
import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.bp.xx.business.ad.manager.listener.AdEventManager.EventDispatcher
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.manager.sdk.AdSdkProvider
import com.bp.xx.business.ad.util.AdLog
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad platforms added to the module: starts them, gives the SDK the loader of the platform that
 * serves a slot, and shows a loaded ad through the platform's wrapper.
 */
object AdSdkPlatformManager {

    private const val TAG = "AdModule_[AdSdk]_PlatformManager"

    private val sSources = CopyOnWriteArrayList<AdSdkPlatformSource>()

    /**
     * A platform already added (one of the same class) is not added again.
     */
    fun addPlatformSource(source: AdSdkPlatformSource) {
        // Duplicates are found by runtime class, so a second GMAdSdkPlatform with a different app
        // id is dropped and the first one stays.
        if (sSources.none { it.javaClass == source.javaClass }) sSources.add(source)
    }

    fun initialize(context: Context, isDebug: Boolean) {
        sSources.forEach { it.initialize(context, isDebug) }
    }

    fun getLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?) = AdLoader.Provider { adSourceType ->
        val source = sSources.firstOrNull { it.isSupportSource(adSourceType) }
        if (source == null) AdLog.e(TAG, "[Load] 没有可用的广告平台: 广告源类型[$adSourceType]")
        // A matched platform may still return null, as an absent or unstarted platform does.
        source?.createAdLoader(context, adLoadTimeout, adCount, adSize)
    }

    /**
     * False when the ad was not shown; the failure has then been reported.
     */
    fun showAd(
        context: Context,
        adProvider: IAdProvider,
        adVirtualId: String,
        adWrapper: AdSdkProvider.AdSdkWrapper,
        adInfoBean: AdInfoBean,
        adViewContainer: FrameLayout?
    ): Boolean {
        val platformAd = adWrapper.adObject as? AdSdkPlatformAdWrapper
        if (platformAd == null) {
            AdLog.e(TAG, "[Show] 不支持的广告对象[${adWrapper.adObject.javaClass.simpleName}] 广告[${adInfoBean.adId}]")
            // Reported as an ad-side failure (isAdError true) with code 21, the same code
            // loadOnPage reports when it has no wrapper.
            EventDispatcher.onAdShowFailed(adProvider, adVirtualId, 21, "没有广告对象", true)
            return false
        }
        return platformAd.showAd(context, adProvider, adVirtualId, adViewContainer)
    }
}
