/*
 * Drives the cartoon network use cases end to end against LocalServer: upload a photo, check it,
 * transform it by style and download the result. testPhoto builds the input photos and is also
 * used by the screen and start tests. LocalServer's flagged set, its serverError value and stop()
 * change the server's answers partway through a test. Failures come back as null, or as false from
 * PepDetectionUseCase, and never as exceptions in these tests. The face detector is checked on the
 * same kind of photos.
 */
package com.bp.xx.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bp.xx.cartoon.domain.PepDetectionUseCase
import com.bp.xx.cartoon.domain.ReqNetResultUseCase
import com.bp.xx.cartoon.domain.UploadToOssUseCase
import com.bp.xx.faceDetect.FaceAppUtil
import com.bp.xx.faceDetect.initAfterAgreed
import com.bp.xx.flavors.configs.ConfigServer
import java.io.File
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import u4.FaceFeature

/** A white photo in the cache, with a skin-toned face region (taller than wide) or blank. */
internal fun testPhoto(context: Context, name: String, face: Boolean): String {
    // The photo is 200 by 200 pixels. The face rectangle runs from x 70 to 130 and from y 40 to
    // 160, so it is 60 wide and 120 tall and centred on (100, 100).
    val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    if (face) Canvas(bitmap).drawRect(70f, 40f, 130f, 160f, Paint().apply { color = Color.rgb(224, 172, 140) })
    // The file takes its name from the name argument, so reusing a name overwrites the earlier
    // photo. The tests flag a photo by adding this name to LocalServer.flagged.
    val file = File(context.cacheDir, "$name.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return file.path
}

/**
 * Native graphics gives bitmaps real pixels, which both the drawing of the photo and the pixel
 * comparisons below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetworkUseCasesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This lifecycle owner stays RESUMED and is passed to DownloadFileUseCase. createUnsafe skips
     * the main-thread checks, so the owner can be used from runBlocking on the test thread.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Runs LocalServer around each test.
     */
    @get:Rule
    val server = LocalServerRule()

    private fun photo(name: String, face: Boolean) = testPhoto(app, name, face)

    @Test
    fun photoIsUploadedCheckedTransformedByStyleAndDownloaded() = runBlocking {
        val url = UploadToOssUseCase()(app, photo("face", true))!!
        assertFalse(PepDetectionUseCase()(url))
        // Two style values turn the same upload into two results, and each result is downloaded to
        // a local path.
        val paths = listOf(30003, 30005).map { style ->
            DownloadFileUseCase()(ReqNetResultUseCase()(app, url, style)!!, owner)!!
        }
        val (a, b) = paths.map { BitmapFactory.decodeFile(it) }
        // The result keeps the 200-pixel width of the upload. The centre pixel, which lies inside
        // the face rectangle, differs between the two styles.
        assertEquals(200, a.width)
        assertNotEquals(a.getPixel(100, 100), b.getPixel(100, 100))
    }

    @Test
    fun flaggedPhotoServerErrorsAndFailedStepsGiveTheirAnswers() = runBlocking {
        val url = UploadToOssUseCase()(app, photo("flagged", true))!!
        // The photo is flagged after its upload, so the flag is read when PepDetectionUseCase
        // asks, not when the photo is uploaded.
        LocalServer.flagged += "flagged"
        assertTrue(PepDetectionUseCase()(url))
        LocalServer.serverError = 500
        // A server error gives null, and setting serverError back to 0 restores normal answers.
        assertNull(ReqNetResultUseCase()(app, url, 30003))
        LocalServer.serverError = 0
        // A URL to a file the server never received gives null, both from the transform and from
        // the download.
        assertNull(ReqNetResultUseCase()(app, ConfigServer.BASE_URL + "oss/missing.jpg", 30003))
        assertNull(DownloadFileUseCase()(ConfigServer.BASE_URL + "oss/missing.png", owner))
        // Once the server is stopped, the upload gives null and the check gives false.
        LocalServer.stop()
        assertNull(UploadToOssUseCase()(app, photo("late", true)))
        assertFalse(PepDetectionUseCase()(url))
    }

    @Test
    fun detectorFindsTheSkinRegionAndNoFaceInABlankPhoto() {
        // The detector is set up by this post-consent init before getInstance is called.
        initAfterAgreed(app)
        val faces = FaceAppUtil.getInstance().getFaceFeatures(BitmapFactory.decodeFile(photo("one", true)))!!
        assertEquals(FaceFeature.Gender.Female, faces.single().gender())
        // A photo without the rectangle gives an empty list, not null.
        assertTrue(FaceAppUtil.getInstance().getFaceFeatures(BitmapFactory.decodeFile(photo("blank", false)))!!.isEmpty())
    }
}
