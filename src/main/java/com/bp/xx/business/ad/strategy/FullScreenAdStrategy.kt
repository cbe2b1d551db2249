/*
 * Wraps the caller's listener at both ends. loadAd passes it straight to AdSlotStrategy.load,
 * while showAd either goes through a load first (trigger mode) or hands show() a delegating
 * listener that adds the auto preload on close. Events that are not overridden pass through
 * unchanged by Kotlin's interface delegation.
 */
package com.bp.xx.business.ad.strategy

import android.app.Activity
import android.content.Context
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatistic

/**
 * A full-screen ad (interstitial or reward) of one slot: loaded ahead, shown when asked. In trigger
 * mode a show that finds no ad loads one and shows it as soon as it is in; with auto preload the next
 * ad is loaded once one is closed.
 */
class FullScreenAdStrategy(
    adVirtualId: () -> String,
    statistic: () -> AdProxyStatistic,
    private val isTriggerMode: Boolean = false,
    private val isAutoPreload: Boolean = false,
) : AdSlotStrategy(adVirtualId, statistic) {

    /**
     * Makes show() refuse while the provider forbids another full-screen ad.
     */
    override val isFullScreen = true

    fun loadAd(context: Context, listener: IAdProxyListener = object : IAdProxyListener {}) {
        load(context, null, listener)
    }

    fun showAd(activity: Activity, listener: IAdProxyListener = object : IAdProxyListener {}) {
        // Only trigger mode turns a missing ad into a load; otherwise show() reports AD_NOT_READY.
        if (!isAdLoaded && isTriggerMode) {
            loadAd(activity, object : IAdProxyListener by listener {
                override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) {
                    listener.onAdLoadSuccess(adVirtualId, isAutoLoad)
                    // Re-enters showAd with the same listener, so the ad then goes through the
                    // show path below.
                    showAd(activity, listener)
                }
            })
            return
        }
        show(activity, null, object : IAdProxyListener by listener {
            override fun onAdClosed(adVirtualId: String) {
                listener.onAdClosed(adVirtualId)
                // The preload uses an empty listener, so its events do not reach the caller.
                if (isAutoPreload) loadAd(activity)
            }
        })
    }
}
