/*
 * Wraps a single splash ad from the ad SDK through loading, showing and cleanup. loadAd sizes an
 * ad slot in pixels and dp, requests the splash ad and reports the result to the outer load
 * listener; on success it stores the ad and returns this wrapper inside a source group. Once
 * rendering succeeds, an SDK listener forwards show, click and close events to adSplashListener.
 * showAd fills in that listener just before it attaches the ad to a container, so it only works
 * after a successful load. The Destroyer created in showAd tears the container down at most once,
 * on close or when the hosting lifecycle is destroyed.
 */
package com.bp.xx.business.ad.platforms.gromore

import adloader.AdLoader
import adsource.AdSdkSourceGroup
import android.app.Activity
import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformsSplashAdTools
import com.bp.xx.business.ad.util.AdLog
import com.bp.xx.business.ad.util.AdTimeTrace
import com.bp.xx.business.ad.util.kit.getScreenHeightPx
import com.bp.xx.business.ad.util.kit.getScreenWidthPx
import com.bp.xx.business.ad.util.kit.px2dp
import com.bp.xx.business.ad.util.kit.removeFromParent
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.lang.ref.WeakReference

class GMSplashAdWrapper(
    activity: Activity,
    adVirtualId: Int, adRealId: String,
) : GMAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Set only in onSplashLoadSuccess. showAd reads it to decide whether there is anything to
     * show, and Destroyer passes it to onAdClosed and destroys its mediation manager.
     */
    private var adObject: CSJSplashAd? = null

    /**
     * Kept from loadAd so that show, click and close events raised later through showAd's listener
     * reach the same caller. It is null until loadAd runs.
     */
    private var adOuterListener: AdLoader.LoadListener? = null

    /**
     * Read at each SDK event rather than captured, so events are only logged until showAd assigns
     * a listener here.
     */
    var adSplashListener: CSJSplashAd.SplashAdListener? = null

    /**
     * 加载广告
     *
     * @param outerAdListener 广告内部监听器
     * @param adLoadTimeout   广告加载超时时间
     * @param adCount         加载广告个数
     * @param adSize          广告尺寸
     */
    override fun loadAd(outerAdListener: AdLoader.LoadListener, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        adOuterListener = outerAdListener
        val widthPx: Int
        val heightPx: Int
        // With no size given, the screen size is used, e.g. a 1080x2400 screen gives widthPx 1080
        // and heightPx 2400.
        if (adSize == null) {
            widthPx = activity.getScreenWidthPx()
            heightPx = activity.getScreenHeightPx()
        } else {
            widthPx = adSize.width
            heightPx = adSize.height
        }
        // Non-positive pixel sizes become 0 dp instead of being converted. The dp pair sets the
        // express view size, and the raw pixels set the image size.
        val widthDp: Float = if (widthPx > 0) widthPx.px2dp(activity) else 0f
        val heightDp: Float = if (heightPx > 0) heightPx.px2dp(activity) else 0f
        AdLog.i(adTag, "[Load] Start")
        AdLog.i(adTag, "[Load] AutoSize: [${adSize == null}]")
        AdLog.i(adTag, "[Load] Size[px]: [$widthPx, $heightPx]")
        AdLog.i(adTag, "[Load] Size[dp]: [$widthDp, $heightDp]")
        // One trace per load; every load outcome below records the same "Load" event.
        val adTrace = AdTimeTrace(adTag)
        val adSlot = AdSlot.Builder()
            .setCodeId(adRealId)
            .setExpressViewAcceptedSize(widthDp, heightDp).setImageAcceptedSize(widthPx, heightPx).build()
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadFail(adError: CSJAdError) {
                AdLog.e(adTag, "[Load] -onSplashLoadFail-: ${adError.code} - ${adError.msg}")
                adTrace.event("Load")
                outerAdListener.onAdLoadFailed(adError.code)
            }

            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                // A null ad in the success callback is reported as a failure with the fixed code
                // 21 instead of as a success.
                if (csjSplashAd == null) {
                    AdLog.e(adTag, "[Load] -onSplashLoadSuccess-: 广告列表为空")
                    adTrace.event("Load")
                    outerAdListener.onAdLoadFailed(21)
                    return
                }
                adObject = csjSplashAd
                AdLog.i(adTag, "[Load] -onSplashLoadSuccess-")
                adTrace.event("Load")
                val sourceGroup = AdSdkSourceGroup()
                // The group holds this wrapper under adRealId, so the caller's later showAd call
                // lands on this same instance and its stored adObject.
                sourceGroup.addSources(adRealId, listOf(this@GMSplashAdWrapper))
                outerAdListener.onAdLoaded(sourceGroup)
            }

            // A render failure is reported through onAdLoadFailed, the same path as a load
            // failure.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, adError: CSJAdError) {
                AdLog.e(adTag, "[Render] -onSplashRenderFail-: ${adError.code} - ${adError.msg}")
                outerAdListener.onAdLoadFailed(adError.code)
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                AdLog.i(adTag, "[Render] -onSplashRenderSuccess-")
                // Registered only after rendering succeeds. Each callback forwards to
                // adSplashListener, so showAd can set that field after this point and still get
                // the events.
                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        AdLog.i(adTag, "[Show] -onSplashAdShow-")
                        adSplashListener?.onSplashAdShow(ad)
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        AdLog.i(adTag, "[Show] -onSplashAdClick-")
                        adSplashListener?.onSplashAdClick(ad)
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        AdLog.i(adTag, "[Show] -onSplashAdClose-")
                        adSplashListener?.onSplashAdClose(ad, closeType)
                    }
                })
            }
        }, adLoadTimeout.toInt())
    }

    /**
     * 展示广告
     *
     * @param adViewContainer 广告容器
     */
    override fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout?): Boolean {
        // The local copy lets the listener below report the same ad object that is shown here.
        val csjAdObject = adObject
        if (csjAdObject == null) {
            adShowFailedAdObjectInvalid(adProvider, adVirtualId)
            return false
        }
        // A null result means there is no usable container; the failure is reported and false is
        // returned without touching the ad.
        val splashAdContainer = AdSdkPlatformsSplashAdTools.create(context, adViewContainer)
        if (splashAdContainer == null) {
            adShowFailedContainerInvalid(adProvider, adVirtualId)
            return false
        }
        // Building this listener also builds its Destroyer, which registers the lifecycle observer
        // before the ad is shown.
        adSplashListener = object : CSJSplashAd.SplashAdListener {
            private val destroyer = Destroyer(activity, splashAdContainer)
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                adOuterListener?.onAdShowed(csjAdObject)
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                adOuterListener?.onAdClicked(csjAdObject)
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                destroyer.destroyed()
            }
        }
        // Old children are cleared and the container made visible before the SDK draws the splash
        // view into it.
        splashAdContainer.removeAllViews()
        splashAdContainer.visibility = View.VISIBLE
        csjAdObject.showSplashView(splashAdContainer)
        return true
    }

    /**
     * Runs cleanup for one shown ad from whichever comes first: the ad's close callback or the
     * host's onDestroy.
     */
    inner class Destroyer(context: Context, adViewContainer: ViewGroup) : DefaultLifecycleObserver {

        /**
         * Held weakly so that the lifecycle observer does not keep the container alive.
         */
        private val adViewContainerRef = WeakReference(adViewContainer)

        /**
         * 回收广告实例，避免重复回收
         */
        private var allowDestroy = true

        /**
         * Observes the given context if it is a LifecycleOwner, otherwise the container's context.
         * If neither is one, only onSplashAdClose triggers cleanup.
         */
        init {
            (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
                ?: adViewContainer.context.let {
                    (it as? LifecycleOwner)?.lifecycle?.addObserver(this)
                }
        }

        /**
         * allowDestroy makes this run once. Steps: detach the container, clear its children, drop
         * the reference, notify onAdClosed, then destroy the mediation manager.
         */
        fun destroyed() {
            if (allowDestroy) {
                allowDestroy = false
                adViewContainerRef.get().removeFromParent()
                adViewContainerRef.get()?.removeAllViews()
                adViewContainerRef.clear()
                adOuterListener?.onAdClosed(adObject)
                adObject?.mediationManager?.destroy()
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            destroyed()
        }
    }
}
