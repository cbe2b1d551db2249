/*
 * Small display helpers that read the display metrics of the given Context's resources.
 */
package com.bp.xx.business.ad.util.kit

import android.content.Context
import android.view.View
import android.view.ViewGroup

fun Context.getScreenWidthPx(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeightPx(): Int = resources.displayMetrics.heightPixels

/**
 * Divides by density: 300 px at density 2.0 gives 150 dp.
 */
fun Int.px2dp(context: Context): Float = this / context.resources.displayMetrics.density

/**
 * Does nothing when the view is null or its parent is not a ViewGroup.
 */
fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}
