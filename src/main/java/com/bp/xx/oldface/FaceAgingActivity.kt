/*
 * Shows a face-aging result beside its source photo. The user can regenerate it at age 50, 60 or
 * 70, hold a button to compare it with the original, pick another photo, or save the result to the
 * DCIM folder. onCreate reads the launch extras into the path, gender and card fields, and these
 * drive the preview and the age icons. An age tap calls the view model, waits up to 30 seconds
 * behind a loading state, and on success swaps the result image and the selected tile. Saving goes
 * through a permission flow whose settings branch finishes in onResume.
 */
package com.bp.xx.oldface

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.TabCategory
import com.bp.xx.album.uibase.AlbumBaseActivity
import com.bp.xx.album.util.appDetailSettingIntent
import com.bp.xx.album.util.kit.ToastKit
import com.bp.xx.camera.oldFace.R
import com.bp.xx.camera.oldFace.databinding.ActivityFaceAgingBinding
import com.bp.xx.common.R as CommonR
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.common.widget.PermissionDeniedBottomSheet
import com.bp.xx.common.widget.PermissionDeniedForeverBottomSheet
import com.bp.xx.flavors.R as FlavorsR
import com.bp.xx.framework.ext.hasPermissions
import com.bp.xx.framework.ext.setVisible
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.StoreUtils
import com.bp.xx.framework.utils.ToastUtil
import com.bp.xx.framework.utils.UriUtil
import com.bp.xx.framework.utils.kit.FileKit
import com.bp.xx.oldface.statistic.FunctionStatistic
import com.bp.xx.oldface.viewmodel.FaceAgingResultViewModel
import com.bumptech.glide.Glide
import com.cs.bd.commerce.util.AppUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import popup.Popup

class FaceAgingActivity : AlbumBaseActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * works on that same view tree.
     */
    private val binding by lazy {
        ActivityFaceAgingBinding.inflate(layoutInflater)
    }

    internal val faceAgingResultViewModel by lazy {
        ViewModelProvider(this)[FaceAgingResultViewModel::class.java]
    }

    /**
     * Uses READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE below it. The same string
     * serves the granted check, the rationale test and the request.
     */
    private val permission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    var mOriginPath: String = ""  //原图路径
    private var mCurrentResultPath: String = ""  //结果图路径
    /**
     * currentAge is the age whose result is on screen. preAge holds the age last requested and is
     * copied into currentAge only when that request succeeds. So after a failed tap the old tile
     * stays selected and the same tile can be tapped again. Both start at 50, matching the tile
     * that setupAgeSelector selects.
     */
    private var currentAge = 50
    private var preAge = 50
    private var mGender: String = "male"

    private lateinit var storePermissionLauncher: ActivityResultLauncher<String>
    /**
     * Set just before opening app settings from the denied-forever sheet, so the next onResume
     * rechecks the permission once and then clears it.
     */
    private var isNavToSetting = false
    private val unlockMap = mutableMapOf<Int, Boolean>()
    private val failCountMap = mutableMapOf<Int, Int>()
    private var isInAdvanceStep = false
    private var cardItemInfo: CardItemInfo? = null
    private lateinit var albumLauncher: ActivityResultLauncher<AlbumBuilder>

    // 男性年龄图标数组
    private val manAgeIcons = arrayOf(
        R.mipmap.icon_man_50,  // 50岁图标
        R.mipmap.icon_man_60,  // 60岁图标
        R.mipmap.icon_man_70   // 70岁图标
    )

    // 女性年龄图标数组
    private val womanAgeIcons = arrayOf(
        R.mipmap.icon_woman_50,  // 50岁图标
        R.mipmap.icon_woman_60,  // 60岁图标
        R.mipmap.icon_woman_70   // 70岁图标
    )

    /**
     * 选择change age
     */
    private fun changeAge(age: Int) {
        // preAge is recorded before the request so that the success branch of generateAgingResult
        // can promote it to currentAge.
        preAge = age
        generateAgingResult(age)
    }

    /**
     *  点击change other pic
     */
    private fun changeOtherPic() {
        // Opens the album with camera capture on and the old_face tab, passing the enum ordinal as
        // a string. The launcher built in initChangeOther receives the result.
        albumLauncher.launch(
            AlbumBuilder(
            isShowCamera = true,
            tabCategory = TabCategory.old_face.ordinal.toString()
        ))
    }

    /**
     * 接受原图和结果图路径等参数
     */
    private fun collectArgument() {
        intent.extras?.let {
            // Missing extras fall back to empty paths and no advance step. start lowercases the
            // gender, and setupAgeSelector treats only the exact string "male" as male.
            mOriginPath = it.getString(ARGS_ORIGIN_IMG_PATH, "")
            mCurrentResultPath = it.getString(ARGS_RESULT_IMG_PATH, "")
            mGender = it.getString(ARGS_GENDER, "Male")
            isInAdvanceStep = it.getBoolean(ARGS_IS_IN_Advance_STEP, false)
            cardItemInfo =
                it.getParcelable(ARGS_CARD_ITEM_INFO)
        }
        Log.d(TAG, "collectArgument FaceAgingActivity ")
        Log.d(TAG, "collectArgument mOriginPath=[$mOriginPath] ")
        Log.d(TAG, "collectArgument mDefaultResultPath=[$mCurrentResultPath]")
        Log.d(TAG, "collectArgument mGender[$mGender]")

        // Marks the starting age, 50, in unlockMap.
        unlockMap.put(currentAge, true)
    }

    /**
     * 生成变老结果图并处理loading状态
     */
    private fun generateAgingResult(age: Int) {
        setLoadingStatus(true)
        lifecycleScope.launch {
            // The request runs as a child of this lifecycle-bound coroutine, so it is cancelled if
            // the activity is destroyed.
            val request = async {
                faceAgingResultViewModel.fullGenerateAgingResult(this@FaceAgingActivity, mOriginPath, age, this@FaceAgingActivity)
            }
            // Waiting is capped at 30 000 ms. On timeout resultPath is null and the failure toast
            // shows. The timeout cancels only the await, not the async child, so a result that
            // arrives later is never displayed.
            val resultPath = withTimeoutOrNull(30_000) {
                request.await()
            }
            // Loading is cleared before branching so that every outcome, timeout included, hides
            // it.
            setLoadingStatus(false)

            if (resultPath.isNullOrEmpty()) {
                Log.d(TAG, "变老结果返回失败")
                ToastKit.showToast(CommonR.string.DC_request_fail)
            } else {
                // A result of exactly "1" gets a different tip than a null or empty result. In
                // both failure cases neither the image nor the age state changes.
                if (resultPath == "1") {
                  Log.d(TAG, "变老结果返回失败")
                    ToastKit.showToast(CommonR.string.effect_pep_tip)
                }else{
                    Log.d(TAG, "变老结果返回")
                    mCurrentResultPath = resultPath
                    // The new result replaces the image and the original is hidden, so the screen
                    // shows the new age. Example: tapping 60 while at 50 sets preAge to 60; on
                    // success currentAge becomes 60 and llAvater60 is selected.
                    val bmp = BitmapFactory.decodeFile(mCurrentResultPath)
                    binding.ivResult.setImageBitmap(bmp)
                    binding.ivOrigin.setVisible(false)
                    currentAge = preAge
                    selectAge(currentAge)
                }
            }
        }
    }

    /**
     * 从设置页返回后检查存储权限
     */
    private fun handleReqStorePermission() {
        // Runs on every onResume but acts only after a trip to settings. The flag is cleared first
        // so a later resume does not save again.
        if (isNavToSetting) {
            isNavToSetting = false
            if (hasPermissions(
                    this@FaceAgingActivity,
                    permission
                )
            ) {
                savePhoto()
            } else {
                ToastUtil.showToast("保存失败，需要存储权限")
            }
        }
    }

    private fun initChangeOther(){
        // Created in onCreate, and changeOtherPic relies on it being initialized before any click.
        albumLauncher = ProcessNavigator.buildLauncher(this)
    }

    /**
     * 保存图片权限申请
     */
    private fun initPermission() {
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity starts. A grant saves at once; a refusal shows the failure toast.
        storePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    savePhoto()
                } else {
                    ToastUtil.showToast("保存失败，需要存储权限")
                }
            }
    }

    private fun initialization() {
        // collectArgument must run before setupUi, which reads the paths and the gender it fills
        // in.
        FunctionStatistic.functionResultView("1")
        collectArgument()
    }

    /**
     * 保存图片
     */
    private fun savePhoto() {
        setLoadingStatus(true)
        // On IO the result file is copied into DCIM under its own file name and the gallery is
        // told to refresh. After a one-second delay, back on Main, loading is cleared and the
        // success toast shown.
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName = FileKit.getFileName(mCurrentResultPath)
            val outPath = FileKit.getDCIMFile().absolutePath + File.separator + fileName
            val newFile = FileKit.copyFileCheckPermission(
                this@FaceAgingActivity,
                mCurrentResultPath,
                outPath
            )
            Log.e(TAG, "savePhoto: outPath=$newFile")
            UriUtil.notifyAlbumRefresh(this@FaceAgingActivity, newFile)
            delay(1_000)
            withContext(Dispatchers.Main) {
                setLoadingStatus(false)
                ToastUtil.showToast("保存成功", true)
            }
        }
    }

    /**
     * 设置年龄显示状态
     */
    private fun selectAge(age: Int) {
        // All three tiles are cleared first, so exactly one ends selected for 50, 60 or 70, and
        // none for any other age.
        binding.llAvater50.isSelected = false
        binding.llAvater60.isSelected = false
        binding.llAvater70.isSelected = false
        when (age) {
            50 -> binding.llAvater50.isSelected = true
            60 -> binding.llAvater60.isSelected = true
            70 -> binding.llAvater70.isSelected = true
        }
    }

    /**
     * 设置年龄选择图片
     */
    private fun setupAgeSelector() {
        binding.llAvater50.isSelected = true
        // Icon indexes 0, 1 and 2 map to the 50, 60 and 70 tiles.
        val ageIcons = if (mGender == "male") manAgeIcons else womanAgeIcons
        binding.ivAvater50.setImageBitmap(ContextCompat.getDrawable(this, ageIcons[0])?.toBitmap())
        binding.ivAvater60.setImageBitmap(ContextCompat.getDrawable(this, ageIcons[1])?.toBitmap())
        binding.ivAvater70.setImageBitmap(ContextCompat.getDrawable(this, ageIcons[2])?.toBitmap())
    }

    /**
     * 设置图像预览
     */
    private fun setupImagePreview() {
        // The result is decoded synchronously from mCurrentResultPath, while Glide loads the
        // original asynchronously from mOriginPath.
        val bmp = BitmapFactory.decodeFile(mCurrentResultPath)
        binding.ivResult.setImageBitmap(bmp)
        Glide.with(this)
            .load(File(mOriginPath))
            .into(binding.ivOrigin)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListener() {
        // 保存
        binding.btnSave.setOnClickListener {
            FunctionStatistic.functionResultClick("4", "1")
            // If permission is granted, save now. If a rationale should be shown, offer the sheet
            // that asks again. If it was never asked for, ask. Otherwise use the sheet that sends
            // the user to app settings.
            if (hasPermissions(
                    this@FaceAgingActivity, permission
                )
            ) {
                savePhoto()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permission
                )
            ) {
                showPermission(false)
            } else if (!StoreUtils.getBoolean("is_store_permission_requested", false)) {
                StoreUtils.putBoolean("is_store_permission_requested", true)
                storePermissionLauncher.launch(permission)
            } else if (AppUtils.isXiaoMi()) {
                showPermission(true)
            } else {
                showPermission(true)
            }
        }

        // 此图变老不满意，选择下一张
        binding.btnBack.setOnClickListener {
            FunctionStatistic.functionResultClick("1", "1")
            changeOtherPic()
        }

        // 返回
        binding.llHome.setOnClickListener {
            FunctionStatistic.functionResultClick("2", "1")
            finish()
        }

        // 按住对比原图，松开显示结果图
        binding.ivContrast.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                // Down and move show the original, and any other action, such as up or cancel,
                // restores the result. Returning true consumes the gesture so the view keeps
                // receiving the move and up events.
                MotionEvent.ACTION_DOWN -> {
                    showEffectPreview(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    showEffectPreview(false)
                }
                else -> {
                    showEffectPreview(true)
                }
            }
            return@setOnTouchListener true
        }

        // 换图重试
        binding.llChangePic.setOnClickListener {
            // Records in StoreUtils that this retry path was used before opening the album.
            StoreUtils.putBoolean("is_advance_cli_change_retry", true)
            FunctionStatistic.functionResultClick("3", "1")
            changeOtherPic()
        }
        binding.rlAging50.setOnClickListener {
            // Tapping the age already shown does nothing. Because currentAge changes only on
            // success, a failed age can be retried.
            if (currentAge == 50) return@setOnClickListener
            changeAge(50)
        }
        binding.rlAging60.setOnClickListener {
            if (currentAge == 60) return@setOnClickListener
            changeAge(60)
        }
        binding.rlAging70.setOnClickListener {
            if (currentAge == 70) return@setOnClickListener
            changeAge(70)
        }

    }

    /**
     * The lambda ignores its Resources argument and reads the flavor flag from the activity's own
     * resources.
     */
    override val detectDarkMode: (Resources) -> Boolean
        get() = { resources.getBoolean(FlavorsR.bool.flavor_status_is_dark) }

    private fun setupUi() {
        setupImagePreview()
        setupAgeSelector()
        setupListener()
    }

    private fun showEffectPreview(isShowEffect: Boolean) {
        // Exactly one of the two images is visible at a time.
        binding.ivOrigin.setVisible(!isShowEffect)
        binding.ivResult.setVisible(isShowEffect)
    }

    private fun showPermission(isDeniedForever: Boolean) {
        if (isDeniedForever) {
            val deniedForeverBottomSheet = PermissionDeniedForeverBottomSheet(this@FaceAgingActivity)
            // isNavToSetting is set before leaving for settings so that handleReqStorePermission
            // rechecks on return.
            deniedForeverBottomSheet.setOnNavSetting {
                isNavToSetting = true
                startActivity(this.appDetailSettingIntent())
                deniedForeverBottomSheet.dismiss()
            }
            // Both sheets use the same popup settings: dismissed on an outside touch, shown over a
            // translucent black mask, and destroyed on dismiss.
            Popup.Builder(this@FaceAgingActivity)
                .dismissOnTouchOutside(true)
                .maskColor(0xB3000000.toInt())
                .destroyOnDismiss(true)
                .asCustom(deniedForeverBottomSheet)
                .show()
        } else {
            val deniedBottomSheet = PermissionDeniedBottomSheet(this@FaceAgingActivity)
            // Asks again through the same launcher, whose callback saves on grant.
            deniedBottomSheet.setOnReqPermission {
                storePermissionLauncher.launch(permission)
                deniedBottomSheet.dismiss()
            }
            Popup.Builder(this@FaceAgingActivity)
                .dismissOnTouchOutside(true)
                .maskColor(0xB3000000.toInt())
                .destroyOnDismiss(true)
                .asCustom(deniedBottomSheet)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: content view first, then the arguments, then the UI that reads them, then
        // the launchers.
        setContentView(binding.root)
        LogUtils.e(TAG, "FaceAgingActivity-onCreate")
        initialization()
        setupUi()
        initChangeOther()
        initPermission()
    }

    override fun onResume() {
        super.onResume()
        // Completes a save that was waiting on a return from app settings.
        handleReqStorePermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e(TAG, "FaceAgingActivity-onDestroy")
    }

    companion object {
        private const val ARGS_ORIGIN_IMG_PATH = "args_origin_img_path"
        private const val ARGS_RESULT_IMG_PATH = "args_result_img_path"
        private const val ARGS_GENDER = "args_gender"
        const val TAG = "FaceAgingActivity"
        private const val ARGS_IS_IN_Advance_STEP = "args_is_in_advance_step"
        private const val ARGS_CARD_ITEM_INFO = "args_card_item_info"

        /**
         * Starts this screen with the extras that collectArgument reads. The gender is lowercased
         * with the default locale before it is stored.
         */
        fun start(
            context: Activity,
            originPath: String,
            resultPath: String,
            gender: String,
            isInAdvanceStep: Boolean = false,
            cardItemInfo: CardItemInfo?
        ) {
            context.startActivity(Intent(context, FaceAgingActivity::class.java).apply {
                putExtra(ARGS_ORIGIN_IMG_PATH, originPath)
                putExtra(ARGS_RESULT_IMG_PATH, resultPath)
                putExtra(ARGS_GENDER, gender.lowercase(Locale.getDefault()))
                putExtra(ARGS_IS_IN_Advance_STEP, isInAdvanceStep)
                putExtra(ARGS_CARD_ITEM_INFO, cardItemInfo)
            })
        }
    }
}
