/*
 * Drives a face-analysis screen. It detects the gender of a face in a compressed copy of the
 * chosen image. On organic installs it then requests a gender-swapped image at once; on other
 * installs it first asks the UI to show an unlock panel. The result request uploads the image,
 * runs PepDetectionUseCase, calls the swap service and downloads the output, posting a statistic
 * for each outcome. The image path and gender are stored between faceDetect and getResult, so
 * faceDetect must run first; results reach the UI through the retry modal, the anime flag and a
 * one-shot effects channel.
 */
package com.bp.xx.genderSwap.feature.faceAnalyze

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.business.statistic.Art104
import com.bp.xx.cartoon.domain.UploadToOssUseCase
import com.bp.xx.domain.DownloadFileUseCase
import com.bp.xx.domain.PepDetectionUseCase
import com.bp.xx.faceDetect.FaceAppUtil
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.widget.compose.ModalState
import com.bp.xx.framework.widget.compose.ModalValue
import com.bp.xx.genderSwap.domain.ReqNetResultUseCase
import com.bp.xx.genderSwap.network.payload.GenderSwapType
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u4.FaceFeature
import u4.FaceFeature.Gender

class FaceAnalyzeViewModel : ViewModel() {

    companion object {
        const val TAG = "FaceAnalyzeViewModel"
    }

    /**
     * One-shot events for the UI: NavToResult carries the swap direction and both image paths, and
     * ShowUnlockPanel asks for the unlock panel.
     */
    sealed interface FaceAnalyzeEffects {
        data class NavToResult(
            val desireGender: Int,
            val originPath: String,
            val resultPath: String
        ) : FaceAnalyzeEffects

        data object ShowUnlockPanel : FaceAnalyzeEffects
    }

    /**
     * Gender of the first detected face, set by faceDetect; it is null when no face was found,
     * which getDesireGender maps to ToFemale.
     */
    private var mGender: Gender? = null

    //展示遮罩及动画
    private val isShowAnimeState = mutableStateOf(true)

    /**
     * Backed by Compose state, so a composable that reads it recomposes when setShowAnime changes
     * it.
     */
    val isShowAnime: Boolean
        get() = isShowAnimeState.value
    val retryModalState = ModalState(ModalValue.Hidden)

    /**
     * A default rendezvous Channel: send suspends until a collector receives, and receiveAsFlow
     * hands each effect to one collector only.
     */
    private val _effects = Channel<FaceAnalyzeEffects>()
    val effects: Flow<FaceAnalyzeEffects>
        get() = _effects.receiveAsFlow()

    private val uploadToOssUseCase: UploadToOssUseCase =
        UploadToOssUseCase(TAG)
    private val pepDetectionUseCase: PepDetectionUseCase =
        PepDetectionUseCase(TAG)
    private val reqNetResultUseCase: ReqNetResultUseCase =
        ReqNetResultUseCase(TAG)
    private val downloadFileUseCase: DownloadFileUseCase =
        DownloadFileUseCase(TAG)

    /**
     * Image path saved by faceDetect and reused by getResult; it stays empty until faceDetect
     * runs.
     */
    private var mImgPath = ""

    /**
     * 分析人脸特征
     */
    private suspend fun detectFaceFeature(context: Context, imgPath: String): FaceFeature? {

        // Detection runs on a compressed copy, not the original file, and the decoded bitmap goes
        // straight to getFaceFeatures.
        val compressedImageFile = Compressor.compress(context, File(imgPath))
        val bitmap = BitmapFactory.decodeFile(compressedImageFile.toString())

        val features = FaceAppUtil.getInstance().getFaceFeatures(bitmap)
        return if (features == null || features.isEmpty()) {
            null
        } else {

            LogUtils.d("FaceAppUtil", "face feature ${features.size}")

            // Only the first feature is used, even when several faces are found.
            features[0]
        }
    }

    /**
     * Picks the opposite gender: Male gives ToFemale and Female gives ToMale, while null or any
     * other value falls back to ToFemale.
     */
    private fun getDesireGender(mGender: Gender?): Int {
        return when (mGender) {
            Gender.Male -> GenderSwapType.ToFemale
            Gender.Female -> GenderSwapType.ToMale
            else -> GenderSwapType.ToFemale
        }
    }

    private fun getSpendTime(stepTime: Long): Float {
        // Elapsed seconds since stepTime, e.g. a start 2500 ms ago gives 2.5.
        return (System.currentTimeMillis() - stepTime).toFloat() / 1000
    }

    //结果接口耗时
    private suspend fun reqGenderSwap(
        context: Context,
        imgPath: String,
        desireGender: Int,
        owner: LifecycleOwner
    ): String? {
        // Returns the local result path on success, null when any step fails, or the marker "1"
        // when the pep check is positive, and getResult tells these apart. Each failure posts
        // result "2" with a step code: "1" for upload, "2" for the swap request and "3" for the
        // download.
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            val ossPath = uploadToOssUseCase(context, imgPath)
            if (ossPath == null) {
                LogUtils.d(
                    TAG,
                    "【结果】上传图片失败，总耗时[${getSpendTime(startTime)}]"
                )

                statisticFunctionResult("2", "1")

                return@withContext null
            } else {
                val hasPep = pepDetectionUseCase.invoke(ossPath)
                LogUtils.i(TAG, "检查涉政 结果：$hasPep")
                // A positive check returns before any statistic is posted.
                if (hasPep) {
                    return@withContext "1"
                }
                val resultPath = reqNetResultUseCase.invoke(
                    ossPath, desireGender
                )
                if (resultPath == null) {
                    LogUtils.d(
                        TAG,
                        "【结果】请求性别转换接口失败，总耗时[${getSpendTime(startTime)}]"
                    )

                    statisticFunctionResult("2", "2")

                    return@withContext null
                }
                val localPath = downloadFileUseCase(resultPath, owner)
                if (localPath == null) {

                    LogUtils.d(
                        TAG,
                        "【结果】下载失败，总耗时[${getSpendTime(startTime)}]"
                    )

                    statisticFunctionResult("2", "3")

                    return@withContext null
                } else {
                    LogUtils.d(
                        TAG,
                        "【结果】生成结果成功，总耗时[${getSpendTime(startTime)}]"
                    )
                    LogUtils.d(TAG, "【结果】路径[$localPath]")
                    statisticFunctionResult("1")
                    return@withContext localPath
                }
            }
        }
    }

    private fun setShowAnime(showAnime: Boolean) {
        isShowAnimeState.value = showAnime
    }


    /**
     * Posts a function_result event; errorMsg is null on success.
     */
    private fun statisticFunctionResult(result: String, errorMsg: String? = null) {
        Art104.post104(
            "function_result",
            result,
            errorMsg,
            "4"
        )
    }

    fun faceDetect(context: Context, owner: LifecycleOwner, imgPath: String) {
        // The 3 s delay and face detection run concurrently, so the animation lasts at least 3 s
        // even when detection finishes sooner. The wait is the longer of the two.
        viewModelScope.launch(Dispatchers.Default) {
            mImgPath = imgPath
            //人脸分析
            val waitForAnalyze = async {
                delay(3000)
            }
            val faceFeatureAsync = async {
                detectFaceFeature(context, imgPath)
            }
            val faceFeature = faceFeatureAsync.await()
            waitForAnalyze.await()
            mGender = faceFeature?.gender()
            Log.d(TAG, "detectFaceFeature(): mGender=${mGender}")
            // Organic installs go straight to getResult. Others hide the animation and wait for
            // the unlock panel, which leads back through onUnlockFunc.
            if (BuySdkHelper.isOrganic()) {
                Log.d(TAG, "自然，进行下一步")
                getResult(context, owner)
            } else {
                Log.d(TAG, "买量，展示广告解锁页")
                setShowAnime(false)
                _effects.send(FaceAnalyzeEffects.ShowUnlockPanel)
            }
        }
    }

    fun getResult(context: Context, owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.Default) {
            //请求结果

            val desireGender = getDesireGender(mGender)

            // Reads mImgPath and mGender as faceDetect left them; without a prior faceDetect the
            // path is empty and the direction defaults to ToFemale.
            val imageTargetPath = reqGenderSwap(
                context, mImgPath, desireGender, owner
            )
            when {
                // The marker "1" from reqGenderSwap shows the retry modal with retry turned off,
                // switching to Main first.
                imageTargetPath == "1" -> {
                    withContext(Dispatchers.Main) {
                        retryModalState.setRetry(false)
                        retryModalState.show()
                    }
                }

                // A null or empty path shows the modal with whatever retry setting it already has.
                imageTargetPath.isNullOrEmpty() -> {
                    retryModalState.show()
                }

                else -> {
                    // Suspends until the UI collects the effect, since the channel has no buffer.
                    _effects.send(
                        FaceAnalyzeEffects.NavToResult(
                            desireGender = desireGender,
                            originPath = mImgPath,
                            resultPath = imageTargetPath
                        )
                    )
                }
            }
        }
    }

    fun onUnlockFunc(context: Context, lifecycleOwner: LifecycleOwner) {
        // Turns the animation back on before requesting the result, because faceDetect turned it
        // off on the unlock path.
        setShowAnime(true)
        getResult(context, lifecycleOwner)
    }
}
