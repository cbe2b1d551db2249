/*
 * Drives a first start's splash through a tap on Agree and checks every effect of that one tap.
 * The progress bar shows, the consent is stored, both named flow tasks are done, an app_start
 * record is uploaded, and the splash starts the intro page and finishes. The router's manifest
 * providers are installed on the sandbox's application before the splash is built.
 */
package com.bp.xx.baipai.splash

import android.view.View
import com.bp.xx.common.app.AppUserAgreement
import com.bp.xx.modularproj.flowTasks
import com.bp.xx.modularproj.installManifestProviders
import com.bp.xx.modularproj.isDone
import com.cs.statistic.StatisticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The first start's Agree, in a sandbox (a process) of its own: see SplashPromptTest. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["splash.agree"])
class SplashAgreeTest {
    @Test
    fun agreeKeepsConsentRunsTheTasksReportsTheStartAndGoesToTheIntro() {
        // The sandbox begins with no stored consent, so the splash set up below is a first start
        // with its prompt.
        installManifestProviders(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The progress bar must be visible straight after the click, before any looper work has
        // run.
        splash.binding.tvAgree.performClick()
        assertEquals(View.VISIBLE, splash.binding.lavProgressBar.visibility)

        // nextStarted idles the main looper until the splash starts its next page, so the checks
        // below see the flow after its tasks ran.
        val next = nextStarted()
        assertTrue(AppUserAgreement.isUserAgreementAccepted)
        assertTrue(listOf("business_init_agreed", "splash_init").all { flowTasks().getValue(it).isDone() })
        // The record with 1 in the field after app_start is the one this start must upload; the
        // prefix match ignores the fields after it.
        assertTrue(StatisticsManager.getUploaded104().any { it.startsWith("10648||app_start||||1||") })
        assertEquals("com.bp.xx.intro.IntroActivity", next?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
