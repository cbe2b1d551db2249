/*
 * The lambda runs only while LogUtils.isLoggable is on, so an expensive message costs nothing
 * otherwise.
 */
package com.bp.xx.framework.utils

import android.util.Log

/**
 * Verbose log whose message is built only when logging is on.
 */
object Timber {
    fun v(tag: String, message: () -> String) {
        if (LogUtils.isLoggable) Log.v(tag, message())
    }
}
