/*
 * Keeps the result screen's state and runs its two actions. changeGender uploads the original
 * photo, checks it, asks for the other gender, downloads the answer and puts the new path into
 * states. performSaveImg and onResume make saveImg wait for the storage permission: without it,
 * effects asks the screen for the permission sheet, and isNavToSetting remembers a trip to the
 * app's settings so that the next resume can save. loadingState stays true through either action,
 * and changeGender does nothing while it is set.
 */
package com.bp.xx.genderSwap.feature.result

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bp.xx.cartoon.domain.UploadToOssUseCase
import com.bp.xx.common.R
import com.bp.xx.domain.DownloadFileUseCase
import com.bp.xx.domain.PepDetectionUseCase
import com.bp.xx.framework.ext.hasPermissions
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.ToastUtil
import com.bp.xx.framework.utils.UriUtil
import com.bp.xx.framework.utils.kit.FileKit
import com.bp.xx.genderSwap.domain.ReqNetResultUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The result screen's state: the shown result, the other gender asked for again, and the save to
 * DCIM with its storage permission.
 */
class SwapResultViewModel(desireGender: Int, originPath: String, resultPath: String) : ViewModel() {

    companion object {
        const val TAG = "SwapResultViewModel"

        fun viewModel(desireGender: Int, originPath: String, resultPath: String): ViewModelProvider.Factory =
            viewModelFactory { initializer { SwapResultViewModel(desireGender, originPath, resultPath) } }
    }

    private val _states = MutableStateFlow(SwapResultState(desireGender, originPath, resultPath))
    val states: StateFlow<SwapResultState>
        get() = _states

    /**
     * performSaveImg sets this to true when the system would show no rationale; the screen reads
     * it to choose between asking again and opening settings.
     */
    private val deniedForeverState = mutableStateOf(false)
    val isDeniedForeverState: State<Boolean>
        get() = deniedForeverState

    private val _loadingState = mutableStateOf(false)
    val loadingState: State<Boolean>
        get() = _loadingState

    // Each emission asks the screen to show the permission sheet.
    private val _effects = Channel<Unit>()
    /**
     * The channel is a rendezvous channel, so each send waits in its coroutine until the screen
     * collects it, and each value reaches only one collector.
     */
    val effects: Flow<Unit>
        get() = _effects.receiveAsFlow()

    /**
     * Chosen once per instance by API level: READ_MEDIA_IMAGES from 33 up, WRITE_EXTERNAL_STORAGE
     * below.
     */
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    /**
     * The screen sets this through setNavToSetting before it opens settings; onResume clears it,
     * so only the first resume after that trip acts on it.
     */
    private var isNavToSetting = false

    private val uploadToOssUseCase = UploadToOssUseCase(TAG)
    private val pepDetectionUseCase = PepDetectionUseCase(TAG)
    private val reqNetResultUseCase = ReqNetResultUseCase(TAG)
    private val downloadFileUseCase = DownloadFileUseCase(TAG)

    fun setNavToSetting(navToSetting: Boolean) {
        isNavToSetting = navToSetting
    }

    /**
     * Saves with the permission; without it, the sheet asks again when a rationale is due, or else
     * leads to the app's settings.
     */
    fun performSaveImg(context: Context) {
        if (hasPermissions(context, permission)) {
            // The application context is passed on because saveImg keeps it inside an IO coroutine
            // that can outlive the screen.
            saveImg(context.applicationContext)
            return
        }
        deniedForeverState.value = !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)
        viewModelScope.launch { _effects.send(Unit) }
    }

    /**
     * Back from the app's settings: saves if the permission was turned on there.
     */
    fun onResume(context: Context) {
        if (isNavToSetting) {
            // Cleared before the check, so a later resume with the permission still off shows no
            // second toast.
            isNavToSetting = false
            if (hasPermissions(context, permission)) {
                saveImg(context.applicationContext)
            } else {
                ToastUtil.showToast("保存失败，需要存储权限")
            }
        }
    }

    /**
     * Asks again for the original photo turned into gender; the result replaces the shown one, a
     * flagged photo or a failure leaves it and says why.
     */
    fun changeGender(context: Context, lifecycleOwner: LifecycleOwner, gender: Int) {
        val state = _states.value
        // Asking for the gender already shown, or asking during a load, returns at once; with
        // desireGender 1, a call with gender 1 does nothing.
        if (gender == state.desireGender || _loadingState.value) return
        _loadingState.value = true
        viewModelScope.launch {
            // A null path from the upload skips the check and the request, and ends in the
            // request-fail toast.
            val ossPath = uploadToOssUseCase(context, state.originPath)
            val resultPath = when {
                ossPath == null -> null
                // The flagged case is carried as the string 1, which the when below turns into the
                // tip toast rather than treating it as a path.
                pepDetectionUseCase(ossPath) -> "1"
                else -> reqNetResultUseCase(ossPath, gender)?.let { downloadFileUseCase(it, lifecycleOwner) }
            }
            LogUtils.d(TAG, "changeGender($gender): $resultPath")
            _loadingState.value = false
            // Only a real path changes states, copied from the state that was read when the call
            // began.
            when (resultPath) {
                null -> ToastUtil.showToast(context.getString(R.string.DC_request_fail))
                "1" -> ToastUtil.showToast(context.getString(R.string.effect_pep_tip))
                else -> _states.value = state.copy(desireGender = gender, resultPath = resultPath)
            }
        }
    }

    /**
     * 保存图片到相册
     */
    private fun saveImg(context: Context) {
        _loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val resultPath = _states.value.resultPath
            // The target is the DCIM folder, joined by the separator to the name that
            // FileKit.getFileName takes from the result path.
            val outPath = FileKit.getDCIMFile().absolutePath + File.separator + FileKit.getFileName(resultPath)
            val newFile = FileKit.copyFileCheckPermission(context, resultPath, outPath)
            UriUtil.notifyAlbumRefresh(context, newFile)
            // Waits one second on IO, so the loading indicator stays visible at least that long
            // before the toast appears.
            delay(1_000)
            withContext(Dispatchers.Main) {
                _loadingState.value = false
                ToastUtil.showToast(if (newFile == null) "保存失败" else "保存成功", true)
            }
        }
    }
}
