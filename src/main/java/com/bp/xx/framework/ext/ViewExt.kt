/*
 * Uses GONE, not INVISIBLE, so a hidden view also gives up its layout space.
 */
package com.bp.xx.framework.ext

import android.view.View

/** VISIBLE when [visible], GONE otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
