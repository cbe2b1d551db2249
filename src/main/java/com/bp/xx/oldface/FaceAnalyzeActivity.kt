/*
 * Analyze screen of the face aging function, written as an open base that YoungFaceAnalyzeActivity
 * changes through its protected open members. onCreate reads the path, shows the photo under a
 * looping scan line and runs detectFace in lifecycleScope. When no face is found it opens the
 * no-face sheet; an organic install goes straight to generate, and any other install first passes
 * the unlock fragment, whose result starts generate. generate turns firstResult's string into the
 * result screen or a toast, and closes the screen either way.
 */
package com.bp.xx.oldface

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.TabCategory
import com.bp.xx.album.uibase.AlbumBaseActivity
import com.bp.xx.album.util.kit.ToastKit
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.camera.funcUnlock.FuncAdUnlockContainerFragment
import com.bp.xx.camera.oldFace.R
import com.bp.xx.camera.oldFace.databinding.ActivityFaceAnalyzeBinding
import com.bp.xx.common.R as CommonR
import com.bp.xx.framework.ext.setVisible
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.oldface.statistic.FunctionStatistic
import com.bp.xx.oldface.viewmodel.FaceAgingResultViewModel
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.launch
import popup.Popup
import popup.PopupView
import u4.FaceFeature

/**
 * Route feature/oldFace/analyze: scans the photo of args_img_path for a face (none: the no-face
 * answer, which leads back to the album), shows a bought user the unlock panel, then asks for the
 * first result and opens the result screen.
 */
open class FaceAnalyzeActivity : AlbumBaseActivity() {
    /**
     * Lazy, so inflateBinding, which a subclass may override, first runs in onCreate and not while
     * the object is being built.
     */
    private val binding by lazy { inflateBinding() }
    private val viewModel by lazy { ViewModelProvider(this)[FaceAgingResultViewModel::class.java] }
    /**
     * Built in onCreate before the path check; only the no-face sheet launches it.
     */
    private lateinit var albumLauncher: ActivityResultLauncher<AlbumBuilder>
    /**
     * Stays null until the photo view is laid out, which is why both cancels are null-safe.
     */
    private var scanning: ValueAnimator? = null

    /** FunctionStatistic's tab and the album's TabCategory of the function. */
    protected open val tab = "1"
    protected open val tabCategory = TabCategory.old_face

    protected open fun inflateBinding() = ActivityFaceAnalyzeBinding.inflate(layoutInflater)

    protected open fun buildAlbumLauncher() = ProcessNavigator.buildLauncher(this)

    protected open suspend fun detectFace(path: String) = viewModel.detectFaceFeature(this, path)

    /** The first result: the view model's answer for age 50. */
    protected open suspend fun firstResult(path: String) = viewModel.fullGenerateAgingResult(this, path, 50, this)

    protected open fun openResult(path: String, resultPath: String, gender: String) =
        FaceAgingActivity.start(this, path, resultPath, gender, false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        albumLauncher = buildAlbumLauncher()
        // Without the path extra the screen closes at once; the elvis works because finish returns
        // Unit.
        val path = intent.getStringExtra(ARGS_IMG_PATH) ?: return finish()
        FunctionStatistic.faceScanView(tab)
        Glide.with(this).load(File(path)).into(binding.ivOriginal)
        // post waits for layout so that the height is known; the line then runs from 0 to that
        // height and back, 1.5 s each way, until cancelled.
        binding.ivOriginal.post {
            scanning = ObjectAnimator.ofFloat(binding.ivScanning, View.TRANSLATION_Y, 0f, binding.ivOriginal.height.toFloat()).apply {
                duration = 1_500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
        lifecycleScope.launch {
            val face = detectFace(path)
            if (face == null) return@launch showNoFace()
            if (BuySdkHelper.isOrganic()) generate(path, face) else showUnlockPanel(path, face)
        }
    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here to keep it from running past the
        // screen.
        scanning?.cancel()
        super.onDestroy()
    }

    /** The unlock panel over the screen; the function unlocked, the result is asked for. */
    private fun showUnlockPanel(path: String, face: FaceFeature) {
        binding.fcvUnlock.setVisible(true)
        // Called when the unlock fragment sets a result under REQUEST_KEY, once this screen is at
        // least started; the result bundle is ignored.
        supportFragmentManager.setFragmentResultListener(FuncAdUnlockContainerFragment.REQUEST_KEY, this) { _, _ ->
            binding.fcvUnlock.setVisible(false)
            lifecycleScope.launch { generate(path, face) }
        }
        supportFragmentManager.commit { replace(R.id.fcv_unlock, FuncAdUnlockContainerFragment.newInstance(tab)) }
    }

    private suspend fun generate(path: String, face: FaceFeature) {
        // firstResult answers with an empty string on failure, 1 for a flagged photo, or otherwise
        // the result path.
        val result = firstResult(path)
        LogUtils.d(TAG, "first result: $result")
        when (result) {
            "" -> ToastKit.showToast(CommonR.string.DC_request_fail)
            "1" -> ToastKit.showToast(CommonR.string.effect_pep_tip)
            else -> openResult(path, result, face.gender().name)
        }
        // Reached in all three cases, so a failed request also closes the screen.
        finish()
    }

    private fun showNoFace() {
        scanning?.cancel()
        binding.ivScanning.setVisible(false)
        val sheet = PopupView(this).apply { View.inflate(context, R.layout.dialog_no_face_confirm, this) }
        sheet.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            sheet.dismiss()
            // The album opens with the camera and this function's tab, passed as the enum ordinal
            // in text; ProcessNavigator then handles the chosen photo.
            albumLauncher.launch(AlbumBuilder(isShowCamera = true, tabCategory = tabCategory.ordinal.toString()))
        }
        // The sheet ignores touches outside it, so only the confirm button closes it, and it is
        // destroyed once dismissed.
        Popup.Builder(this).dismissOnTouchOutside(false).destroyOnDismiss(true).asCustom(sheet).show()
    }

    companion object {
        private const val TAG = "FaceAnalyzeActivity"
        /**
         * The same key under which ProcessNavigator writes the chosen photo's path.
         */
        const val ARGS_IMG_PATH = "args_img_path"
    }
}
