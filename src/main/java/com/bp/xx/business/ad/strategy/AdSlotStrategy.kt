/*
 * Keeps at most one SingleAdProxy per strategy and sends its events to whichever listener the
 * latest load or show passed in. load() either adopts the current proxy, when it is still loading
 * or holds an unshown ad, or replaces it with a fresh one. show() only goes ahead once that proxy
 * reports a loaded ad. Subclasses call load before show; a show without a loaded ad fails straight
 * away and starts no load.
 */
package com.bp.xx.business.ad.strategy

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.proxy.base.SingleAdProxy
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatistic

/**
 * What the feed and full-screen strategies share: one slot, one load at a time, the loaded ad kept
 * until it is shown.
 */
abstract class AdSlotStrategy(
    private val adVirtualId: () -> String,
    private val statistic: () -> AdProxyStatistic,
) {

    /**
     * The slot's current proxy, null until the first load; only load() replaces it and nothing
     * clears it.
     */
    private var mProxy: SingleAdProxy? = null

    /**
     * A full-screen ad is not shown over another one, unless the module's ability allows it.
     */
    protected open val isFullScreen = false

    val isAdLoaded: Boolean
        get() = mProxy?.isAdLoaded == true

    /**
     * A load in flight or an ad loaded (and not yet shown) is kept, and its events go to the new
     * listener from now on.
     */
    protected fun load(context: Context, adSize: Size?, listener: IAdProxyListener) {
        val proxy = mProxy
        // A proxy whose show was already called, or whose progress has finished, fails this test,
        // and a new proxy is created below.
        if (proxy != null && !proxy.isAdProxyProgressFinished() && !proxy.isAdShowCalled()) {
            proxy.listener = listener
            // The proxy's own success event has already passed, so the new listener is told at
            // once, with isAutoLoad false.
            if (proxy.isAdLoaded) listener.onAdLoadSuccess(proxy.adVirtualId, false)
            return
        }
        mProxy = SingleAdProxy(adVirtualId(), listener, statistic()).also { it.loadAd(context, 1, adSize) }
    }

    /**
     * Shows the loaded ad; without one, or over another full-screen ad, the listener is told at once.
     */
    protected fun show(context: Context, adContainer: FrameLayout?, listener: IAdProxyListener) {
        val proxy = mProxy?.takeIf { it.isAdLoaded }
        if (proxy == null) {
            listener.onAdShowFailed(adVirtualId(), SingleAdProxy.AD_NOT_READY, "广告未加载")
            return
        }
        // With no provider the check reads null, not false, so the ad is shown.
        if (isFullScreen && AdModuleDW.adProvider?.isAllowFullScreenAdShown() == false) {
            listener.onAdShowFailed(adVirtualId(), SingleAdProxy.AD_OVER_FULL_SCREEN, "已有全屏广告在展示")
            return
        }
        // Set before showAd so the caller of this show gets the show events, not the listener of
        // the earlier load.
        proxy.listener = listener
        proxy.showAd(context, adContainer)
    }
}
