/*
 * Runs one slot's flow on top of AbsBaseAdProxy, reading the base's load and show flags, timer and
 * finish state through its methods. onProxyAdLoad registers this object with AdEventManager and
 * starts the provider's load; provider events then come in through the IAdListener methods, which
 * pass only those for this virtual id and the current phase. Every passed event goes to the
 * statistic first and then to the current listener, and load failure, show failure and close also
 * end the flow by unregistering it and finishing the base. Relay lets a strategy swap the listener
 * mid-flow while the base keeps one fixed reference for its finish callback.
 */
package com.bp.xx.business.ad.proxy.base

import adinfo.AdInfoBean
import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.manager.listener.AdEventManager
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.proxy.core.IAdProxyListener

/**
 * One load-and-show flow of one slot through the module's provider; the strategies make one per
 * flow. While it loads it takes the slot's load events, once it shows the show events, and hands
 * them to its statistic and its listener. It ends when the ad fails, is closed, or does not load in
 * time (reported as a load failure, AD_LOAD_TIMEOUT).
 */
class SingleAdProxy private constructor(
    val adVirtualId: String,
    private val relay: Relay,
    private val statistic: IAdProxyListener?,
    adLoadTimeout: Long?,
) : AbsBaseAdProxy(relay, adLoadTimeout = adLoadTimeout), IAdListener {

    /**
     * The public constructor wraps the listener in a new Relay that callers never see.
     */
    constructor(
        adVirtualId: String,
        listener: IAdProxyListener,
        statistic: IAdProxyListener? = null,
        adLoadTimeout: Long? = null,
    ) : this(adVirtualId, Relay(listener), statistic, adLoadTimeout)

    companion object {
        // Codes raised by the flow itself: AD_LOAD_TIMEOUT from cancel after a timeout,
        // AD_NOT_READY when there is no provider or no loaded ad.
        const val AD_LOAD_TIMEOUT = -1000
        const val AD_NOT_READY = -1001
        const val AD_OVER_FULL_SCREEN = -1002
        // Used when no timeout was given, and passed on to the provider's loadAd.
        private const val DEFAULT_LOAD_TIMEOUT = 10_000L
    }

    override val tag: String
        get() = "AdModule_ProxySingle[$adVirtualId]"

    /**
     * Where the events go; a strategy may hand the show to another listener than the load's.
     */
    var listener: IAdProxyListener
        get() = relay.listener
        set(value) {
            // Changes Relay's target, so later events and the final onAdProxyProgressFinish go to
            // the new listener.
            relay.listener = value
        }

    /**
     * Loaded and not yet shown.
     */
    var isAdLoaded = false
        /**
         * Set by a matched load success and cleared when show starts, so a second showAd fails
         * with AD_NOT_READY.
         */
        private set

    /**
     * Statistic first, then listener, skipping a null statistic; relay.listener is read at each
     * call, so a swap takes effect from the next event.
     */
    private fun each(event: IAdProxyListener.() -> Unit) = listOfNotNull(statistic, relay.listener).forEach(event)

    override fun onProxyAdLoad(context: Context, adCount: Int, adSize: Size?) {
        // Taken before the provider check, so even an immediate failure has a start time.
        timestampLoadStart = System.currentTimeMillis()
        // With no provider the flow reports a load failure with AD_NOT_READY and ends at once,
        // before registering or starting the timer.
        val provider = AdModuleDW.adProvider ?: return end { onAdLoadFailed(adVirtualId, AD_NOT_READY, "广告模块未启动") }
        // Registered before loadAd, so events the provider sends during the call itself are not
        // missed.
        AdEventManager.addAdListener(this)
        startAdLoadTimer()
        // The provider answers through AdEventManager, not through a return value.
        provider.loadAd(context, adVirtualId, adLoadTimeout ?: DEFAULT_LOAD_TIMEOUT, adCount, adSize)
    }

    override fun onProxyAdShow(context: Context, adContainer: FrameLayout?) {
        val provider = AdModuleDW.adProvider
        // A show without a matched load success, or with no provider, ends the flow with
        // AD_NOT_READY.
        if (provider == null || !isAdLoaded) return end { onAdShowFailed(adVirtualId, AD_NOT_READY, "没有加载好的广告") }
        // Cleared before the provider is called, so the load phase is over and a repeated show
        // fails.
        isAdLoaded = false
        timestampShowStart = System.currentTimeMillis()
        provider.showAd(context, adVirtualId, adContainer)
    }

    override fun cancel() {
        // Unregistered first so no provider event reaches this flow while it is being cancelled.
        AdEventManager.removeAdListener(this)
        // A load timeout reaches the listeners once, as a load failure with code -1000, and only
        // if the flow had not already finished.
        if (isAdLoadTimeout() && !isAdProxyProgressFinished()) each { onAdLoadFailed(adVirtualId, AD_LOAD_TIMEOUT, "加载超时") }
        super.cancel()
    }

    /**
     * Tells the listeners, then ends the flow.
     */
    private fun end(event: IAdProxyListener.() -> Unit) {
        // Listeners hear the event before the flow is marked finished, so within their callbacks
        // it still counts as running.
        each(event)
        AdEventManager.removeAdListener(this)
        finishAdProxyProgress()
    }

    /**
     * Load phase: this id, load called, no success yet, no show called and not finished; a second
     * load success for the id is therefore ignored.
     */
    private fun isLoading(id: String) =
        id == adVirtualId && isAdLoadCalled() && !isAdLoaded && !isAdShowCalled() && !isAdProxyProgressFinished()

    /**
     * Show phase: this id, show called and not finished; show events of the same id before this
     * flow's show are ignored.
     */
    private fun isShowing(id: String) = id == adVirtualId && isAdShowCalled() && !isAdProxyProgressFinished()

    override fun onAdLoadStart(adProvider: IAdProvider, adVirtualId: String) {
        if (isLoading(adVirtualId)) each { onAdLoadStart(adVirtualId) }
    }

    override fun onAdLoadSuccess(adProvider: IAdProvider, adVirtualId: String, isNewLoad: Boolean) {
        if (!isLoading(adVirtualId)) return
        isAdLoaded = true
        // Stopping the timer here keeps a loaded ad from later being reported as timed out.
        cancelAdLoadTimer()
        // Reports the base's adAutoLoad, not the provider's isNewLoad.
        each { onAdLoadSuccess(adVirtualId, adAutoLoad) }
    }

    override fun onAdLoadFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) {
        // A load failure ends the flow, so no show can follow.
        if (isLoading(adVirtualId)) end { onAdLoadFailed(adVirtualId, code, msg) }
    }

    override fun onAdShowStart(adProvider: IAdProvider, adVirtualId: String) {
        if (isShowing(adVirtualId)) each { onAdShowStart(adVirtualId) }
    }

    override fun onAdShowSuccess(adProvider: IAdProvider, adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
        if (isShowing(adVirtualId)) each { onAdShowSuccess(adVirtualId, adObject, adInfoBean) }
    }

    override fun onAdShowFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) {
        if (isShowing(adVirtualId)) end { onAdShowFailed(adVirtualId, code, msg) }
    }

    override fun onAdClicked(adProvider: IAdProvider, adVirtualId: String) {
        if (isShowing(adVirtualId)) each { onAdClicked(adVirtualId) }
    }

    override fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) {
        // Close is the normal end of a shown ad.
        if (isShowing(adVirtualId)) end { onAdClosed(adVirtualId) }
    }

    override fun onAdEarnedReward(adProvider: IAdProvider, adVirtualId: String, hasReward: Boolean) {
        if (isShowing(adVirtualId)) each { onAdEarnedReward(adVirtualId, hasReward) }
    }

    /**
     * The base's listener: the end of the flow goes to whichever listener is current.
     */
    private class Relay(var listener: IAdProxyListener) : IAdProxyListener {
        /**
         * Only the finish callback goes through Relay; the other events reach relay.listener
         * directly through each.
         */
        override fun onAdProxyProgressFinish() = listener.onAdProxyProgressFinish()
    }
}
