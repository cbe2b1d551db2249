/*
 * Registers itself as a HotStartListener. On each return to the foreground it reuses
 * ColdStartSplashAdStrategy with the single splash config and a deadline 5000 ms ahead. The
 * interval is counted from the last attempt, not from the last ad actually shown.
 */
package com.bp.xx.business.ad.strategy

import com.bp.xx.business.ad.core.AdModuleProcess
import com.bp.xx.common.app.AppLifecycleManager
import com.bp.xx.common.app.HotStartListener

/**
 * On each return of the app to the foreground, the hot-start splash ad over the page on top, if its
 * condition holds and intervalSplash (ms) has passed since the last one.
 */
class HotStartAdStrategy private constructor(
    private val configBuilder: AdStrategyConfigBuilder,
    private val intervalSplash: Long,
) : HotStartListener {

    interface AdStrategyConfigBuilder {
        fun getConfigSplash(): AdStrategyConfig
    }

    class Builder(
        isFirstStart: Boolean,
        private val configBuilder: AdStrategyConfigBuilder,
        private val intervalSplash: Long?,
        intervalInterstitial: Long?,
    ) {
        /**
         * A null intervalSplash becomes 0, so every return to the foreground may show.
         */
        fun start() = HotStartAdStrategy(configBuilder, intervalSplash ?: 0L).also {
            AppLifecycleManager.addHotStartListener(it)
        }
    }

    companion object {
        /** A hot-start splash that takes longer to load is dropped. */
        private const val LOAD_TIMEOUT = 5_000L
    }

    private var mLastShowTime = 0L

    override fun onEnterForeground() {
        val activity = AdModuleProcess.topActivity ?: return
        val config = configBuilder.getConfigSplash()
        val now = System.currentTimeMillis()
        // mLastShowTime starts at 0, so the first return always passes. Example: intervalSplash
        // 30000 and a show 20000 ms ago give 20000 < 30000, so it is skipped.
        if (now - mLastShowTime < intervalSplash || !config.condition()) return
        mLastShowTime = now
        // The finish listener does nothing; the page carries on whether or not the ad showed.
        ColdStartSplashAdStrategy(activity, listOf(config), now + LOAD_TIMEOUT) {}.start()
    }

    override fun onEnterBackground() {}
}
