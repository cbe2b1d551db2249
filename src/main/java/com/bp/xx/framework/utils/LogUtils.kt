/*
 * Each level forwards to android.util.Log only while isLoggable is on. JvmStatic lets Java call
 * these as static methods, and JvmOverloads gives w a form without the throwable.
 */
package com.bp.xx.framework.utils

import android.util.Log

/**
 * The app's log. Writes to logcat while [isLoggable] is on; common_init sets it from
 * AppConfig.isLoggable, and until then everything is written.
 */
object LogUtils {
    @JvmStatic
    var isLoggable = true

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isLoggable) Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (isLoggable) Log.i(tag, msg)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String, msg: String, tr: Throwable? = null) {
        if (isLoggable) Log.w(tag, msg, tr)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        if (isLoggable) Log.e(tag, msg)
    }
}
