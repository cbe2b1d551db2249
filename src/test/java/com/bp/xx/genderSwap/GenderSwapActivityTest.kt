/*
 * Runs GenderSwapActivity as a Compose screen against LocalServer and drives it as a user would:
 * pick a photo from the album, wait for the swapped result, then act on it. The rule chain starts
 * the server, then the app's business, network, face-detect and module init, and only then
 * launches the screen. pick answers the album request that the screen starts. waitFor polls with
 * the main looper idled, because the view models post back to it. Results are checked by the tint
 * of the drawn image and by the files written to the cache's download folder or to DCIM.
 */
package com.bp.xx.genderSwap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.time.Duration
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bp.xx.album.AlbumActivity
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.business.startBusiness
import com.bp.xx.camera.funcUnlock.R as UnlockR
import com.bp.xx.domain.testPhoto
import com.bp.xx.framework.utils.kit.FileKit
import java.io.File
import com.cs.bd.buytracker.BuyTrackerSdk
import localserver.LocalServer
import localserver.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenderSwapActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val compose = createAndroidComposeRule<GenderSwapActivity>()

    /**
     * The rules apply from outer to inner: the server starts first, the init in before() runs
     * next, and the compose rule launches the screen last, so the screen finds both ready.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(LocalServerRule()).around(object : org.junit.rules.ExternalResource() {
        override fun before() {
            startBusiness(app) // before the screen starts, so the app counts as in the foreground
            com.bp.xx.network.initAfterAgreed(app)
            com.bp.xx.faceDetect.initAfterAgreed(app)
            moduleInit(app)
        }
    }).around(compose)

    /** Hands the screen's album request a photo with a face (read as female). */
    private fun pick(name: String) {
        // Reads the request the screen started for a result; the assertion fails if the screen
        // asked for anything other than AlbumActivity.
        val request = shadowOf(compose.activity).nextStartedActivityForResult.intent
        assertEquals(AlbumActivity::class.java.name, request.component!!.className)
        // The answer goes back on the same intent with RESULT_OK and carries a face photo that
        // testPhoto makes under the given name.
        shadowOf(compose.activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(AlbumActivity.EXTRA_ALBUM_RESULT, AlbumResult(testPhoto(app, name, true), true)))
    }

    /** Waits with the main looper running (the view models hop back to it). */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        // Each poll runs the posted main-thread work; waitUntil fails the test if the condition is
        // still false after 15 s.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * This is the download file, named by gender value and photo name. In these tests the first
     * result for a photo is the file with gender 1, for example swap_gender_1_face.png.
     */
    private fun downloaded(gender: Int, name: String) = File(app.cacheDir, "download/swap_gender_${gender}_$name.png")

    // the result screen's clickables, in order: back, home, to female, to male, change photo, save
    private fun click(index: Int) = compose.onAllNodes(hasClickAction())[index].performClick()

    /** The shown result's colour left of the face; the image loads once drawn, then fades in. */
    private fun resultPixel(): Int {
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The first draw starts the image load. Each round then gives it 10 steps of 20 ms real
        // time plus 100 ms of looper time to load and fade in before the final draw.
        repeat(2) {
            view.draw(Canvas(bitmap))
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(100, 80)
    }

    @Test
    fun photoWithAFaceShowsTheSwappedImageTheOtherGenderOnRequestAndChangesPhoto() {
        pick("face")
        waitForText("性别转换")
        // the detector reads the face as female, so the first result is toward male: tinted blue
        val toMale = resultPixel()
        // At the sampled point, more blue than red is taken as the male-ward tint.
        assertTrue(Color.blue(toMale) > Color.red(toMale))

        // Index 2 is the to-female button, in the order listed above.
        click(2)
        waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() } // the loading dialog
        val toFemale = resultPixel()
        assertTrue(Color.red(toFemale) > Color.blue(toFemale))

        // change photo goes back through the album to a new analysis
        compose.onNodeWithText("换张照片").performClick()
        // Picking again starts a new analysis; its first result is downloaded as gender 1 under
        // the new photo's name.
        pick("other")
        waitFor { downloaded(1, "other").exists() }
    }

    @Test
    fun saveAsksForThePermissionThenPutsTheResultInDcim() {
        pick("saved")
        waitForText("性别转换")
        // With the rationale flag set true, tapping save first shows the screen's own prompt, and
        // its grant button is tapped below before any system request is made.
        val permission = Manifest.permission.READ_MEDIA_IMAGES
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        // Index 5 is save.
        click(5)
        compose.onNodeWithText("授予权限").performClick()
        // This is the request the prompt made of the system; it must ask for exactly this one
        // permission.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(permission, request.requestedPermissions.single())
        shadowOf(app).grantPermissions(permission)
        // Robolectric shows no system dialog, so the test grants the permission and delivers the
        // result itself.
        compose.activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { File(FileKit.getDCIMFile(), "swap_gender_1_saved.png").exists() }
    }

    @Test
    fun aFlaggedPhotoShowsTheModalWithoutRetryAServerErrorWithRetry() {
        // The photo named flagged is marked before its upload, so the check rejects it and the
        // modal offers no retry.
        LocalServer.flagged += "flagged"
        pick("flagged")
        waitForText("图片内容不符合规范，请换一张照片")
        compose.onAllNodesWithText("重试").assertCountEquals(0)

        compose.onNodeWithText("换张照片").performClick()
        // Every server call now fails with 500, so the analysis of this photo ends in the error
        // text, which comes with a retry button.
        LocalServer.serverError = 500
        pick("error")
        waitForText("请求失败，请稍后重试")
        LocalServer.serverError = 0
        // With the server answering normally again, retry runs the analysis through to the result
        // and its download.
        compose.onNodeWithText("重试").performClick()
        waitForText("性别转换")
        assertTrue(downloaded(1, "error").exists())
    }

    @Test
    fun aBoughtUserUnlocksByTheRewardedAdBeforeTheResult() {
        // The attribution stays set after the test unless cleared, so it is set here to a user
        // with a campaign and cleared again in finally.
        BuyTrackerSdk.setAttribution(true, "summer")
        try {
            pick("bought")
            waitFor { compose.activity.findViewById<View>(UnlockR.id.btn_unlock)?.isShown == true }
            // The server has had no request before the unlock is tapped, so the analysis waits for
            // the unlock.
            assertTrue(LocalServer.requests.isEmpty())
            compose.activity.findViewById<View>(UnlockR.id.btn_unlock).performClick()
            waitForText("性别转换")
        } finally {
            BuyTrackerSdk.setAttribution(false, "")
        }
    }
}
