/*
 * Checks the start in two phases. After the manifest providers are installed and the looper idled,
 * the ad module is configured but no ad provider or SDK is up, and a statistic posted then is
 * held. After consent is stored and the AgreePrivacy task has run, the provider and all three SDKs
 * are up and the held record is uploaded. idleUntil waits for tasks that finish on TheRouter's
 * threads.
 */
package com.bp.xx.business

import android.os.Looper
import com.anythink.core.api.ATSDK
import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.manager.sdk.AdSdkInitializer
import com.bp.xx.business.ad.platforms.gromore.GMAdPlatform
import com.bp.xx.business.statistic.Art104
import com.bp.xx.common.app.AppConfig
import com.bp.xx.common.app.AppUserAgreement
import com.cs.statistic.StatisticsManager
import com.bp.xx.modularproj.installManifestProviders
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's start. The router starts once per Robolectric sandbox (one process); the instrumented
 * package only gives this test a sandbox of its own, so the start's flow tasks run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.cs.bd.buytracker"])
class BusinessStartTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the flow tasks (some on TheRouter's threads) got there. */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 100 rounds 20 ms apart, about 2 s; on timeout it returns quietly and leaves the
        // assertions after it to fail.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun startConfiguresTheAdModuleBeforeConsentAndStartsTheSdksAfterIt() {
        installManifestProviders(RuntimeEnvironment.getApplication())
        idle()
        // Before consent, the ad module's log switch already follows AppConfig.isLoggable.
        assertEquals(AppConfig.isLoggable, AdModuleDW.moduleAbility.isShowLog)
        assertNull(AdModuleDW.adProvider)
        assertFalse(AdSdkInitializer.isInitialized || ATSDK.isStarted() || GMAdPlatform.isInitialized)
        Art104.post104("before_consent", orderType = "7")
        // Nothing may be uploaded before consent.
        assertTrue(StatisticsManager.getUploaded104().isEmpty())

        // Consent is stored first, then the AgreePrivacy task is run by name.
        AppUserAgreement.acceptUserAgreement()
        TheRouter.runTask("AgreePrivacy")
        idleUntil { AdModuleDW.adProvider != null }
        assertNotNull(AdModuleDW.adProvider)
        assertTrue(AdSdkInitializer.isInitialized && ATSDK.isStarted() && GMAdPlatform.isInitialized)
        // held until consent, then uploaded with every field, orderType included
        assertEquals(listOf("10648||before_consent||||||||||||||||||7"), StatisticsManager.getUploaded104())
    }
}
