/*
 * Finds or creates the view a splash ad is rendered into.
 */
package com.bp.xx.business.ad.manager.sdk.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

object AdSdkPlatformsSplashAdTools {

    /**
     * The splash's host: the given container, else a new full-screen layer over the page's
     * content; null when there is neither.
     */
    fun create(context: Context, adViewContainer: FrameLayout?): FrameLayout? {
        if (adViewContainer != null) return adViewContainer
        // Only an Activity has a content root to attach to; any other context yields null.
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return null
        // Added last with match-parent size, the new layer covers the whole content and draws
        // above it.
        return FrameLayout(context).also {
            content.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
