/*
 * Opens IntroActivity under Robolectric and checks which intro video it plays, how it handles
 * pause and resume, and how it leaves for the home screen. Each test sets a campaign attribution
 * before it opens the page. The media players are collected as they are created, so the last one
 * is the page's current player. Leaving is checked by three things: the next activity the app
 * started, the page finishing, and the last events uploaded by StatisticsManager.
 */
package com.bp.xx.intro

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import com.bp.xx.business.startBusiness
import com.bp.xx.camera.intro.R
import com.bp.xx.modularproj.installManifestProviders
import com.cs.bd.buytracker.BuyTrackerSdk
import com.cs.statistic.StatisticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val players = ArrayList<MediaPlayer>()

    @Before
    fun setUp() {
        // Every page opens after the providers and the business start have run.
        installManifestProviders(app)
        startBusiness(app)
        // Robolectric decodes no video: every source plays as a 1 s clip, told apart by its offset in the APK
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Each player is recorded as it is created, so players.last() is the most recent one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(campaign: String): ActivityController<IntroActivity> {
        // A non-empty campaign counts as attributed; an empty string sets no attribution.
        BuyTrackerSdk.setAttribution(campaign.isNotEmpty(), campaign)
        return Robolectric.buildActivity(IntroActivity::class.java).setup().also { idle() }
    }

    private fun assertPlaying(asset: String) {
        val player = players.last()
        // The transform names a source by its offset, so this comparison matches only the asset at
        // the same offset in the APK.
        assertEquals(app.assets.openFd(asset).use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }, shadowOf(player).dataSource)
        assertTrue(player.isPlaying && player.isLooping)
        // Both channels at 0 means the video plays muted.
        assertEquals(0f, shadowOf(player).leftVolume + shadowOf(player).rightVolume)
    }

    /**
     * Builds an uploaded event line: the fixed prefix, then ten fields joined by ||, with the code
     * first and the entrance third. For example, event("function_close", "3") gives
     * function_close, an empty field, then 3, followed by seven more empty fields.
     */
    private fun event(code: String, entrance: String) =
        "10648||" + listOf(code, "", entrance, "", "", "", "", "", "", "").joinToString("||")

    private fun assertWentHome(page: IntroActivity, vararg events: String) {
        assertEquals("com.bp.xx.baipai.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(page.isFinishing)
        // Only the last events.size uploads are compared, so events from earlier pages in the same
        // test do not matter.
        assertEquals(events.toList(), StatisticsManager.getUploaded104().takeLast(events.size))
    }

    @Test
    fun campaignPicksTheVideoPlayedMutedAndLoopingWhichThePageStopsAndResumes() {
        // Each campaign has its own asset: Spring_MOVE plays intro_3, young_1 plays intro_1, and
        // no campaign plays intro_2.
        val page = open("Spring_MOVE")
        assertPlaying("video/intro_3.mp4")
        page.pause()
        // After pause, no player is left in the started state.
        assertTrue(players.none { shadowOf(it).state == ShadowMediaPlayer.State.STARTED })
        page.resume()
        idle()
        assertPlaying("video/intro_3.mp4")
        // The first page is torn down before the next one opens, so players.last() then belongs to
        // the new page.
        page.pause().stop().destroy()
        open("young_1")
        assertPlaying("video/intro_1.mp4")
        open("")
        assertPlaying("video/intro_2.mp4")
    }

    @Test
    fun tryAndCloseReportTheirEntranceAndOpenHome() {
        // The try button reports entrance 1 and the close icon entrance 2; each tap logs a click
        // and then a close.
        for ((view, entrance) in listOf(R.id.tv_try to "1", R.id.imageView_close to "2")) {
            val page = open("").get()
            page.findViewById<View>(view).performClick()
            assertWentHome(page, event("function_click", entrance), event("function_close", entrance))
        }
    }

    @Test
    fun homeOpensAfterFiveSecondsWhenNothingIsTapped() {
        val page = open("").get()
        // Opening the page logs a view event with an empty entrance.
        assertEquals(event("function_view", ""), StatisticsManager.getUploaded104().last())
        // At 4.9 s nothing has started. 200 ms later, past 5 s, home opens and a close with
        // entrance 3 is logged.
        idle(4_900)
        assertNull(shadowOf(app).nextStartedActivity)
        idle(200)
        assertWentHome(page, event("function_close", "3"))
    }
}
