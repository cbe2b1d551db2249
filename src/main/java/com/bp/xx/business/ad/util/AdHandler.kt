/*
 * One main-looper Handler shared by every caller of runOnMainThread.
 */
package com.bp.xx.business.ad.util

import android.os.Handler
import android.os.Looper

object AdHandler {

    private val sMainHandler = Handler(Looper.getMainLooper())

    /**
     * Posts block to the main thread, also when called there.
     */
    fun runOnMainThread(block: () -> Unit) {
        sMainHandler.post(block)
    }
}
