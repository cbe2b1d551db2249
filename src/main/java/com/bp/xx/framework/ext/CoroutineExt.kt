/*
 * Checks isActive before resuming, because resuming a continuation a second time throws
 * IllegalStateException.
 */
package com.bp.xx.framework.ext

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with [value] unless the continuation was already cancelled or resumed, so a late
 * callback after a cancel or timeout does nothing.
 */
fun <T> CancellableContinuation<T>.resumeSafe(value: T) {
    if (isActive) resume(value)
}
