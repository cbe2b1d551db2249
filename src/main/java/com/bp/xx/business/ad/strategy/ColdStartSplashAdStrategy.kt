/*
 * Drives the splash ad as a chain. next() takes the first config left in a deque and starts a
 * SingleAdProxy for it, with the time left before the deadline as its timeout. The proxy's
 * callbacks either show the ad or call next() again for the following slot. finish() is the single
 * exit, guarded by mFinished, so the listener fires once and any late callback that reaches next()
 * returns at once. The page is held weakly, so a destroyed splash does not keep the chain running.
 */
package com.bp.xx.business.ad.strategy

import android.content.Context
import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.proxy.base.SingleAdProxy
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash ad: tries its slots in turn (those whose condition holds) until one loads before the
 * deadline, shows it over the page, and calls the listener exactly once at the end: when the shown
 * ad is closed or fails to show, or when no slot loaded in time.
 */
class ColdStartSplashAdStrategy internal constructor(
    context: Context,
    configs: List<AdStrategyConfig>,
    private val loadDeadline: Long,
    private val adStrategyListener: AdStrategyListener,
) {

    fun interface AdStrategyListener {
        fun onAdStrategyFinish()
    }

    abstract class AdStrategyConfigBuilder {
        abstract fun getConfigSplashAdFirst(): AdStrategyConfig
        abstract fun getConfigSplashAdSecond(): AdStrategyConfig
    }

    class Builder(
        private val context: Context,
        private val isFirstStart: Boolean,
        private val pageCreateTimestamp: Long,
        private val adLoadTimeout: Long,
        private val adStrategyListener: AdStrategyListener,
        private val adConfigBuilder: AdStrategyConfigBuilder,
    ) {
        fun start(): ColdStartSplashAdStrategy = ColdStartSplashAdStrategy(
            context,
            listOf(adConfigBuilder.getConfigSplashAdFirst(), adConfigBuilder.getConfigSplashAdSecond()),
            pageCreateTimestamp + adLoadTimeout,
            adStrategyListener,
        ).start()
    }

    private val mContextRef = WeakReference(context)
    private val mConfigs = ArrayDeque(configs)
    private val mFinished = AtomicBoolean()

    internal fun start() = apply { next() }

    private fun next() {
        if (mFinished.get()) return
        val context = mContextRef.get()
        val config = mConfigs.removeFirstOrNull()
        val timeLeft = loadDeadline - System.currentTimeMillis()
        // Without the page, a slot or time, the chain ends. Example: deadline 4000 and now 4200
        // give timeLeft -200, so finish().
        if (context == null || config == null || timeLeft <= 0) return finish()
        // A slot whose condition fails is skipped without loading and spends none of the time
        // left.
        if (!config.condition()) return next()
        // lateinit because the listener below refers to the very proxy it is passed to.
        lateinit var proxy: SingleAdProxy
        proxy = SingleAdProxy(config.adVirtualId, object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) {
                // A null provider counts as allowed.
                if (AdModuleDW.adProvider?.isAllowFullScreenAdShown() != false) return proxy.showAd(context, null)
                // not over another full-screen ad: the strategy ends instead
                finish()
                // finish() runs first, so mFinished is already set; any progress callback that the
                // cancel brings then finds the chain finished.
                proxy.cancel()
            }

            // Show called (closed or failed to show): the strategy ends. Otherwise loading failed
            // or timed out: try the next slot.
            override fun onAdProxyProgressFinish() = if (proxy.isAdShowCalled()) finish() else next()
        }, adLoadTimeout = timeLeft)
        proxy.loadAd(context, 1, null)
    }

    private fun finish() {
        if (mFinished.compareAndSet(false, true)) adStrategyListener.onAdStrategyFinish()
    }
}
