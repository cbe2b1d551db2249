/*
 * Displays a younger-looking version of a chosen photo, lets the user switch between three target
 * ages, compare the result with the original, pick another picture, and save the result to the
 * gallery. The companion start packs the image paths, gender and card info into intent extras, and
 * onCreate reads them back before building the UI. Tapping an age asks YoungFaceResultViewModel
 * for a new image, waiting up to 30 seconds; a usable path replaces the shown result and the
 * selected age. Saving goes through a chain of permission checks, and onResume re-checks the
 * permission when the user comes back from the system settings page.
 */
package com.bp.xx.youngFace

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
import com.bp.xx.camera.oldFace.databinding.ActivityYoungAgingBinding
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
import com.bumptech.glide.Glide
import com.cs.bd.commerce.util.SystemUtil
import popup.Popup
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class YoungFaceActivity : AlbumBaseActivity() {
    /**
     * Inflated lazily; first touched by setContentView in onCreate, so every later binding access
     * reuses the same view tree.
     */
    private val binding: ActivityYoungAgingBinding by lazy { ActivityYoungAgingBinding.inflate(layoutInflater) }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance is returned for the
     * activity's whole lifetime, including across configuration changes.
     */
    internal val youngFaceResultViewModel: YoungFaceResultViewModel by lazy { ViewModelProvider(this)[YoungFaceResultViewModel::class.java] }

    /**
     * Source photo for every generation request; set only from the intent extras, empty if the key
     * is missing.
     */
    internal var mOriginPath = ""
    /**
     * Path of the image currently shown as the result; savePhoto copies this file, and each
     * successful generation replaces it.
     */
    private var mCurrentResultPath = ""
    private var isInAdvanceStep: Boolean = false

    /**
     * currentAge is the age whose image is on screen, while preAge is the age last requested;
     * currentAge is only overwritten after a successful result, so a failed or timed-out request
     * leaves the old selection in place. Both start at 5, matching the first selector that
     * setupAgeSelector marks.
     */
    private var currentAge = 5
    private var preAge = 5

    /**
     * Compared case-sensitively with "male" in setupAgeSelector; start lowercases the value it
     * passes, so "Male" arrives as "male".
     */
    private var mGender: String = "male"
    private var cardItemInfo: CardItemInfo? = null

    // 记录每个年龄段是否已经解锁
    private val unlockMap = mutableMapOf<Int, Boolean>()

    private val failCountMap = mutableMapOf<Int, Int>()

    /**
     * Indexed 0, 1, 2 for the ages 5, 10 and 18, in the same order as the three selector views;
     * womanAgeIcons follows the same order.
     */
    private val manAgeIcons = arrayOf(
            R.mipmap.icon_man_5,
            R.mipmap.icon_man_10,
            R.mipmap.icon_man_18
    )

    private val womanAgeIcons = arrayOf(
            R.mipmap.icon_woman_5,
            R.mipmap.icon_woman_10,
            R.mipmap.icon_woman_18
    )

    /**
     * 切换年龄
     * @param age 目标年龄
     */
    private fun changeAge(age: Int) {
        // Only the request is recorded here; generateAgingResult copies preAge into currentAge
        // once an image comes back.
        preAge = age
        generateAgingResult(age)
    }


    private fun changeOtherPic() {
        // Opens the album with the camera entry enabled; the tab is tagged with the young_face
        // ordinal as a string, and the pick is handled by the launcher built in initChangeOther.
        val builder = AlbumBuilder(isShowCamera = true, tabCategory = TabCategory.young_face.ordinal.toString())
        albumLauncher.launch(builder)
    }

    /**
     * Set just before opening the app settings page, so that the next onResume knows to re-check
     * the storage permission; cleared there.
     */
    private var isNavToSetting = false
    private lateinit var albumLauncher: ActivityResultLauncher<AlbumBuilder>
    private lateinit var storePermissionLauncher: ActivityResultLauncher<String>
    /**
     * On Android 13 and later, image access needs READ_MEDIA_IMAGES; older versions ask for
     * WRITE_EXTERNAL_STORAGE.
     */
    private val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }


    /**
     * 收集 传入的参数
     */
    private fun collectArgument() {
        // 收集 传入的参数
        intent.extras?.let {
            // Missing keys fall back to the given defaults, so the paths become empty strings
            // rather than null.
            mOriginPath = it.getString(ARGS_ORIGIN_IMG_PATH, "")
            mCurrentResultPath =
                    it.getString(ARGS_RESULT_IMG_PATH, "")
            mGender = it.getString(ARGS_GENDER, "Male")
            isInAdvanceStep = it.getBoolean(ARGS_IS_IN_Advance_STEP,false)
            cardItemInfo =
                    it.getParcelable(ARGS_CARD_ITEM_INFO)
        }

        Log.d(TAG, "collectArgument mOriginPath=[${mOriginPath}] ")
        Log.d(TAG, "collectArgument mDefaultResultPath=[${mCurrentResultPath}]")
        Log.d(TAG, "collectArgument mGender[${mGender}]")

        // Marks the starting age, 5, as unlocked.
        unlockMap[currentAge] = true
    }


    private fun generateAgingResult(age: Int) {
        // The loading state is turned on before the coroutine starts and turned off after the
        // await finishes or times out, whichever comes first.
        setLoadingStatus(true)
        lifecycleScope.launch {
            // 超过30s 返回为空
            val path = async {
                youngFaceResultViewModel.fullGenerateAgingResult(this@YoungFaceActivity, mOriginPath, age, this@YoungFaceActivity)
            }.let {
                // withTimeoutOrNull yields null after 30,000 ms, which then takes the failure
                // branch below just like an empty path.
                withTimeoutOrNull(30 * 1000L) {
                    it.await()
                }
            }
            setLoadingStatus(false)
            // The string "1" is treated as its own failure and shows effect_pep_tip. A null or
            // empty path, for example after the 30-second timeout, shows DC_request_fail instead.
            if (!path.isNullOrEmpty() && path != "1") {
                Log.d(TAG, "变年轻结果返回")
                mCurrentResultPath = path
                val bitmap = BitmapFactory.decodeFile(mCurrentResultPath)
                binding.ivResult.setImageBitmap(bitmap)
                // Hides the original so the new result is visible, in case it was left showing.
                binding.ivOrigin.setVisible(false)
                this@YoungFaceActivity.currentAge = preAge
                selectAge(this@YoungFaceActivity.currentAge)
            } else {
                Log.d(TAG, "变年轻结果返回失败")
                ToastKit.showToast(if (path == "1") CommonR.string.effect_pep_tip else CommonR.string.DC_request_fail)
            }
        }
    }


    /**
     * The returned lambda ignores its parameter and reads the flavor's boolean resource from this
     * activity's resources.
     */
    override val detectDarkMode: (resources: Resources) -> Boolean get() {
        return {
            resources.getBoolean(FlavorsR.bool.flavor_status_is_dark)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogUtils.e(TAG, "${TAG}-onCreate")
        // collectArgument must run before setupUi, since the previews and the icon set depend on
        // the paths and gender it fills in; both launchers are registered here in onCreate, before
        // the activity starts.
        initialization()
        setupUi()
        initChangeOther()
        initPermission()
    }


    private fun initialization() {
        FunctionStatistic.functionResultView("2")
        collectArgument()

    }


    private fun setupUi() {
        setupImagePreview()
        setupAgeSelector()
        setupListener()
    }

    private fun setupImagePreview() {
        // decodeFile returns null when the path is empty or unreadable, which leaves the result
        // view blank.
        val bitmap = BitmapFactory.decodeFile(mCurrentResultPath)
        binding.ivResult.setImageBitmap(bitmap)
        Glide.with(this).load(File(mOriginPath)).into(binding.ivOrigin)
    }

    private fun setupAgeSelector() {
        // Pre-selects the age-5 entry to match the initial currentAge.
        binding.llAvater50.isSelected = true
        val ageSelectIcons = if (mGender == "male") manAgeIcons else womanAgeIcons

        val icon50 = ContextCompat.getDrawable(this, ageSelectIcons[0])
        binding.ivAvater50.setImageBitmap(icon50?.toBitmap())
        val icon60 = ContextCompat.getDrawable(this, ageSelectIcons[1])
        binding.ivAvater60.setImageBitmap(icon60?.toBitmap())

        val icon70 = ContextCompat.getDrawable(this, ageSelectIcons[2])
        binding.ivAvater70.setImageBitmap(icon70?.toBitmap())
    }


    /**
     * Wires the buttons to statistics, navigation, saving and age changes; the age handlers ignore
     * taps on the age already shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListener() {
        binding.btnSave.setOnClickListener {
            FunctionStatistic.functionResultClick("4", "2")
            handleSaveClick()
        }
        binding.btnBack.setOnClickListener {
            FunctionStatistic.functionResultClick("1", "2")
            changeOtherPic()
        }
        binding.llHome.setOnClickListener {
            FunctionStatistic.functionResultClick("2", "2")
            this.finish()
        }
        // 按住时显示原图，松开时显示效果图
        binding.ivContrast.setOnTouchListener { _, event ->
            val isShowEffect = when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> true
                else -> false
            }
            showEffectPreview(!isShowEffect)
            true
        }

        binding.llChangePic.setOnClickListener {
            // Persists a flag in StoreUtils under this key every time the change-picture entry is
            // used.
            StoreUtils.putBoolean("is_advance_cli_change_retry", true)
            FunctionStatistic.functionResultClick("3", "2")

            changeOtherPic()
        }
        binding.rlAging50.setOnClickListener {
            // Re-tapping the displayed age would only regenerate the same image, so it returns
            // early.
            if (currentAge == 5) {
                return@setOnClickListener
            }
            changeAge(5)
        }

        binding.rlAging60.setOnClickListener {
            if (currentAge == 10) {
                return@setOnClickListener
            }

            changeAge(10)
        }

        binding.rlAging70.setOnClickListener {
            if (currentAge == 18) {
                return@setOnClickListener
            }

            changeAge(18)
        }


    }


    /**
     * Does nothing unless the user was sent to the settings page; the flag is cleared first so
     * later resumes do not repeat the check or the toast.
     */
    private fun handleReqStorePermission() {
        // 如果是跳转授权页面返回，重新检测是否获得了权限
        if (isNavToSetting) {
            isNavToSetting = false
            if (hasPermissions(this, permission)) {
                savePhoto()
            } else {
                ToastUtil.showToast("保存失败，需要存储权限")
            }
        }
    }


    /**
     * Shows exactly one of the two image views: the result when true, the original when false.
     */
    private fun showEffectPreview(isShowEffect: Boolean) {
        binding.ivOrigin.setVisible(!isShowEffect)
        binding.ivResult.setVisible(isShowEffect)
    }


    /**
     * Checks run in this order: already granted saves at once; a rationale case shows the soft
     * sheet that can re-request; the first request ever goes to the system dialog and records that
     * it was asked; any later case shows the sheet that leads to the settings page.
     */
    private fun handleSaveClick() {
        if (hasPermissions(this, permission)) {
            savePhoto()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showPermission(false)
        } else if (!StoreUtils.getBoolean("is_store_permission_requested", false)) {
            // never asked for yet: the system asks
            StoreUtils.putBoolean("is_store_permission_requested", true)
            storePermissionLauncher.launch(permission)
        } else {
            val isDeniedForever = SystemUtil.isAtLeastR()
            if (isDeniedForever) {
                showPermission(true)
            } else {
                showPermission(true)
            }
        }

    }


    /**
     * The forever-denied sheet sends the user to the app settings and sets isNavToSetting, while
     * the other sheet launches the system permission request again; both are dismissed after
     * acting.
     */
    private fun showPermission(isDeniedForever: Boolean) {
        if (isDeniedForever) {
            val sheet = PermissionDeniedForeverBottomSheet(this)
            sheet.setOnNavSetting {
                isNavToSetting = true
                this.startActivity(appDetailSettingIntent())
                sheet.dismiss()
            }
            // The hex colour literal is a Long in Kotlin, so toInt is needed to pass it as an ARGB
            // int.
            Popup.Builder(this).maskColor(0xB3000000.toInt()).destroyOnDismiss(true).asCustom(sheet).show()
        } else {
            val sheet = PermissionDeniedBottomSheet(this)
            sheet.setOnReqPermission {
                storePermissionLauncher.launch(permission)
                sheet.dismiss()
            }
            Popup.Builder(this).maskColor(0xB3000000.toInt()).destroyOnDismiss(true).asCustom(sheet).show()
        }
    }


    private fun savePhoto() {
        // 调用加载方法
        setLoadingStatus(true)
        // The file copy runs on the IO dispatcher; the UI updates switch back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName = FileKit.getFileName(mCurrentResultPath)
            // The copy keeps the result's file name and is placed directly under the DCIM
            // directory.
            val outPath = FileKit.getDCIMFile().absolutePath + File.separator + fileName

            val newFile = FileKit.copyFileCheckPermission(
                    this@YoungFaceActivity,
                    mCurrentResultPath,
                    outPath
            )
            Log.e(TAG, "savePhoto: outPath=$newFile")
            // Tells the media store about the new file so it shows up in the gallery; the 1,000 ms
            // delay keeps the loading state visible before the success toast.
            UriUtil.notifyAlbumRefresh(this@YoungFaceActivity, newFile)
            delay(1000)
            withContext(Dispatchers.Main) {
                setLoadingStatus(false)
                ToastUtil.showToast("保存成功", true)
            }
        }
    }


    /**
     * Clears all three selectors, then marks the one for 5, 10 or 18; any other age leaves none
     * selected.
     */
    private fun selectAge(age: Int) {
        binding.llAvater50.isSelected = false
        binding.llAvater60.isSelected = false

        binding.llAvater70.isSelected = false

        when (age) {
            5 -> binding.llAvater50.isSelected = true
            10 -> binding.llAvater60.isSelected = true
            18 -> binding.llAvater70.isSelected = true
        }
    }


    private fun initChangeOther() {
        // The album result handling is owned by ProcessYoungNavigator, which receives this
        // activity.
        albumLauncher = ProcessYoungNavigator.buildLauncher(this)
    }

    private fun initPermission() {
        // Registered during onCreate, which the Activity Result API requires before the activity
        // starts. A grant saves immediately, and a denial shows the failure toast.
        storePermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                    if (it) {
                        savePhoto()
                    } else {
                        ToastUtil.showToast("保存失败，需要存储权限")
                    }
                }
    }


    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e(TAG, "${TAG}-onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from any screen, including the settings page opened by the
        // forever-denied sheet.
        handleReqStorePermission()
    }


    companion object {
        const val TAG = "YoungFaceActivity"

        /**
         * 原图路径
         */
        private const val ARGS_ORIGIN_IMG_PATH = "args_origin_img_path"

        /**
         * 效果图路径
         */
        private const val ARGS_RESULT_IMG_PATH = "args_result_img_path"

        /**
         * 性别信息
         */
        private const val ARGS_GENDER = "args_gender"

        /**
         * 从Advance ai 页面来的？
         */
        private const val ARGS_IS_IN_Advance_STEP = "args_is_in_advance_step"

        /**
         * 卡片信息
         */
        private const val ARGS_CARD_ITEM_INFO = "args_card_item_info"

        /**
         * Gender is lowercased with the default locale so that setupAgeSelector's comparison with
         * "male" matches; cardItemInfo may be null and is read back as a Parcelable.
         */
        fun start(
            context: Activity, originPath: String, resultPath: String, gender: String,
            isInAdvanceStep: Boolean = false, cardItemInfo: CardItemInfo?
        ) {
            val intent = Intent(context, YoungFaceActivity::class.java)
            intent.putExtra(ARGS_ORIGIN_IMG_PATH, originPath)
            intent.putExtra(ARGS_RESULT_IMG_PATH, resultPath)
            intent.putExtra(ARGS_GENDER, gender.lowercase(Locale.getDefault()))
            intent.putExtra(ARGS_IS_IN_Advance_STEP, isInAdvanceStep)
            intent.putExtra(ARGS_CARD_ITEM_INFO, cardItemInfo)

            context.startActivity(intent)
        }
    }


}
