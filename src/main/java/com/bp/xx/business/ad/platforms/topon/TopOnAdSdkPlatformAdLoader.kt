/*
 * Adapts TopOn's interstitial, rewarded-video and native APIs to the framework's loader and
 * wrapper types. Each onLoad method resolves a page through loadOnPage and creates a wrapper for
 * it; splash and banner get a null wrapper and fail with code 21. A wrapper's loadAd binds the SDK
 * listener to the outer LoadListener and starts the request, and on success reports sourceGroup(),
 * which hands the wrapper itself to the SDK layer. showAd is later called on that same wrapper,
 * and the SDK's show, click, reward and close callbacks flow back through the listener bound at
 * load time.
 */
package com.bp.xx.business.ad.platforms.topon

import adloader.AdLoader.LoadListener
import adsource.AdSdkSourceGroup
import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.bp.xx.business.ad.core.AdModuleProcess
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdLoader
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper
import com.bp.xx.business.ad.platforms.loadOnPage

/**
 * TopOn's loader: interstitials (full), rewarded videos and feed ads. Each shown ad reports its
 * ATAdInfo, from which the eCPM is read.
 */
class TopOnAdSdkPlatformAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?) :
    AdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize) {

    /**
     * TopOn serves no splash here; the null factory makes the load fail with code 21.
     */
    override fun onLoadSplashAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
        loadOnPage(outerAdListener) { null }

    override fun onLoadInterstitialFullAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
        loadOnPage(outerAdListener) { TopOnInterstitialAdWrapper(it, adVirtualId, adRealId) }

    override fun onLoadFeedAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
        loadOnPage(outerAdListener) { TopOnFeedAdWrapper(it, adVirtualId, adRealId) }

    /**
     * Banners likewise fail with code 21.
     */
    override fun onLoadBannerAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
        loadOnPage(outerAdListener) { null }

    override fun onLoadRewardAd(adVirtualId: Int, adRealId: String, outerAdListener: LoadListener) =
        loadOnPage(outerAdListener) { TopOnRewardAdWrapper(it, adVirtualId, adRealId) }
}

/**
 * Common base of the three TopOn kinds: log tag and the source group reported on load.
 */
private abstract class TopOnAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    AdSdkPlatformAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Runtime subclass name plus virtual id, so logs of the three kinds stay apart.
     */
    override fun createTag(): String = "AdModule_[TopOn]_${javaClass.simpleName}[$adVirtualId]"

    /**
     * What the SDK is handed on load: this wrapper as the only ad.
     */
    fun sourceGroup() = AdSdkSourceGroup().apply { addSources(adRealId, listOf(this@TopOnAdWrapper)) }
}

/**
 * An interstitial or rewarded video, shown over the page.
 */
private abstract class TopOnFullScreenAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    TopOnAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Read live from the SDK object at show time.
     */
    abstract val isAdReady: Boolean

    /**
     * Receives the page to show over, chosen in showAd.
     */
    abstract fun show(activity: Activity)

    /**
     * Returns true once the SDK show is requested; the later show result arrives through the
     * listener bound in loadAd.
     */
    override fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout?): Boolean {
        // When the SDK object is not ready, an invalid ad object is reported and the SDK is not
        // called.
        if (!isAdReady) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }
        // Prefers the page resolved from the show context, so the ad appears over the current
        // page, and falls back to the page the wrapper was built with.
        show(AdModuleProcess.activityOf(context) ?: activity)
        return true
    }
}

private class TopOnInterstitialAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    TopOnFullScreenAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Created with the wrapper, so the SDK object exists before loadAd binds its listener.
     */
    private val ad = ATInterstitial(activity, adRealId)

    override val isAdReady get() = ad.isAdReady

    override fun show(activity: Activity) = ad.show(activity)

    /**
     * adLoadTimeout, adCount and adSize are not used by this wrapper.
     */
    override fun loadAd(outerAdListener: LoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        // The listener is set before load() so that no load result arrives with nothing to report
        // it to.
        ad.setAdListener(object : ATInterstitialListener {
            // Each SDK callback maps one-to-one onto the outer listener; the show, click and close
            // events carry the ATAdInfo from which the eCPM is read.
            override fun onInterstitialAdLoaded() = outerAdListener.onAdLoaded(sourceGroup())
            // Only the SDK's error code is forwarded; its message is dropped.
            override fun onInterstitialAdLoadFail(error: AdError) = outerAdListener.onAdLoadFailed(error.code)
            override fun onInterstitialAdShow(info: ATAdInfo) = outerAdListener.onAdShowed(info)
            override fun onInterstitialAdClicked(info: ATAdInfo) = outerAdListener.onAdClicked(info)
            override fun onInterstitialAdClose(info: ATAdInfo) = outerAdListener.onAdClosed(info)
        })
        logILoad("Start")
        ad.load()
    }
}

private class TopOnRewardAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    TopOnFullScreenAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Created with the wrapper, as for the interstitial.
     */
    private val ad = ATRewardVideoAd(activity, adRealId)

    override val isAdReady get() = ad.isAdReady

    override fun show(activity: Activity) = ad.show(activity)

    override fun loadAd(outerAdListener: LoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        ad.setAdListener(object : ATRewardVideoListener {
            // Same mapping as the interstitial, plus the reward.
            override fun onRewardedVideoAdLoaded() = outerAdListener.onAdLoaded(sourceGroup())
            override fun onRewardedVideoAdFailed(error: AdError) = outerAdListener.onAdLoadFailed(error.code)
            // Play start, not load, counts as the ad being shown.
            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) = outerAdListener.onAdShowed(info)
            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) = outerAdListener.onAdClicked(info)
            // onReward is the only path to onRewardGained; it arrives on its own, apart from play
            // start and close.
            override fun onReward(info: ATAdInfo) = outerAdListener.onRewardGained(info)
            override fun onRewardedVideoAdClosed(info: ATAdInfo) = outerAdListener.onAdClosed(info)
        })
        logILoad("Start")
        ad.load()
    }
}

/**
 * A feed ad, rendered into the container it is shown in; it closes from its own close button.
 */
private class TopOnFeedAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    TopOnAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Set when the native load succeeds and cleared on show, so one loaded feed ad renders at most
     * once.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Kept from loadAd because the impression, click and close listeners are only attached at show
     * time.
     */
    private var outerListener: LoadListener? = null

    /**
     * adLoadTimeout, adCount and adSize are not used by this wrapper.
     */
    override fun loadAd(outerAdListener: LoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        outerListener = outerAdListener
        // lateinit lets the network listener, built inside ATNative's own constructor call, read
        // atNative.nativeAd once the load completes.
        lateinit var atNative: ATNative
        atNative = ATNative(activity, adRealId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Stored before success is reported, so a show that follows the report finds the
                // ad.
                nativeAd = atNative.nativeAd
                outerAdListener.onAdLoaded(sourceGroup())
            }

            // As for the full-screen kinds, only the error code is forwarded.
            override fun onNativeAdLoadFail(error: AdError) = outerAdListener.onAdLoadFailed(error.code)
        })
        logILoad("Start")
        atNative.makeAdRequest()
    }

    /**
     * Fails without touching the container when there is no loaded ad or no container; otherwise
     * consumes the ad and renders it, returning true before the impression arrives.
     */
    override fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout?): Boolean {
        val ad = nativeAd
        if (ad == null) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }
        // Unlike the full-screen kinds, a feed ad needs a container from the caller; none is
        // created here.
        if (adViewContainer == null) {
            adShowFailedContainerInvalid(adProvider, adVirtualId)
            return false
        }
        // Cleared before rendering, so a second showAd on this wrapper reports an invalid ad
        // object.
        nativeAd = null
        ad.setNativeEventListener(object : ATNativeEventListener {
            // The ?: Unit keeps the expression body's type as Unit when no outer listener was
            // stored.
            override fun onAdImpressed(view: View, info: ATAdInfo) = outerListener?.onAdShowed(info) ?: Unit
            override fun onAdClicked(view: View, info: ATAdInfo) = outerListener?.onAdClicked(info) ?: Unit
        })
        // The dislike callback serves as the feed ad's close and reports onAdClosed.
        ad.setDislikeCallbackListener { _, info -> outerListener?.onAdClosed(info) }
        // Emptied first so the container holds only this ad, not an earlier one.
        adViewContainer.removeAllViews()
        ad.renderAdContainer(adViewContainer)
        return true
    }
}
