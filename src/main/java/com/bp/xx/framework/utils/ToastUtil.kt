/*
 * Shows toasts through the application context from GlobalApp, so it needs no activity and can
 * outlive the caller's screen.
 */
package com.bp.xx.framework.utils

import android.widget.Toast
import com.bp.xx.framework.ext.GlobalApp

object ToastUtil {
    /**
     * Shows [msg] for the short duration, or the long one when [isLong]. Call on the main thread.
     */
    fun showToast(msg: String, isLong: Boolean = false) {
        Toast.makeText(GlobalApp(), msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
