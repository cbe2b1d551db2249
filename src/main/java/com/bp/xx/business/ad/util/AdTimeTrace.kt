/*
 * Measures from construction with elapsedRealtime and logs via AdLog.i, so only while logging is
 * enabled.
 */
package com.bp.xx.business.ad.util

import android.os.SystemClock

/**
 * Logs how long after its start each step came.
 */
class AdTimeTrace(private val tag: String) {

    private val mStart = SystemClock.elapsedRealtime()

    /**
     * Example: created at 1000 and event at 1350 log 350ms.
     */
    fun event(name: String) = AdLog.i(tag, "[Trace] $name: ${SystemClock.elapsedRealtime() - mStart}ms")
}
