/*
 * Checks two ad rules once the business module is started. First, a store channel disables an ad
 * slot for organic installs younger than a day. Second, eCPM values are read per platform in
 * cents. ChannelApp lets the framework's pre-agreement init see another channel through wrapped
 * Resources, and installedAgo moves the package's first install time. The channel is restored in a
 * finally block so later tests see the real app.
 */
package com.bp.xx.business

import android.app.Application
import android.content.res.Resources
import androidx.activity.ComponentActivity
import com.anythink.core.api.ATAdInfo
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.util.AdDisable
import com.bp.xx.business.ecpm.platform.AdEcpmPlatformManager
import com.bp.xx.flavors.R
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.cs.bd.buytracker.BuyTrackerSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startModule() = startBusiness(app)

    /** The app as a build of another channel sees it. */
    private class ChannelApp(app: Application, channel: String) : Application() {
        // Resources sharing the real app's assets, metrics and configuration; only flavor_channel
        // is answered with the given channel.
        private val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.flavor_channel) channel else super.getString(id)
        }

        init {
            // The real application is the base context, so everything but the resources and the
            // application context comes from it.
            attachBaseContext(app)
        }

        // Returning itself keeps code that asks for the application context on the channel's
        // resources.
        override fun getApplicationContext() = this
        override fun getResources() = res
    }

    private fun installedAgo(millis: Long) {
        // Rewrites firstInstallTime in Robolectric's package info so the install looks millis old:
        // 60 000 is one minute, and 25 hours is past a full day.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - millis
    }

    @Test
    fun storeChannelsBlockAdsOfOrganicInstallsInTheirFirstDay() {
        val vId = "1105"
        installedAgo(60_000)
        // On the default channel the slot is open even for a one-minute-old organic install.
        assertFalse(AdDisable.isDisable(vId))
        // Runs the framework init again with ChannelApp, so the rule reads channel 234.
        com.bp.xx.framework.ext.initBeforeUserAgreement(ChannelApp(app, "234"))
        try {
            assertTrue(AdDisable.isDisable(vId))
            val load = AdRecorder()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            AdModuleApi.getFullScreenAd(vId, "rules").loadAd(activity, load)
            // Loading a disabled slot must report code 999 before anything else reaches the
            // recorder; take(1) ignores what follows.
            assertEquals(listOf("loadFailed:999"), load.events.take(1))
            // A bought attribution lifts the block; back to organic, a 25-hour-old install is also
            // open.
            BuyTrackerSdk.setAttribution(true, "summer")
            assertFalse(AdDisable.isDisable(vId))
            BuyTrackerSdk.setAttribution(false, "")
            installedAgo(25 * 60 * 60 * 1000L)
            assertFalse(AdDisable.isDisable(vId))
        } finally {
            // Runs the init again on the real app so the channel switch does not reach other
            // tests.
            com.bp.xx.framework.ext.initBeforeUserAgreement(app)
        }
    }

    /**
     * A splash object that is also its own mediation manager and reports ecpm as its show eCPM
     * string, to reach the mediation path of getAdEcpm.
     */
    private fun gmSplash(ecpm: String?) = object : CSJSplashAd, MediationBaseManager {
        override fun setSplashAdListener(listener: CSJSplashAd.SplashAdListener?) {}
        override fun showSplashView(container: android.view.ViewGroup?) {}
        override fun getMediationManager() = this
        override fun getShowEcpm() = MediationAdEcpmInfo("pangle", "", ecpm)
        override fun destroy() {}
    }

    @Test
    fun ecpmIsReadInCentsPerPlatform() {
        // 1.5 in an ATAdInfo becomes 150, so that path scales by 100. The mediation path takes 230
        // as given, and null or unparsable text reads as 0. An object of no known kind gives null.
        assertEquals(150f, AdEcpmPlatformManager.getAdEcpm("1", ATAdInfo("mintegral", 1.5), null))
        assertEquals(0f, AdEcpmPlatformManager.getAdEcpm("1", ATAdInfo("mintegral", 0.0), null))
        assertEquals(230f, AdEcpmPlatformManager.getAdEcpm("1", gmSplash("230"), null))
        assertEquals(0f, AdEcpmPlatformManager.getAdEcpm("1", gmSplash(null), null))
        assertEquals(0f, AdEcpmPlatformManager.getAdEcpm("1", gmSplash("n/a"), null))
        assertNull(AdEcpmPlatformManager.getAdEcpm("1", Any(), null))
    }
}
