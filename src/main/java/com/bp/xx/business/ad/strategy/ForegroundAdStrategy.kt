/*
 * Repeats a full-screen interstitial on a fixed period. Builder.start() arms an AdTimer, and each
 * expiry tries one show and then re-arms the timer with the same interval. Each tick reads the
 * config afresh, so a changed condition or slot id applies from the next tick on.
 */
package com.bp.xx.business.ad.strategy

import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.core.AdModuleProcess
import com.bp.xx.business.ad.util.AdTimer

/**
 * While the user stays in the app: every interval (ms) the interstitial of its config, over the page
 * on top, if its condition holds.
 */
class ForegroundAdStrategy private constructor(
    private val configBuilder: AdStrategyConfigBuilder,
    private val interval: Long,
    private val isAutoPreload: Boolean,
) {

    interface AdStrategyConfigBuilder {
        fun getConfigInterstitial(): AdStrategyConfig
    }

    class Builder(
        isFirstStart: Boolean,
        private val configBuilder: AdStrategyConfigBuilder,
        private val interval: Long?,
        private val isAutoPreload: Boolean?,
    ) {
        /**
         * A null interval means 60000 ms; a null isAutoPreload means false.
         */
        fun start() = ForegroundAdStrategy(configBuilder, interval ?: DEFAULT_INTERVAL, isAutoPreload == true).also {
            it.mTimer.startTimer(it.interval)
        }
    }

    companion object {
        private const val DEFAULT_INTERVAL = 60_000L
        private const val IDENTITY = "Foreground"
    }

    private val mTimer: AdTimer = AdTimer {
        val activity = AdModuleProcess.topActivity
        val config = configBuilder.getConfigInterstitial()
        // Skipped when no page is on top, the app is in the background or the condition is false;
        // the timer is re-armed either way.
        if (activity != null && !AdModuleProcess.isApplicationRunningOnBackground && config.condition()) {
            // Trigger mode lets a tick with no loaded ad load one first and show it when it
            // arrives.
            AdModuleApi.getFullScreenAd(
                config.adVirtualId, IDENTITY, isTriggerMode = true, isAutoPreload = isAutoPreload,
                statisticEntrance = config.entrance
            ).showAd(activity)
        }
        it.startTimer(interval)
    }
}
