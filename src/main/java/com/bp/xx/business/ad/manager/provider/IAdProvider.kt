/*
 * The module's entry for loading and showing ads by virtual id.
 */
package com.bp.xx.business.ad.manager.provider

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

/**
 * Loads and shows the ads of virtual ids; the events go out through AdEventManager.
 */
interface IAdProvider {
    fun isAdLoading(adVirtualId: String): Boolean
    /**
     * SingleAdProxy passes its own timeout, or 10000 when it has none.
     */
    fun loadAd(context: Context, adVirtualId: String, adLoadTimeout: Long, adCount: Int, adSize: Size?)
    fun showAd(context: Context, adVirtualId: String, adViewContainer: FrameLayout?)
    fun isAllowFullScreenAdShown(): Boolean
}
