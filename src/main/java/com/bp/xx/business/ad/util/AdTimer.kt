/*
 * Wraps a main-looper Handler and one Runnable, so at most one expiry is pending at a time.
 */
package com.bp.xx.business.ad.util

import android.os.Handler
import android.os.Looper

/**
 * A one-shot countdown: when it runs out, block runs on the main thread.
 */
class AdTimer(private val block: (AdTimer) -> Unit) {

    private val mHandler = Handler(Looper.getMainLooper())
    private val mExpire = Runnable {
        // Cleared before block runs, so block may call startTimer to repeat, as a periodic caller
        // does.
        isActive = false
        block(this)
    }

    var isActive = false
        private set

    /**
     * Starts the countdown afresh.
     */
    fun startTimer(timeoutMillis: Long) {
        // Removing first drops any earlier countdown, so a second call restarts it and it does not
        // fire twice.
        mHandler.removeCallbacks(mExpire)
        isActive = true
        mHandler.postDelayed(mExpire, timeoutMillis)
    }

    fun cancelTimer() {
        isActive = false
        mHandler.removeCallbacks(mExpire)
    }
}
