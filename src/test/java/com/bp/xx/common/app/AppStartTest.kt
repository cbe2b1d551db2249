/*
 * Checks what the app's pre-consent start remembers from one process start to the next, under
 * Robolectric. Each test calls startLayers once per simulated start. Between two starts it calls
 * nextProcess, which writes out pending SharedPreferences changes and drops the cached instances,
 * so the next start reads the saved files as a new process would. The state under test is read
 * from AppUserAgreement and AppLifecycleManager after each start.
 */
package com.bp.xx.common.app

import android.app.Activity
import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The next process: its SharedPreferences are read from the files again. */
    private fun nextProcess() {
        // Waits for writes queued by apply() to reach disk, so that the reload forced below sees
        // them.
        android.app.QueuedWork.waitToFinish()
        // With the static cache in ContextImpl set to null, the next getSharedPreferences call
        // builds fresh instances that load from the files.
        Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun startLayers() {
        // The framework layer's pre-consent init runs first, then this package's, in that fixed
        // order for every simulated start.
        com.bp.xx.framework.ext.initBeforeUserAgreement(app)
        initBeforeUserAgreement(app)
    }

    @Test
    fun consentGivenOnceHoldsOnTheNextStart() {
        startLayers()
        assertFalse(AppUserAgreement.isUserAgreementAccepted)
        AppUserAgreement.acceptUserAgreement()
        nextProcess()
        startLayers()
        assertTrue(AppUserAgreement.isUserAgreementAccepted)
    }

    @Test
    fun firstColdStartIsToldApartFromLaterOnes() {
        startLayers()
        assertTrue(AppLifecycleManager.isFirstColdStart)
        nextProcess()
        startLayers()
        assertFalse(AppLifecycleManager.isFirstColdStart)
        // Each start counts one launch, so two starts read 2.
        assertEquals(2, AppLifecycleManager.appLaunchCount)
    }

    @Test
    fun hotStartsReachTheListenerButNotTheColdStartOrARotation() {
        startLayers()
        val events = ArrayList<String>()
        AppLifecycleManager.addHotStartListener(object : HotStartListener {
            override fun onEnterForeground() { events += "foreground" }
            override fun onEnterBackground() { events += "background" }
        })
        // The listener is added before any activity runs, so the foreground that comes with this
        // first launch is one it must not hear.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(emptyList<String>(), events)
        // A rotation recreates the activity and stops the old instance, yet the app stays in the
        // foreground, so no event may arrive.
        screen.configurationChange(Configuration(app.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        })
        assertEquals(emptyList<String>(), events)
        screen.pause().stop()
        screen.start().resume()
        // Stopping the only activity and starting it again counts as one background followed by
        // one foreground.
        assertEquals(listOf("background", "foreground"), events)
        screen.pause().stop().destroy()
    }
}
