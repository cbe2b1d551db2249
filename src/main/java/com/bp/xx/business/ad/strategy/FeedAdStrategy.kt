/*
 * Feed strategy over AdSlotStrategy that remembers the size and listener of the last loadAd, so
 * showAd can reload with them.
 */
package com.bp.xx.business.ad.strategy

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatistic

/**
 * A feed ad of one slot, shown in the caller's container. With adAutoLoadNextAfterShown the next
 * ad is loaded as soon as one is shown.
 */
class FeedAdStrategy(
    adVirtualId: () -> String,
    statistic: () -> AdProxyStatistic,
    private val adAutoLoadNextAfterShown: Boolean = false,
) : AdSlotStrategy(adVirtualId, statistic) {

    /**
     * Used by the reload after a show; before any loadAd they are null and a listener that ignores
     * every event.
     */
    private var mLastAdSize: Size? = null
    private var mLoadListener: IAdProxyListener = object : IAdProxyListener {}

    fun loadAd(context: Context, adSize: Size?, listener: IAdProxyListener) {
        mLastAdSize = adSize
        mLoadListener = listener
        load(context, adSize, listener)
    }

    fun showAd(context: Context, adContainer: FrameLayout, listener: IAdProxyListener) {
        show(context, adContainer, listener)
        // Runs even when show() failed for want of an ad; in that case load() just keeps a proxy
        // still in flight.
        if (adAutoLoadNextAfterShown) loadAd(context, mLastAdSize, mLoadListener)
    }
}
