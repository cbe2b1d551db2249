package com.bp.xx.oldface

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bp.xx.camera.oldFace.R
import com.bp.xx.common.R as CommonR
import com.bp.xx.domain.testPhoto
import com.bp.xx.faceDetect.initAfterAgreed
import com.bp.xx.framework.utils.kit.FileKit
import com.bp.xx.oldface.viewmodel.FaceAgingResultViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceAgingTest {
    @get:Rule
    val server = LocalServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun faceDetectionReady() = initAfterAgreed(app)

    private fun waitUntil(what: () -> Boolean) {
        repeat(1500) {
            if (what()) return
            looper.idle()
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun shown(view: ImageView) = (view.drawable as BitmapDrawable).bitmap

    /** The greyness of the face region of a result: how close its red and blue come. */
    private fun spread(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2).let { (it shr 16 and 255) - (it and 255) }

    // TODO analyze screen
    private fun resultScreen(name: String): FaceAgingActivity {
        val path = testPhoto(app, name, true)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val result = runBlocking { FaceAgingResultViewModel(app).fullGenerateAgingResult(app, path, 50, owner) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        FaceAgingActivity.start(host, path, result, "Female", false, null)
        return Robolectric.buildActivity(FaceAgingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun agesSixtyAndSeventyChangeTheImage() {
        val screen = resultScreen("face")
        val ivResult = screen.findViewById<ImageView>(R.id.iv_result)
        val at50 = shown(ivResult)
        assertTrue(screen.findViewById<View>(R.id.ll_avater_50).isSelected)
        screen.findViewById<View>(R.id.rl_aging_60).performClick()
        waitUntil { screen.findViewById<View>(R.id.ll_avater_60).isSelected }
        val at60 = shown(ivResult)
        screen.findViewById<View>(R.id.rl_aging_70).performClick()
        waitUntil { screen.findViewById<View>(R.id.ll_avater_70).isSelected }
        val at70 = shown(ivResult)
        assertTrue(spread(at50) > spread(at60) && spread(at60) > spread(at70))
    }

    @Test
    fun compareShowsTheOriginalWhileHeld() {
        val screen = resultScreen("face")
        val contrast = screen.findViewById<View>(R.id.iv_contrast)
        val origin = screen.findViewById<View>(R.id.iv_origin)
        val result = screen.findViewById<View>(R.id.iv_result)
        assertEquals(View.GONE, origin.visibility)
        val t = SystemClock.uptimeMillis()
        contrast.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.VISIBLE, origin.visibility)
        assertEquals(View.GONE, result.visibility)
        contrast.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(View.GONE, origin.visibility)
        assertEquals(View.VISIBLE, result.visibility)
    }

    @Test
    fun saveCopiesTheResultToDcimOnceAllowedAndARefusalShowsItsSheet() {
        val screen = resultScreen("face")
        screen.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        screen.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertTrue(FileKit.getDCIMFile().listFiles()!!.any { it.name.startsWith("face_aging_50_") })
    }

    @Test
    fun failedAndFlaggedAnswersKeepTheAgeAndTellWhy() {
        val screen = resultScreen("face")
        LocalServer.serverError = 500
        screen.findViewById<View>(R.id.rl_aging_60).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(CommonR.string.DC_request_fail) }
        assertTrue(screen.findViewById<View>(R.id.ll_avater_50).isSelected)
        assertFalse(screen.findViewById<View>(R.id.ll_avater_60).isSelected)
    }
}
