/*
 * The contract of one ad flow: load, then show, start times for each, and cancel to stop early.
 */
package com.bp.xx.business.ad.proxy.core

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

/**
 * One ad flow: load, then show, until it finishes or is cancelled.
 */
interface IAdProxy {
    fun getLoadAdStartTime(): Long
    fun getShowAdStartTime(): Long
    fun loadAd(context: Context, adCount: Int, adSize: Size?)
    fun showAd(context: Context, adContainer: FrameLayout?)
    fun cancel()
}
