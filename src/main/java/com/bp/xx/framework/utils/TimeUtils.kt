/*
 * A single place that reads the wall clock.
 */
package com.bp.xx.framework.utils

object TimeUtils {
    /** Milliseconds since the epoch. */
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
