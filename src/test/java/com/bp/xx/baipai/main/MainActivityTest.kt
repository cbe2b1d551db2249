/*
 * Robolectric tests of the Compose home screen. The screen is laid out large enough to fit every
 * card and drawn with native graphics so that pixels can be read. Each test first installs the
 * manifest providers and starts the business setup, and attribution is reset to organic
 * afterwards. Cards, logo and settings icon share one content description and are addressed by
 * index. The tests cover layout, card clicks through the album, the settings links, and the feed
 * ad shown only to organic users.
 */
package com.bp.xx.baipai.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import com.bp.xx.album.AlbumActivity
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.baipai.splash.nextStarted
import com.bp.xx.business.startBusiness
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.modularproj.installManifestProviders
import com.bp.xx.modularproj.views
import com.bp.xx.setting.SettingActivity
import com.bp.xx.web.WebActivity
import com.cs.bd.buytracker.BuyTrackerSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A screen wide and tall enough that every card is laid out (the rows scroll sideways). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1200dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * An empty rule: Robolectric builds the activities, and the rule only finds their Compose
     * nodes and waits on them.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        installManifestProviders(app)
        startBusiness(app)
    }

    /**
     * Runs after each test, so an attribution set by one test cannot leak into the next.
     */
    @After
    fun organicAgain() = BuyTrackerSdk.setAttribution(false, "")

    /**
     * Waits for Compose to settle, so that the nodes exist before a test queries them.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { compose.waitForIdle() }

    /** The 13 cards, then the logo and the settings icon. */
    private fun images() = compose.onAllNodesWithContentDescription("Powered by Compose")

    /**
     * Walks the views under the decor view for a TextView reading Close; null means no ad is
     * shown.
     */
    private fun adClose(home: Activity) = views(home.window.decorView).firstOrNull { (it as? TextView)?.text == "Close" }

    @Test
    fun homeShowsBackgroundTopBarFourRowsOfCardsAndTwoTitles() {
        val home = home()
        compose.onNodeWithText("卡通风格").assertIsDisplayed()
        compose.onNodeWithText("变年轻").assertIsDisplayed()
        // 15 nodes are expected: 13 cards, the logo and the settings icon.
        assertEquals(15, images().fetchSemanticsNodes().size)
        (0 until 15).forEach { images()[it].assertIsDisplayed() }
        val shot = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        home.window.decorView.draw(Canvas(shot))
        // The pixel two in from the right edge at mid-height must be the background colour, so the
        // rows leave that spot uncovered.
        assertEquals(0xFF1A1A2E.toInt(), shot.getPixel(shot.width - 2, shot.height / 2)) // main_bg beside the rows
    }

    @Test
    fun eachCardOpensTheAlbumThenItsFlowWithItsFunctionId() {
        val home = home()
        // For each of the 13 cards: click it, expect the album, answer with a fixed album result,
        // then see which flow started with the image path.
        val flows = (0 until 13).map { i ->
            images()[i].performClick()
            val album = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(AlbumActivity::class.java.name, album.component?.className)
            shadowOf(home).receiveResult(album, Activity.RESULT_OK, Intent().putExtra(AlbumActivity.EXTRA_ALBUM_RESULT, AlbumResult("/p.jpg", true)))
            val flow = nextStarted()!!
            assertEquals("/p.jpg", flow.getStringExtra("args_img_path"))
            // A flow that carries a card item reports its function id. A flow without one reports
            // its activity's simple class name instead, such as YoungFaceAnalyzeActivity.
            IntentCompat.getParcelableExtra(flow, "params_card_item", CardItemInfo::class.java)?.functionId
                ?: flow.component!!.className.substringAfterLast('.')
        }
        // Expected results in card order. Some repeat, such as 30015 for the first and eighth
        // cards, so several cards lead to the same flow.
        assertEquals(listOf<Any>(30015, 30020, 30003, "YoungFaceAnalyzeActivity", 30005, 30014, 30020, 30015,
            30016, 30006, 30017, 30003, "YoungFaceAnalyzeActivity"), flows)
        assertFalse(home.isFinishing)
    }

    @Test
    fun settingsIconOpensSettingsWhoseLinksOpenTheWebPages() {
        home()
        // Index 14 is the settings icon, which comes last after the 13 cards and the logo.
        images()[14].performClick()
        val setting = nextStarted()!!
        assertEquals(SettingActivity::class.java.name, setting.component?.className)
        // Builds the settings screen from the started intent, so its Compose nodes become visible
        // to the rule.
        Robolectric.buildActivity(SettingActivity::class.java, setting).setup()
        compose.onNodeWithText("版本 1.0").assertIsDisplayed()
        // Each link text must start WebActivity with its page address in params_web_link.
        mapOf("《用户协议》" to "http://static.example/docs/1725444233381.html", "《隐私政策》" to "http://static.example/docs/privacy.html").forEach { (link, url) ->
            compose.onNodeWithText(link).performClick()
            val web = nextStarted()!!
            assertEquals(WebActivity::class.java.name, web.component?.className)
            assertEquals(url, web.getStringExtra("params_web_link"))
        }
    }

    @Test
    fun feedAdShowsForAnOrganicUserAndGoesWhenClosed() {
        val home = home()
        val close = adClose(home)!!
        // The view two levels above the close text is taken as the whole ad slot, which must
        // detach from the window once the ad is closed.
        val slot = close.parent.parent as View
        close.performClick()
        compose.waitForIdle()
        assertFalse(slot.isAttachedToWindow)
        assertNull(adClose(home))
    }

    @Test
    fun noFeedAdForABoughtUser() {
        // Marks the user as bought, with a campaign name; the After hook resets this.
        BuyTrackerSdk.setAttribution(true, "summer")
        assertNull(adClose(home()))
    }
}
