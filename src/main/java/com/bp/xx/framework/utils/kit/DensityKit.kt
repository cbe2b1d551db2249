/*
 * Screen size in pixels, read on every call from the application's display metrics.
 */
package com.bp.xx.framework.utils.kit

import com.bp.xx.framework.ext.GlobalApp

object DensityKit {
    fun getScreenWidthPx(): Int = GlobalApp().resources.displayMetrics.widthPixels

    fun getScreenHeightPx(): Int = GlobalApp().resources.displayMetrics.heightPixels
}
