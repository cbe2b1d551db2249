/*
 * Splits the cold-start home ads across two screens through the static sPreloader.
 * Preloader.Builder.start() builds a FullScreenAdStrategy for each config whose condition holds,
 * starts their loads and parks them in sPreloader. Presenter.Builder.start() takes them out and
 * clears it, so a preload is handed to one Presenter at most. The Preloader must start before the
 * Presenter, or the Presenter finds an empty list and does nothing. The shared AtomicBoolean lets
 * only the first ad presented actually show.
 */
package com.bp.xx.business.ad.strategy

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.util.kit.runOnStarted
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * The home page's ads of a cold start: the Preloader (on the splash) loads the first interstitial,
 * the second and the reward ad, each if its condition holds; the Presenter (on the home page) shows
 * one of them, the first in that order that is in (once the page is started), or else the first to
 * come in while the page is on screen.
 */
class ColdStartHomeAdStrategy private constructor() {

    abstract class AdStrategyConfigBuilder {
        abstract fun getConfigInterAdFirst(): AdStrategyConfig
        abstract fun getConfigInterAdSecond(): AdStrategyConfig
        abstract fun getConfigRewardAd(): AdStrategyConfig
    }

    class Preloader private constructor(val strategies: List<FullScreenAdStrategy>) {

        class Builder(
            private val context: Context,
            private val isFirstStart: Boolean,
            private val adConfigBuilder: AdStrategyConfigBuilder,
        ) {
            fun start(): Preloader {
                val configs = with(adConfigBuilder) {
                    // The Boolean marks the reward slot, so only it reports statisticRewardAd; the
                    // list order is also the order in which the Presenter prefers an ad that is
                    // already loaded.
                    listOf(getConfigInterAdFirst() to false, getConfigInterAdSecond() to false, getConfigRewardAd() to true)
                }
                // A config whose condition is false here is dropped for the whole start; the
                // Presenter never sees it.
                val strategies = configs.filter { it.first.condition() }.map { (config, isReward) ->
                    AdModuleApi.getFullScreenAd(
                        config.adVirtualId, IDENTITY, statisticRewardAd = isReward,
                        statisticIsFirstStart = isFirstStart, statisticEntrance = config.entrance
                    ).also { it.loadAd(context) }
                }
                return Preloader(strategies).also { sPreloader = it }
            }
        }
    }

    class Presenter private constructor() {

        class Builder(private val activity: ComponentActivity) {
            fun start(): Presenter {
                val strategies = sPreloader?.strategies.orEmpty()
                // Cleared at once so a later Presenter does not get these strategies again.
                sPreloader = null
                val page = WeakReference<Activity>(activity)
                val shown = AtomicBoolean()
                // Shows through page.runOnStarted with the page held weakly; compareAndSet stops a
                // second ad that comes in later from also showing.
                val present = { strategy: FullScreenAdStrategy ->
                    page.runOnStarted { if (shown.compareAndSet(false, true)) strategy.showAd(it) }
                }
                val loaded = strategies.firstOrNull { it.isAdLoaded }
                if (loaded != null) {
                    // withStarted waits until the page is at least STARTED before presenting.
                    activity.lifecycleScope.launch { activity.withStarted { present(loaded) } }
                } else {
                    // Every preloaded strategy is loaded again with a listener of its own. load()
                    // keeps a proxy that is still loading and just hands it this listener, so the
                    // first slot to succeed wins, whatever its place in the list.
                    strategies.forEach { strategy ->
                        strategy.loadAd(activity, object : IAdProxyListener {
                            override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) = present(strategy)
                        })
                    }
                }
                return Presenter()
            }
        }
    }

    companion object {
        private const val IDENTITY = "ColdStartHome"
        /**
         * Set by Preloader's start, then read and cleared by Presenter's.
         */
        private var sPreloader: Preloader? = null
    }
}
