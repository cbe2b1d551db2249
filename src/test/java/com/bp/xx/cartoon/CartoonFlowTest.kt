/*
 * Runs the cartoon feature end to end against LocalServer. A card's launcher opens the album, and
 * the picked photo goes to CartoonAnalyzeActivity, which posts it to the server and starts
 * CartoonActivity with the result file. Other tests cover the result page's compare, save and
 * change-photo controls, and the answers for a photo without a face, a flagged photo and a server
 * error. One more covers a bought user's rewarded ad before the request. Native graphics mode lets
 * bitmaps be decoded and compared, and waitUntil polls with a 20-second limit.
 */
package com.bp.xx.cartoon

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.album.AlbumActivity
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.business.startBusiness
import com.bp.xx.camera.cartoon.R
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.domain.testPhoto
import com.bp.xx.faceDetect.initAfterAgreed
import com.bp.xx.framework.utils.kit.FileKit
import com.cs.bd.buytracker.BuyTrackerSdk
import java.io.File
import localserver.LocalServer
import localserver.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartoonFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = LocalServerRule()

    @Before
    fun routerAndDetector() {
        // Sets TheRouter's initedRouteMap flag directly, then runs the faceDetect package's
        // after-agreement init on this application.
        com.therouter.router.initedRouteMap = true
        initAfterAgreed(app)
    }

    private fun photo(name: String, face: Boolean = true) = testPhoto(app, name, face)

    private fun waitUntil(condition: () -> Boolean) {
        // Fails with "timed out" after 20 s; each round idles the main looper and sleeps 20 ms, so
        // results posted from other threads are delivered.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Picks [path] in the album [host] opened through the launcher; returns the page it starts. */
    private fun pickInAlbum(host: Activity, path: String): Intent {
        // The album was started for a result through the host's launcher. Its intent is answered
        // with RESULT_OK and an AlbumResult holding path, after which the host must finish, having
        // started the next page.
        val albumIntent = shadowOf(host).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, albumIntent.intent.component!!.className)
        shadowOf(host).receiveResult(albumIntent.intent, Activity.RESULT_OK,
            Intent().putExtra(AlbumActivity.EXTRA_ALBUM_RESULT, AlbumResult(path, true)))
        assertTrue(host.isFinishing)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * An intent for CartoonAnalyzeActivity that skips the album, holding the image path and a
     * CardItemInfo for 30003 under the extra keys the analyze page reads.
     */
    private fun analyzeIntent(path: String) = Intent().putExtra("args_img_path", path).putExtra("params_card_item", CardItemInfo(30003))

    /** Runs the analyze page on [intent] to its end; returns the page it started, if any. */
    private fun analyze(intent: Intent): Intent? {
        val page = Robolectric.buildActivity(CartoonAnalyzeActivity::class.java, intent).setup().get()
        // The page either finishes or shows a dialog; a shown dialog is confirmed through
        // tv_confirm, after which the page must be finishing.
        waitUntil { page.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_confirm)?.performClick()
        assertTrue(page.isFinishing)
        // Null when the page ended without starting another page, as the failure cases expect.
        return shadowOf(page).nextStartedActivity
    }

    private fun resultPage(intent: Intent) = Robolectric.buildActivity(CartoonActivity::class.java, intent).setup().get()

    /**
     * Expects the ImageView to hold a BitmapDrawable; any other drawable makes the cast throw.
     */
    private fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap

    @Test
    fun cardFlowAnalyzesInTheCardsStyleAndShowsTheComputedResult() {
        // Runs the whole flow for two cards and keeps each shown bitmap, so the two results can be
        // compared at the end.
        val results = listOf(30003, 30005).map { function ->
            val home = Robolectric.buildActivity(AppCompatActivity::class.java).create()
            val host = home.get()
            val launcher = ProcessCartoonNavigator.buildLauncher(host, CardItemInfo(function))
            home.start().resume()
            launcher.launch(AlbumBuilder(isShowCamera = true))
            // Photo names differ per function, so each result file name below can be matched to
            // its card.
            val analyzeIntent = pickInAlbum(host, photo("face$function"))
            assertEquals(CartoonAnalyzeActivity::class.java.name, analyzeIntent.component!!.className)
            val resultIntent = analyze(analyzeIntent)!!
            assertEquals(CartoonActivity::class.java.name, resultIntent.component!!.className)
            val resultPath = resultIntent.getStringExtra(CartoonActivity.ARGS_RESULT_IMG_PATH)!!
            assertTrue(LocalServer.requests.any { it.startsWith("POST /api/public/v1/graphics/instruct_pix2pix") })
            // The name joins the endpoint, the function id and the photo name, for example
            // instruct_pix2pix_30005_face30005.png.
            assertTrue(resultPath.endsWith("instruct_pix2pix_${function}_face$function.png"))
            val shown = resultPage(resultIntent).findViewById<ImageView>(R.id.iv_result).bitmap()
            // The page must show exactly the bitmap stored in the result file.
            assertTrue(shown.sameAs(BitmapFactory.decodeFile(resultPath)))
            shown
        }
        // The two cards' results differ at pixel (100, 100), so the card changes the result.
        assertNotEquals(results[0].getPixel(100, 100), results[1].getPixel(100, 100))
    }

    @Test
    fun resultPageComparesSavesAndChangesThePhotoForTheSameCard() {
        val origin = photo("origin")
        val result = photo("result", face = false)
        // Built directly with both paths and card 30006, with no analysis before it.
        val page = resultPage(Intent().putExtra(CartoonActivity.ARGS_ORIGIN_IMG_PATH, origin)
            .putExtra(CartoonActivity.ARGS_RESULT_IMG_PATH, result)
            .putExtra(CartoonActivity.PARAMS_CARD_ITEM, CardItemInfo(30006)))
        val (ivOrigin, ivResult) = listOf(R.id.iv_origin, R.id.iv_result).map { page.findViewById<View>(it) }
        // Sends a single event of the given action at (5, 5) to the compare view.
        fun touch(action: Int) = page.findViewById<View>(R.id.iv_contrast)
            .dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, 5f, 0))
        // Holding down shows the origin and hides the result; releasing swaps them back.
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(ivOrigin.visibility, ivResult.visibility))
        touch(MotionEvent.ACTION_UP)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(ivOrigin.visibility, ivResult.visibility))

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        page.findViewById<View>(R.id.btn_save).performClick()
        // The save reports with a toast. The file then saved in DCIM under the result's name must
        // be byte-equal to the result.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(File(FileKit.getDCIMFile(), "result.jpg").readBytes().contentEquals(File(result).readBytes()))

        // Change photo opens the album from the result page, and the new pick goes to analysis
        // with the same card, 30006.
        page.findViewById<View>(R.id.ll_change_pic).performClick()
        val analyzeIntent = pickInAlbum(page, photo("another"))
        assertEquals("another.jpg", File(analyzeIntent.getStringExtra("args_img_path")!!).name)
        assertEquals(30006, analyzeIntent.getParcelableExtra<CardItemInfo>("params_card_item")!!.functionId)
    }

    @Test
    fun blankFlaggedAndFailedPhotosGetTheirAnswers() {
        // A photo without a face ends in a dialog, with no page started and no request sent at
        // all.
        assertNull(analyze(analyzeIntent(photo("blank", face = false))))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm))
        assertTrue(LocalServer.requests.isEmpty())

        // With the photo's name in LocalServer.flagged, analysis ends with no result page and the
        // effect_pep_tip toast.
        LocalServer.flagged += "flagged"
        assertNull(analyze(analyzeIntent(photo("flagged"))))
        assertEquals(app.getString(com.bp.xx.common.R.string.effect_pep_tip), ShadowToast.getTextOfLatestToast())

        // A 500 from the server ends analysis with no result page and the DC_request_fail toast;
        // the earlier flagged name does not match this photo.
        LocalServer.serverError = 500
        assertNull(analyze(analyzeIntent(photo("face"))))
        assertEquals(app.getString(com.bp.xx.common.R.string.DC_request_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun boughtUserWatchesTheRewardedAdBeforeTheRequest() {
        // Only this test starts the business module, since only it needs ads; the attribution is
        // reset in finally.
        startBusiness(app)
        BuyTrackerSdk.setAttribution(true, "summer")
        try {
            val page = Robolectric.buildActivity(CartoonAnalyzeActivity::class.java, analyzeIntent(photo("face"))).setup().get()
            val unlock = { page.findViewById<View>(com.bp.xx.camera.funcUnlock.R.id.btn_unlock) }
            // The page shows the unlock panel first; no instruct_pix2pix request may exist before
            // the tap.
            waitUntil { unlock()?.isShown == true }
            assertTrue(LocalServer.requests.none { "instruct_pix2pix" in it })
            // After the rewarded ad, the page must finish and start CartoonActivity.
            unlock().performClick()
            waitUntil { page.isFinishing }
            assertEquals(CartoonActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        } finally {
            BuyTrackerSdk.setAttribution(false, "")
        }
    }
}
