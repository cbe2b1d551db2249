/*
 * Polls up to 250 times, 20 ms apart, idling the main looper before each look, so work posted from
 * other threads gets its turn.
 */
package com.bp.xx.baipai.splash

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (the flow tasks run partly on TheRouter's threads) until the app starts an
 * activity, and returns its intent (null after 5 s).
 */
fun nextStarted(): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so a second call waits for a further
        // start.
        app.nextStartedActivity?.let { return it }
        Thread.sleep(20)
    }
    return null
}
