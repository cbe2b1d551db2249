/*
 * Shows a finished cartoon next to the photo it came from, and lets the user save it, compare it
 * with the original, pick another photo or leave. onCreate reads both file paths and the card from
 * the intent extras that CartoonAnalyzeActivity puts on the route. It then decodes the result into
 * ivResult, loads the original into ivOrigin and wires the buttons. Saving passes through a
 * storage permission check, and both the permission launcher and savePhoto read mResultPath, so
 * onCreate must set it before any click. Pressing the compare button swaps which of the two image
 * views is visible.
 */
package com.bp.xx.cartoon

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.uibase.AlbumBaseActivity
import com.bp.xx.camera.cartoon.databinding.ActivityCartoonBinding
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.framework.ext.hasPermissions
import com.bp.xx.framework.ext.setVisible
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.ToastUtil
import com.bp.xx.framework.utils.UriUtil
import com.bp.xx.framework.utils.kit.FileKit
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Route feature/carton/cartoon: the cartoon result, the original while the compare button is held,
 * save to DCIM, another photo for the same card, and home (back to the home page below).
 */
class CartoonActivity : AlbumBaseActivity() {
    private val binding by lazy { ActivityCartoonBinding.inflate(layoutInflater) }

    /**
     * Android 13 (API 33) and later ask for READ_MEDIA_IMAGES; earlier versions ask for
     * WRITE_EXTERNAL_STORAGE.
     */
    private val permission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    private var mOriginPath = ""
    private var mResultPath = ""
    private lateinit var albumLauncher: ActivityResultLauncher<AlbumBuilder>

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A grant runs savePhoto and a refusal shows a failure toast.
     */
    private val storePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) savePhoto() else ToastUtil.showToast("保存失败，需要存储权限")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Missing extras become empty strings, never null.
        mOriginPath = intent.getStringExtra(ARGS_ORIGIN_IMG_PATH).orEmpty()
        mResultPath = intent.getStringExtra(ARGS_RESULT_IMG_PATH).orEmpty()
        val cardItem: CardItemInfo? = intent.getParcelableExtra(PARAMS_CARD_ITEM)
        LogUtils.d(TAG, "origin=[$mOriginPath] result=[$mResultPath] function=${cardItem?.functionId}")
        // Built here because it needs the card; the change-photo button launches it.
        albumLauncher = ProcessCartoonNavigator.buildLauncher(this, cardItem)
        // BitmapFactory.decodeFile returns null when the file can't be decoded, which leaves
        // ivResult empty.
        binding.ivResult.setImageBitmap(BitmapFactory.decodeFile(mResultPath))
        Glide.with(this).load(File(mOriginPath)).into(binding.ivOrigin)
        setupListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListener() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener {
            if (hasPermissions(this, permission)) savePhoto() else storePermissionLauncher.launch(permission)
        }
        // 按住对比原图，松开显示结果图
        binding.ivContrast.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // DOWN and MOVE show the original. UP, CANCEL and every other action bring the
                // result back, so an interrupted gesture never leaves the original showing.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> showEffectPreview(false)
                else -> showEffectPreview(true)
            }
            // Returning true consumes the event, so the view keeps receiving MOVE and UP for the
            // same gesture.
            true
        }
        binding.llChangePic.setOnClickListener { albumLauncher.launch(AlbumBuilder(isShowCamera = true)) }
        // home stays open below the flow, as the face result pages assume
        binding.llHome.setOnClickListener { finish() }
    }

    /**
     * The two views always get opposite visibility.
     */
    private fun showEffectPreview(isShowEffect: Boolean) {
        binding.ivOrigin.setVisible(!isShowEffect)
        binding.ivResult.setVisible(isShowEffect)
    }

    /**
     * 保存图片到相册
     */
    private fun savePhoto() {
        // Loading stays visible from here until the copy finishes on IO and the main thread clears
        // it.
        setLoadingStatus(true)
        lifecycleScope.launch(Dispatchers.IO) {
            // The copy keeps the result's own file name inside the DCIM folder.
            val outPath = FileKit.getDCIMFile().absolutePath + File.separator + FileKit.getFileName(mResultPath)
            val newFile = FileKit.copyFileCheckPermission(this@CartoonActivity, mResultPath, outPath)
            LogUtils.d(TAG, "savePhoto: outPath=$newFile")
            UriUtil.notifyAlbumRefresh(this@CartoonActivity, newFile)
            withContext(Dispatchers.Main) {
                setLoadingStatus(false)
                // A null newFile means no copy was made, which picks the failure toast.
                ToastUtil.showToast(if (newFile == null) "保存失败" else "保存成功", true)
            }
        }
    }

    /**
     * The extra keys are public so the analyze page can put them on the route.
     */
    companion object {
        const val TAG = "CartoonActivity"
        const val ARGS_ORIGIN_IMG_PATH = "args_origin_img_path"
        const val ARGS_RESULT_IMG_PATH = "args_result_img_path"
        const val PARAMS_CARD_ITEM = "params_card_item"
    }
}
