/*
 * Drives each ad kind through AdModuleApi after startBusiness and compares the order of events
 * each flow reports, idling the main looper so posted callbacks run. The splash tests use a
 * cold-start strategy with two configured slots and count how often it finishes. Full-screen ads
 * are all loaded, then shown one by one through loadThenShow. The feed ad is shown in a container
 * and closed from its own close view. A global listener, or an AdRecorder per ad, captures the
 * callbacks.
 */
package com.bp.xx.business

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.strategy.AdStrategyConfig
import com.bp.xx.business.ad.strategy.ColdStartSplashAdStrategy
import com.bp.xx.business.ad.strategy.FullScreenAdStrategy
import com.bp.xx.flavors.configs.ConfigAd
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.cs.statistic.StatisticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each kind of ad, through a strategy, AdSdkProvider and the SDK stand-ins, after both start-up tasks. */
@RunWith(RobolectricTestRunner::class)
class AdStrategyTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val activity by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun startModule() = startBusiness(app)

    /**
     * Starts the cold-start splash strategy on the shared activity with now as its start time,
     * passing true and 60 000 as given. first and second are the two slots' ids, and onFinish
     * counts how often the strategy ends.
     */
    private fun splash(first: String, second: String, onFinish: () -> Unit) =
        AdModuleApi.startColdStartSplashAdStrategy(activity, true, System.currentTimeMillis(), 60_000, { onFinish() },
            object : ColdStartSplashAdStrategy.AdStrategyConfigBuilder() {
                override fun getConfigSplashAdFirst() = AdStrategyConfig(first, "1")
                override fun getConfigSplashAdSecond() = AdStrategyConfig(second, "2")
            })

    @Test
    fun splashAdLoadsShowsClosesAndEndsTheStrategyOnce() {
        // Only the first slot gets a configured id here.
        val vId = ConfigAd.AdVId.splashColdStartFirst.toString()
        val events = mutableListOf<String>()
        AdModuleApi.addGlobalAdListener(object : IAdListener {
            // Each callback records only events for this slot; shown also needs the ad object to
            // be a CSJSplashAd.
            override fun onAdLoadSuccess(adProvider: IAdProvider, adVirtualId: String, isNewLoad: Boolean) { if (adVirtualId == vId) events += "loaded" }
            override fun onAdShowSuccess(adProvider: IAdProvider, adVirtualId: String, adObject: Any?, adInfoBean: adinfo.AdInfoBean?) {
                if (adVirtualId == vId && adObject is CSJSplashAd) events += "shown"
            }
            override fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) { if (adVirtualId == vId) events += "closed" }
        })
        var finished = 0
        splash(vId, "9999") { finished++ }
        idle()
        // The whole order, closed included, must arrive within one idle, and the strategy must end
        // exactly once.
        assertEquals(listOf("loaded", "shown", "closed"), events)
        assertEquals(1, finished)
        // the splash's layer over the page is gone
        assertEquals(0, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
    }

    @Test
    fun splashStrategyEndsOnceWhenNoSlotLoads() {
        var finished = 0
        // With ids the test expects no slot to load, the strategy must still end, and only once.
        splash("9998", "9999") { finished++ }
        idle()
        // A second idle gives any late callback the chance to end the strategy twice, which the
        // count would catch.
        idle()
        assertEquals(1, finished)
    }

    /** Loads the ads, then shows each in turn. */
    private fun loadThenShow(vararg ads: Pair<FullScreenAdStrategy, AdRecorder>) {
        // All loads start before the first idle, so every recorder already has a loaded ad when
        // the shows begin.
        ads.forEach { (ad, events) -> ad.loadAd(activity, events) }
        idle()
        // Shows run one at a time, each followed by an idle, so one ad's close completes before
        // the next show.
        ads.forEach { (ad, events) -> ad.showAd(activity, events).also { idle() } }
    }

    @Test
    fun interstitialAndRewardAdsLoadShowAndReportTheirStatistics() {
        val inter = AdRecorder()
        val reward = AdRecorder()
        val interAd = AdModuleApi.getFullScreenAd(ConfigAd.AdVId.interstitialColdStartSecond.toString(), "test")
        val rewardVId = ConfigAd.AdVId.rewardFunction.toString()
        // statisticRewardAd and entrance 5 make this flow upload the ad_reward record checked
        // below.
        val rewardAd = AdModuleApi.getFullScreenAd(rewardVId, "test", statisticRewardAd = true, statisticEntrance = "5")
        loadThenShow(interAd to inter, rewardAd to reward)
        // The two orders differ only by reward:true between shown and closed; end comes from
        // onAdProxyProgressFinish and is last in both.
        assertEquals(listOf("loadStart", "loaded", "showStart", "shown", "closed", "end"), inter.events)
        assertEquals(listOf("loadStart", "loaded", "showStart", "shown", "reward:true", "closed", "end"), reward.events)
        assertTrue(StatisticsManager.getUploaded104().contains("10648||ad_reward||||5||reward||2||||$rewardVId||||1||"))
    }

    @Test
    fun aShowWithNoLoadedAdLeftIsToldItFailed() {
        val vId = ConfigAd.AdVId.interstitialColdStartSecond.toString()
        val (first, second) = AdRecorder() to AdRecorder()
        // Two ads on one virtual id, each with its own recorder.
        val (firstAd, secondAd) = AdModuleApi.getFullScreenAd(vId, "a") to AdModuleApi.getFullScreenAd(vId, "b")
        // both are told of the one ad loaded; the first shows it
        loadThenShow(firstAd to first, secondAd to second)
        // The second ad is told of the one ad loaded, but the first's show used it, so the
        // second's show fails with 21 and its flow still ends.
        assertEquals(listOf("loaded", "showFailed:21", "end"), second.events)
    }

    @Test
    fun feedAdShowsInItsContainerAndClosesFromItsCloseButton() {
        val feed = AdRecorder()
        val feedAd = AdModuleApi.getFeedAd(ConfigAd.AdVId.feedHome.toString(), "test")
        // Loaded with null as the second argument, then idled so the load completes before any
        // container exists.
        feedAd.loadAd(activity, null, feed)
        idle()
        // The container becomes the activity's content, so the ad view is attached to a window
        // when shown.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        feedAd.showAd(activity, container, feed)
        idle()
        // The ad view is the container's first child; its first child is clicked as the ad and its
        // second as the close button, matching clicked, then closed.
        val adView = container.getChildAt(0) as ViewGroup
        adView.getChildAt(0).performClick()
        adView.getChildAt(1).performClick()
        idle()
        assertEquals(listOf("loadStart", "loaded", "showStart", "shown", "clicked", "closed", "end"), feed.events)
        // Closing must also remove the ad view from the container.
        assertEquals(0, container.childCount)
    }
}
