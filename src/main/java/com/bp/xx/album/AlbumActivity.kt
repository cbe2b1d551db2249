/*
 * Shows the device's images in a grid, newest first, and returns either the one tapped or a photo
 * just taken with the camera as the activity result. On create it wires the views, then either
 * loads the photos at once or asks for the read permission, whose callback loads them. Loading
 * runs the MediaStore query on the IO dispatcher while the base class's loading cover is shown.
 * The camera path records a cache file in cameraFile first, and the TakePicture callback reads it
 * back. Both paths end in finishWith, which sets RESULT_OK and finishes, while a feed ad loads
 * alongside and is shown in its frame once loaded.
 */
package com.bp.xx.album

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.album.uibase.AlbumBaseActivity
import com.bp.xx.album.util.kit.ToastKit
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.framework.ext.hasPermissions
import com.bp.xx.framework.ext.setVisible
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.StoreUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Route album/AlbumActivity: the device's photos, newest first, and a camera entry when the
 * [AlbumBuilder] asks for it, and the album's feed ad over the photos. Finishes with an [AlbumResult] in [EXTRA_ALBUM_RESULT], or cancelled
 * when the user backs out. Open it through [getPhotoResultLauncher].
 */
class AlbumActivity : AlbumBaseActivity() {
    /**
     * Lazy, so the intent is read on first use in onCreate; a missing extra falls back to
     * AlbumBuilder(), meaning no camera and an empty category.
     */
    private val builder by lazy {
        IntentCompat.getSerializableExtra(intent, EXTRA_ALBUM_BUILDER, AlbumBuilder::class.java) ?: AlbumBuilder()
    }
    private val adapter = PhotoAdapter()
    /**
     * Set by openCamera just before the camera is launched, and read back when the TakePicture
     * result arrives.
     */
    private var cameraFile: File? = null
    /**
     * Loaded in onCreate and shown in fl_album_ad only after its load succeeds.
     */
    private val feedAd = AlbumFeedProxy(0)

    /**
     * From Android 13 (TIRAMISU) images are read under READ_MEDIA_IMAGES instead of the storage
     * read permission, so the permission asked for depends on the SDK level.
     */
    private val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Registered as a field, so it exists before the activity starts, as the result API requires;
     * a denial only shows a toast, and the grid then shows its empty view.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) loadPhotos() else ToastKit.showToast(R.string.album_permission_denied)
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val file = cameraFile
        // taken is false when the user cancels the camera; the album then stays open and nothing
        // is returned.
        if (taken && file != null) finishWith(AlbumResult(file.path, isFromAlbum = false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        LogUtils.d(TAG, "album opened from ${builder.tabCategory}")
        // Back goes through the dispatcher, so the activity finishes with no result set, and
        // PickPhotoContract turns that into null.
        findViewById<View>(R.id.tv_album_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.tv_album_camera).apply {
            setVisible(builder.isShowCamera)
            setOnClickListener { openCamera() }
        }
        findViewById<GridView>(R.id.gv_album).apply {
            adapter = this@AlbumActivity.adapter
            // The empty view shows whenever the adapter has no photos: before the query returns,
            // after a denied permission, or when the device has no images.
            emptyView = this@AlbumActivity.findViewById(R.id.tv_album_empty)
            // The grid position indexes the adapter's path list directly, and the path found there
            // is returned as chosen from the album.
            setOnItemClickListener { _, _, position, _ ->
                finishWith(AlbumResult(this@AlbumActivity.adapter.getItem(position), isFromAlbum = true))
            }
        }
        // On one create the photos load either here or from the permission callback, not both.
        if (hasPermissions(this, permission)) loadPhotos() else permissionLauncher.launch(permission)
        // Shown only on a fresh create, not after recreation, and the flag is stored right after
        // showing, so later opens skip it.
        if (savedInstanceState == null && !StoreUtils.getBoolean(KEY_TIP_SHOWN, false)) {
            AlbumTipDialogFragment().show(supportFragmentManager, "album_tip")
            StoreUtils.putBoolean(KEY_TIP_SHOWN, true)
        }
        feedAd.loadAd(this, adListener = object : IAdProxyListener {
            override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) {
                // isFinishing keeps the ad from being shown when a photo has already been chosen
                // and the activity is closing.
                if (!isFinishing) feedAd.showAd(this@AlbumActivity, findViewById<FrameLayout>(R.id.fl_album_ad))
            }
        })
    }

    /**
     * The loading cover stays up until the query returns; the coroutine belongs to lifecycleScope,
     * so it is cancelled if the activity is destroyed first.
     */
    private fun loadPhotos() {
        setLoadingStatus(true)
        lifecycleScope.launch {
            // The query runs off the main thread, and the assignment then happens back on the main
            // thread, where the setter refreshes the grid.
            adapter.photos = withContext(Dispatchers.IO) { queryPhotos() }
            setLoadingStatus(false)
        }
    }

    /** The paths of the images in MediaStore, newest first. */
    private fun queryPhotos(): List<String> = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
        null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        buildList { while (cursor.moveToNext()) cursor.getString(0)?.let(::add) }
    }.orEmpty()

    /** The camera app writes the photo into a file of the cache, shared through the FileProvider. */
    private fun openCamera() {
        // The timestamp gives each shot its own file name inside the cache subfolder.
        val file = File(cacheDir, "album_camera/IMG_${System.currentTimeMillis()}.jpg")
        // The subfolder is created first, so the file's directory exists when the camera writes to
        // it.
        file.parentFile?.mkdirs()
        cameraFile = file
        // The authority has to match the FileProvider declared for this package, and its paths
        // have to cover the cache subfolder, or getUriForFile throws IllegalArgumentException.
        cameraLauncher.launch(FileProvider.getUriForFile(this, "$packageName.album.fileprovider", file))
    }

    private fun finishWith(result: AlbumResult) {
        LogUtils.d(TAG, "chosen $result")
        // The result goes in as a Serializable under the key that PickPhotoContract reads back.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ALBUM_RESULT, result))
        finish()
    }

    /**
     * Backs the grid with a list of file paths; assigning a new list refreshes the grid.
     */
    private inner class PhotoAdapter : BaseAdapter() {
        var photos: List<String> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = photos.size
        override fun getItem(position: Int) = photos[position]
        /**
         * The position doubles as the ID, since the paths have no stable keys.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled cell is reused when it is an ImageView; a new one gets the fixed cell
            // height, centre crop and a placeholder colour that shows until Glide draws the image.
            val view = convertView as? ImageView ?: ImageView(parent.context).apply {
                layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.album_cell_size))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.color.album_cell_placeholder)
            }
            // Loading into the view replaces any earlier Glide request on it, so a recycled cell
            // does not end up showing the photo of its old position.
            Glide.with(view).load(File(photos[position])).into(view)
            return view
        }
    }

    companion object {
        private const val TAG = "Face_AlbumActivity"
        /**
         * Preference key that records whether the one-time tip dialog has been shown.
         */
        private const val KEY_TIP_SHOWN = "album_tip_shown"
        /**
         * Public keys shared with PickPhotoContract: the builder goes in under one and the result
         * comes out under the other.
         */
        const val EXTRA_ALBUM_BUILDER = "album_builder"
        const val EXTRA_ALBUM_RESULT = "album_result"
    }
}
