/*
 * Runs the splash on later starts with consent already stored. It checks four things: the splash
 * skips the prompt and goes home; a bought user waits for the splash ad to close; two splashes
 * stopped and one restarted report one hot start; and the home page shows the interstitial the
 * splash preloaded. Setup installs the providers, stores consent and runs the pre-agreement init
 * until the cold-start flag clears. Teardown restores organic attribution so the next test starts
 * organic.
 */
package com.bp.xx.baipai.splash

import android.os.Looper
import android.view.View
import com.bp.xx.baipai.main.MainActivity
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.common.app.AppLifecycleManager
import com.bp.xx.common.app.AppUserAgreement
import com.bp.xx.common.app.initBeforeUserAgreement
import com.bp.xx.flavors.configs.ConfigAd
import com.bp.xx.modularproj.installManifestProviders
import com.cs.bd.buytracker.BuyTrackerSdk
import com.cs.statistic.StatisticsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Later starts, with the consent given, in a sandbox (a process) of its own: see SplashPromptTest.
 * The second splash of the process gets the business init that the first one waited for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["splash.later"])
class SplashLaterStartTest {
    /**
     * A getter, so each use reads the sandbox's current application instead of one captured when
     * the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun laterStartWithConsent() {
        installManifestProviders(app)
        AppUserAgreement.acceptUserAgreement()
        // at least once, so that the app lifecycle is followed on this test's application too
        do initBeforeUserAgreement(app) while (AppLifecycleManager.isFirstColdStart)
    }

    @After
    fun organic() = BuyTrackerSdk.setAttribution(false, "")

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun skipsThePromptAndGoesHome() {
        assertEquals(View.GONE, splash().binding.flUserAgreement.visibility)
        assertEquals("com.bp.xx.baipai.main.MainActivity", nextStarted()?.component?.className)
    }

    @Test
    fun aBoughtUserLeavesOnlyOnceTheSplashAdIsClosed() {
        // A bought attribution; the listener below records, at the moment the first cold-start
        // splash ad closes, whether any page has been started yet.
        BuyTrackerSdk.setAttribution(true, "campaign")
        val events = ArrayList<String>()
        AdModuleApi.addGlobalAdListener(object : IAdListener {
            override fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) {
                if (adVirtualId == ConfigAd.AdVId.splashColdStartFirst.toString()) {
                    // peekNextStartedActivity leaves the intent in place, so nextStarted below
                    // still finds it.
                    events += "splash ad closed, still on the splash: ${shadowOf(app).peekNextStartedActivity() == null}"
                }
            }
        })
        splash()
        assertEquals("com.bp.xx.baipai.main.MainActivity", nextStarted()?.component?.className)
        // A single entry proves the ad closed exactly once and before MainActivity was started.
        assertEquals(listOf("splash ad closed, still on the splash: true"), events)
    }

    @Test
    fun aHotStartIsReportedOnceAfterTwoSplashes() {
        // Each splash is set up, then waited on until it starts its next page, so both have gone
        // through their start flow.
        val splashes = List(2) { Robolectric.buildActivity(SplashActivity::class.java).setup().also { nextStarted() } }
        // Counts app_start records with 3 in the field after the name, which this test reads as
        // hot starts; the baseline taken next excludes earlier ones.
        fun hotStarts() = StatisticsManager.getUploaded104().count { it.startsWith("10648||app_start||||3||") }
        val before = hotStarts()
        // Both splashes go to the background and only the second comes back, so exactly one new
        // hot-start record must follow.
        splashes.forEach { it.pause().stop() }
        splashes[1].start()
        assertEquals(1, hotStarts() - before)
    }

    @Test
    fun theHomePageShowsTheInterstitialThatTheSplashPreloaded() {
        splash()
        // The home page is built from the intent the splash started, then the looper is idled so
        // its show can run.
        Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val vId = ConfigAd.AdVId.interstitialColdStartFirst.toString()
        // Looks for an ad_show record that names the interstitial's virtual id, followed by the
        // fields the show record uses.
        assertTrue(StatisticsManager.getUploaded104().any { it.contains("||ad_show||") && it.contains("||$vId||||1||") })
    }
}
