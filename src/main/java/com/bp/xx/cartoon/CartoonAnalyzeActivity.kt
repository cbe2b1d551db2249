/*
 * Decides whether a chosen photo can be made into a cartoon and, if so, produces the cartoon and
 * forwards to the result page. onCreate shows the photo, then one coroutine asks
 * CartoonResultViewModel for face features. With no face it shows the no-face dialog; organic
 * users go straight to generateCartoon; everyone else first sees the unlock fragment, whose
 * fragment result triggers generateCartoon. generateCartoon turns the view model's answer into a
 * toast or a navigation and closes the page either way.
 */
package com.bp.xx.cartoon

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bp.xx.album.uibase.AlbumBaseActivity
import com.bp.xx.album.util.kit.ToastKit
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.camera.cartoon.R
import com.bp.xx.camera.cartoon.databinding.ActivityCartoonAnalyzeBinding
import com.bp.xx.camera.funcUnlock.FuncAdUnlockContainerFragment
import com.bp.xx.common.R as CommonR
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.framework.ext.setVisible
import com.bp.xx.framework.utils.LogUtils
import com.bumptech.glide.Glide
import com.therouter.TheRouter
import java.io.File
import kotlinx.coroutines.launch

/**
 * Route feature/carton/cartoonAnalyze: scans the chosen photo for a face, then (for a bought user
 * once the unlock panel's rewarded ad is watched) asks for the cartoon in the style of the card the
 * flow started from and opens the result page.
 */
class CartoonAnalyzeActivity : AlbumBaseActivity() {
    private val binding by lazy { ActivityCartoonAnalyzeBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity, so the same view model survives configuration changes.
     */
    private val cartoonResultViewModel by lazy {
        ViewModelProvider(this)[CartoonResultViewModel::class.java]
    }

    private var mImgPath = ""
    private var cardItem: CardItemInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The card key is the same string as CartoonActivity.PARAMS_CARD_ITEM; a missing path
        // becomes empty.
        mImgPath = intent.getStringExtra("args_img_path").orEmpty()
        cardItem = intent.getParcelableExtra("params_card_item")
        // params_is_from_album only reaches the log, defaulting to true.
        LogUtils.d(TAG, "path=[$mImgPath] fromAlbum=${intent.getBooleanExtra("params_is_from_album", true)} function=${cardItem?.functionId}")
        Glide.with(this).load(File(mImgPath)).into(binding.ivOriginal)
        lifecycleScope.launch {
            // A null answer from detectFaceFeature is taken as no face in the photo.
            if (cartoonResultViewModel.detectFaceFeature(this@CartoonAnalyzeActivity, mImgPath) == null) {
                showNoFace()
            } else if (BuySdkHelper.isOrganic()) {
                generateCartoon()
            } else {
                showUnlockPanel()
            }
        }
    }

    private fun showUnlockPanel() {
        binding.fcvUnlock.setVisible(true)
        // Registered before the commit and tied to this activity's lifecycle. Any result under
        // REQUEST_KEY hides the panel and starts generation, whatever its bundle holds.
        supportFragmentManager.setFragmentResultListener(FuncAdUnlockContainerFragment.REQUEST_KEY, this) { _, _ ->
            binding.fcvUnlock.setVisible(false)
            generateCartoon()
        }
        // Because replace is used, the container holds a single panel even if this runs again.
        supportFragmentManager.commit { replace(R.id.fcv_unlock, FuncAdUnlockContainerFragment.newInstance(TAB_CATEGORY)) }
    }

    private fun generateCartoon() = lifecycleScope.launch {
        // With no card, the style is 0.
        val style = cardItem?.functionId ?: 0
        val resultPath = cartoonResultViewModel.fullCartoonResult(this@CartoonAnalyzeActivity, mImgPath, style, this@CartoonAnalyzeActivity)
        // An empty string shows the request-failed toast, "1" shows effect_pep_tip, and any other
        // value is taken as the result file path.
        when (resultPath) {
            "" -> ToastKit.showToast(CommonR.string.DC_request_fail)
            "1" -> ToastKit.showToast(CommonR.string.effect_pep_tip)
            else -> TheRouter.build("feature/carton/cartoon")
                .withString(CartoonActivity.ARGS_ORIGIN_IMG_PATH, mImgPath)
                .withString(CartoonActivity.ARGS_RESULT_IMG_PATH, resultPath)
                .withParcelable(CartoonActivity.PARAMS_CARD_ITEM, cardItem)
                .navigation(this@CartoonAnalyzeActivity)
        }
        // Runs after every branch, so a failed request also closes the page, leaving only the
        // toast.
        finish()
    }

    /** No face in the photo: says so, and the page closes on confirm. */
    private fun showNoFace() {
        // Inflated with no parent because the dialog supplies the window.
        val view = layoutInflater.inflate(R.layout.cartoon_no_face_confirm, null)
        // setCancelable(false) leaves the confirm button as the only way out, and that button also
        // closes the page.
        val dialog = AlertDialog.Builder(this).setView(view).setCancelable(false).show()
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    companion object {
        const val TAG = "CartoonAnalyzeActivity"
        /** The cartoon's tab in the statistics, as its upload and request use cases post it. */
        private const val TAB_CATEGORY = "4"
    }
}
