/*
 * Robolectric tests of the face-aging flow. Before each test, FaceFlowTest starts the router and
 * face detection. The tests then run the analyze screen on a generated photo, start the result
 * screen from the intent the analysis produced, tap age tabs and compare the bitmaps by colour.
 * LocalServer answers the network calls, and tests set its static flags (flagged names, server
 * errors) to force the failure paths. Every wait goes through waitUntil, which runs the main
 * looper between checks.
 */
package com.bp.xx.oldface

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.IntentCompat
import com.bp.xx.album.AlbumActivity
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.business.startBusiness
import com.bp.xx.camera.funcUnlock.R as UnlockR
import com.bp.xx.camera.oldFace.R
import com.bp.xx.common.R as CommonR
import com.bp.xx.domain.testPhoto
import com.bp.xx.faceDetect.initAfterAgreed
import com.bp.xx.framework.utils.kit.FileKit
import com.bp.xx.modularproj.installManifestProviders
import com.cs.bd.buytracker.BuyTrackerSdk
import localserver.LocalServer
import localserver.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Helpers of the face tests: a photo through the analyze screen to the result screen, on the local
 * server. Each test class starts the router, so it takes a sandbox (a process) of its own through
 * an instrumented package of its own (none is named so).
 */
abstract class FaceFlowTest {
    @get:Rule
    val server = LocalServerRule()

    /**
     * Robolectric gives each test a fresh application, shared here by every helper.
     */
    protected val app = RuntimeEnvironment.getApplication()

    /** The router started (it takes change photo to the analyze route), and face detection ready. */
    @Before
    fun startRouterAndFaceDetection() {
        installManifestProviders(app)
        initAfterAgreed(app)
    }

    /**
     * Polls what up to 1500 times, checking before each idle so a condition that is already true
     * returns without running queued work. Between checks it runs the main looper and sleeps 10
     * ms, so background threads get at least 15 s in total before the test fails.
     */
    protected fun waitUntil(what: () -> Boolean) {
        repeat(1500) {
            if (what()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text satisfies the wait
     * at once; tests reset ShadowToast before waiting for a repeat.
     */
    protected fun toasted(resId: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(resId) }

    /**
     * setup drives the activity through create, start, resume and visible, so its views exist and
     * are shown before a test taps them.
     */
    protected fun <A : Activity> start(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent).setup().get()

    /** The analyze screen of the photo, run until it finishes; gives what it started, if anything. */
    protected fun analyze(cls: Class<out Activity>, name: String, face: Boolean = true): Intent? {
        // The photo path goes in args_img_path, the same extra that changePhoto checks on the next
        // analysis intent.
        val screen = start(cls, Intent(app, cls).putExtra("args_img_path", testPhoto(app, name, face)))
        waitUntil { screen.isFinishing }
        // nextStartedActivity is null when the screen finished without starting anything, which
        // the flagged and failed cases assert.
        return shadowOf(screen).nextStartedActivity
    }

    /** The red-blue spread at the face's centre: smaller the greyer (older) the stand-in made it. */
    protected fun spread(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2).let { (it shr 16 and 255) - (it and 255) }

    /**
     * The cast fails if iv_result holds anything but a BitmapDrawable. Example for spread above: a
     * centre pixel 0xFFC08060 has red 0xC0 = 192 and blue 0x60 = 96, so a spread of 96; a grey
     * pixel gives 0.
     */
    protected fun shown(screen: Activity) = (screen.findViewById<ImageView>(R.id.iv_result).drawable as BitmapDrawable).bitmap

    /** The first age is selected; the second and third are tapped in turn. Gives the three images shown. */
    protected fun threeAges(screen: Activity): List<Bitmap> {
        // The first age is already selected and needs no tap, so its pair carries 0 as the area
        // and the map skips the click.
        assertTrue(screen.findViewById<View>(R.id.ll_avater_50).isSelected)
        // Each pair is the item that shows selection and the area that takes the tap; the images
        // come back in tap order, so callers can destructure them youngest-listed first.
        return listOf(R.id.ll_avater_50 to 0, R.id.ll_avater_60 to R.id.rl_aging_60, R.id.ll_avater_70 to R.id.rl_aging_70).map { (item, area) ->
            if (area != 0) screen.findViewById<View>(area).performClick()
            // Waiting on the item's selection keeps the read of the image after the screen has
            // reacted to the tap.
            waitUntil { screen.findViewById<View>(item).isSelected }
            shown(screen)
        }
    }

    /** Change photo: the album opens; the photo chosen there goes to a new analysis, and the screen closes. */
    protected fun changePhoto(screen: Activity, button: Int): Intent {
        // The album is launched by the click itself, so nextStartedActivity already holds it
        // without idling.
        screen.findViewById<View>(button).performClick()
        val album = shadowOf(screen).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        // The album must be opened with the camera offered as well.
        assertTrue(IntentCompat.getSerializableExtra(album, AlbumActivity.EXTRA_ALBUM_BUILDER, AlbumBuilder::class.java)!!.isShowCamera)
        val chosen = testPhoto(app, "other", true)
        // receiveResult hands the album's answer straight to the screen, so its finishing and the
        // next launch can be checked at once.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, Intent().putExtra(AlbumActivity.EXTRA_ALBUM_RESULT, AlbumResult(chosen, true)))
        assertTrue(screen.isFinishing)
        return shadowOf(screen).nextStartedActivity.also {
            assertEquals(chosen, it.getStringExtra("args_img_path"))
            // The from-album flag defaults to false when absent, so only an intent that sets it
            // passes.
            assertTrue(it.getBooleanExtra("params_is_from_album", false))
        }
    }
}

/**
 * NATIVE graphics mode gives decoded bitmaps real pixels, which spread reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["faces.aging"])
class FaceAgingTest : FaceFlowTest() {
    /**
     * The !! fails the test right here if the analysis started nothing; the result screen is built
     * from the exact intent the analysis produced.
     */
    private fun resultScreen() = start(FaceAgingActivity::class.java, analyze(FaceAnalyzeActivity::class.java, "face")!!)

    @Test
    fun photoWithAFaceIsAnalyzedIntoTheAge50ResultAndSixtyAndSeventyChangeIt() {
        val screen = resultScreen()
        val (at50, at60, at70) = threeAges(screen)
        val original = BitmapFactory.decodeFile(screen.mOriginPath)
        // A strict chain: each older age must be greyer at the centre than the one before, and the
        // 50 result greyer than the photo. For example, spreads 96, 60, 30, 10 pass, but any two
        // equal neighbours fail.
        assertTrue(spread(original) > spread(at50) && spread(at50) > spread(at60) && spread(at60) > spread(at70))
    }

    @Test
    fun compareShowsTheOriginalWhileHeld() {
        val screen = resultScreen()
        val contrast = screen.findViewById<View>(R.id.iv_contrast)
        val origin = screen.findViewById<View>(R.id.iv_origin)
        val result = screen.findViewById<View>(R.id.iv_result)
        assertEquals(View.GONE, origin.visibility)
        val t = SystemClock.uptimeMillis()
        // The press lands at (5, 5) inside iv_contrast; both events share one timestamp, since
        // only the action decides which image shows.
        contrast.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.VISIBLE, origin.visibility)
        assertEquals(View.GONE, result.visibility)
        contrast.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(View.GONE, origin.visibility)
        assertEquals(View.VISIBLE, result.visibility)
    }

    @Test
    fun saveCopiesTheResultToDcimOnceAllowedAndARefusalShowsItsSheet() {
        val screen = resultScreen()
        screen.findViewById<View>(R.id.btn_save).performClick()
        // never asked for before: the system asks
        assertEquals(listOf(android.Manifest.permission.READ_MEDIA_IMAGES), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Asked once and still not granted, the second tap shows a sheet instead of asking again.
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // With the grant in place, the third tap reaches the actual save.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The saved name joins the age shown, 50, and the photo's name, face.
        assertTrue(FileKit.getDCIMFile().listFiles()!!.any { it.name == "face_aging_50_face.png" })
    }

    @Test
    fun changePhotoGoesBackThroughTheAlbumToTheAnalyzeScreen() {
        val next = changePhoto(resultScreen(), R.id.ll_change_pic)
        assertEquals(FaceAnalyzeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aBlankPhotoGetsTheNoFaceAnswerWhichLeadsBackToTheAlbum() {
        // testPhoto with false gives a photo with no face region.
        val screen = start(FaceAnalyzeActivity::class.java, Intent(app, FaceAnalyzeActivity::class.java).putExtra("args_img_path", testPhoto(app, "blank", false)))
        // The ?. is needed because no dialog exists until the analysis answers.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // The album is started for a result, so it appears in nextStartedActivityForResult.
        assertEquals(AlbumActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun flaggedPhotosAndServerErrorsAreToldAndKeepTheShownAge() {
        // Only the photo named flagged is in the server's flagged set, so the later face photo
        // still gets a result screen.
        LocalServer.flagged += "flagged"
        // A refused photo ends the analysis without starting the result screen.
        assertNull(analyze(FaceAnalyzeActivity::class.java, "flagged"))
        toasted(CommonR.string.effect_pep_tip)
        val screen = resultScreen()
        // From here on every request gets a 500, including the analysis at the end.
        LocalServer.serverError = 500
        screen.findViewById<View>(R.id.rl_aging_60).performClick()
        toasted(CommonR.string.DC_request_fail)
        assertTrue(screen.findViewById<View>(R.id.ll_avater_50).isSelected)
        assertFalse(screen.findViewById<View>(R.id.ll_avater_60).isSelected)
        // The next expected toast has the same text, so the old one is cleared first.
        ShadowToast.reset()
        assertNull(analyze(FaceAnalyzeActivity::class.java, "face"))
        toasted(CommonR.string.DC_request_fail)
    }

    @Test
    fun aBoughtUserUnlocksTheFunctionBeforeTheResult() {
        // Starts the business module, then marks the user as bought with the attribution value
        // summer.
        startBusiness(app)
        BuyTrackerSdk.setAttribution(true, "summer")
        try {
            val screen = start(FaceAnalyzeActivity::class.java, Intent(app, FaceAnalyzeActivity::class.java).putExtra("args_img_path", testPhoto(app, "face", true)))
            // The ?. is needed because the unlock button does not exist until the unlock view is
            // added.
            waitUntil { screen.findViewById<View>(UnlockR.id.btn_unlock)?.isShown == true }
            // The analyze screen holds on the unlock instead of going on to the result.
            assertFalse(screen.isFinishing)
            screen.findViewById<View>(UnlockR.id.btn_unlock).performClick()
            waitUntil { screen.isFinishing }
            assertEquals(FaceAgingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            // Runs even when an assertion fails, so later tests in this class don't start as
            // bought users.
            BuyTrackerSdk.setAttribution(false, "")
        }
    }
}
