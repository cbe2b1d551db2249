/*
 * Robolectric tests of the album picker on a device holding two face photos, with image-read
 * permission granted. Most tests launch the album through a result launcher in a host activity and
 * act inside the album. They then hand the album's result back, so the host's callback records
 * exactly one AlbumResult. The tests cover picking from the grid, the camera entry, backing out,
 * the timing of the one-time tip dialog, and the feed ad slot.
 */
package com.bp.xx.album

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.album.data.TabCategory
import com.bp.xx.business.startBusiness
import com.bp.xx.framework.utils.StoreUtils
import com.bp.xx.modularproj.devicePhoto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    /**
     * Collects every result the launcher delivers, null included, so pick can check that exactly
     * one arrived.
     */
    class Host : ComponentActivity() {
        val results = mutableListOf<AlbumResult?>()
        val launcher = getPhotoResultLauncher { results += it }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val mainLooper = shadowOf(Looper.getMainLooper())
    private lateinit var photos: List<String>

    @Before
    fun deviceWithPhotos() {
        com.bp.xx.framework.ext.initBeforeUserAgreement(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Creates two photos, a and b, both with a face; the album grid is expected to show
        // exactly these two.
        photos = listOf("a", "b").map { devicePhoto(app, it, face = true) }
    }

    /** Launches the album from a host screen; runs [act] in it and hands its result back to the host. */
    private fun pick(builder: AlbumBuilder, act: (AlbumActivity) -> Unit): AlbumResult? {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.launcher.launch(builder)
        // The launch is only recorded on the host's shadow, not performed. The album is then built
        // from that same intent, so it sees the builder's extras.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val album = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        act(album)
        // Every act block must end the album, because otherwise no result would be set for the
        // host.
        assertTrue(album.isFinishing)
        // Delivers the album's result code and intent to the host as the system would. single()
        // then fails if zero results or several results arrived.
        shadowOf(host).receiveResult(intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        return host.results.single()
    }

    private fun grid(album: AlbumActivity): GridView {
        val grid = album.findViewById<GridView>(R.id.gv_album)
        // Photos load asynchronously, so the grid is polled up to 200 times, 10 ms apart, idling
        // the main looper each time. That allows about 2 seconds before the caller's count checks
        // fail on an empty grid.
        repeat(200) { if (grid.adapter.count == 0) { Thread.sleep(10); mainLooper.idle() } }
        return grid
    }

    @Test
    fun choosingAPhotoGivesItsPathFromTheAlbum() {
        // With the camera entry off and the old_face category passed as its ordinal string, the
        // grid should hold only the two photos and no empty text.
        val result = pick(AlbumBuilder(isShowCamera = false, tabCategory = TabCategory.old_face.ordinal.toString())) {
            val grid = grid(it)
            assertEquals(2, grid.adapter.count)
            assertEquals(View.GONE, it.findViewById<View>(R.id.tv_album_empty).visibility)
            assertEquals(View.GONE, it.findViewById<View>(R.id.tv_album_camera).visibility)
            // Clicks position 1, the second photo, without a view; the result must then be marked
            // as coming from the album.
            grid.performItemClick(null, 1, 1)
        }
        assertTrue(result!!.isFromAlbum)
        assertTrue(result.imgPath in photos && File(result.imgPath).exists())
    }

    @Test
    fun theCameraEntryGivesTheTakenPhoto() {
        var uri: Uri? = null
        val result = pick(AlbumBuilder(isShowCamera = true)) {
            it.findViewById<View>(R.id.tv_album_camera).performClick()
            // The camera intent is read from the album's shadow rather than launched. Its
            // EXTRA_OUTPUT URI names the file the camera app should write.
            val camera = shadowOf(it).nextStartedActivityForResult.intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            uri = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            // Answers RESULT_OK with no data, so the album must take the photo from its own output
            // location, not from the result intent.
            shadowOf(it).receiveResult(camera, Activity.RESULT_OK, null)
        }
        assertFalse(result!!.isFromAlbum)
        // the path of the file that the camera app was given to write
        assertEquals(File(app.cacheDir, "album_camera/" + uri!!.lastPathSegment), File(result.imgPath))
    }

    @Test
    fun backingOutGivesNull() {
        // A back press with no photo chosen must still finish the album, and the host receives
        // null.
        assertNull(pick(AlbumBuilder(isShowCamera = true)) { it.onBackPressedDispatcher.onBackPressed() })
    }

    @Test
    fun tipSlidesInOnFirstOpenSwallowsBackAndDismissesAfterSlidingOut() {
        // Resets the stored flag so the tip shows even if an earlier run already saw it.
        StoreUtils.putBoolean("album_tip_shown", false)
        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        val tip = album.supportFragmentManager.findFragmentByTag("album_tip") as AlbumTipDialogFragment
        val panel = tip.requireView().findViewById<View>(R.id.ll_bottom)
        // The panel is still GONE at 400 ms but VISIBLE by 500 ms, which pins when the slide-in
        // reveals it.
        mainLooper.idleFor(Duration.ofMillis(400))
        assertEquals(View.GONE, panel.visibility)
        mainLooper.idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, panel.visibility)

        val dialog = tip.requireDialog()
        // A full back press, down then up, must be swallowed and leave the tip dialog showing.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        mainLooper.idle()
        assertTrue(dialog.isShowing)

        tip.requireView().findViewById<View>(R.id.ll_bottom_dismiss).performClick()
        assertTrue(tip.isAdded) // until the slide-out ends
        // After another 400 ms the slide-out has ended and the fragment is removed.
        mainLooper.idleFor(Duration.ofMillis(400))
        assertFalse(tip.isAdded)
        // shown once: a second opening has no tip
        val again = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        assertNull(again.supportFragmentManager.findFragmentByTag("album_tip"))
    }

    @Test
    fun theAlbumFeedAdLoadsAndShowsAboveThePhotos() {
        // Starts the business setup before opening the album; once the looper drains, the ad
        // container must hold exactly one child view.
        startBusiness(app)
        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        mainLooper.idle()
        assertEquals(1, album.findViewById<FrameLayout>(R.id.fl_album_ad).childCount)
    }
}
