/*
 * Runs face-aging generation for a local image and reads face features from images. Generation
 * runs on the IO dispatcher in a fixed order: upload the image, check the returned key with the
 * detection use case, request a result for the target age, then download it. Each step stops the
 * chain on failure. Each use case is created once per view model with the shared TAG, and every
 * timing log measures seconds from a single start time.
 */
package com.bp.xx.oldface.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import com.bp.xx.domain.DownloadFileUseCase
import com.bp.xx.domain.PepDetectionUseCase
import com.bp.xx.domain.ReqNetResultUseCase
import com.bp.xx.cartoon.domain.UploadToOssUseCase
import com.bp.xx.faceDetect.FaceAppUtil
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.Timber
import com.bp.xx.oldface.statistic.FunctionStatistic
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u4.FaceFeature

class FaceAgingResultViewModel(
    application: Application
): AndroidViewModel(application) {

    companion object{
        private const val TAG = "FaceAgingResultViewModel"
    }

    private val uploadToOssUseCase = UploadToOssUseCase(TAG)
    private val reqNetResultUseCase = ReqNetResultUseCase(TAG)
    private val downloadFileUseCase = DownloadFileUseCase(TAG)
    private val pepDetectionUseCase = PepDetectionUseCase(TAG)
    /**
     * Gives elapsed seconds as a fraction. For example, a start 2500 ms ago gives 2500 / 1000 =
     * 2.5.
     */
    private fun getSpendTime(start: Long): Float {
        return (System.currentTimeMillis() - start).toFloat() / 1000
    }

    /**
     * Compresses the image first, then decodes the compressed file, whose toString yields its
     * path. Returns the first detected face, or null when the feature list is null or empty.
     */
    suspend fun detectFaceFeature(context: Context, filePath: String): FaceFeature? {
        return Compressor.compress(context, File(filePath)).run {
            val bitmap = BitmapFactory.decodeFile(this.toString())
            FaceAppUtil.getInstance().getFaceFeatures(bitmap).run {
                if (isNullOrEmpty()) null
                else {
                    Timber.v("FaceAppUtil") { "face feature ${this.size}" }
                    this[0]
                }
            }
        }
    }

    suspend fun fullGenerateAgingResult(
        context: Context,
        localImagePath: String,
        targetAge: Int,
        owner: LifecycleOwner,
    ): String = withContext(Dispatchers.IO) {
        LogUtils.i(TAG, "生成变老结果网络请求开始")
        LogUtils.i(TAG, "请求参数:localImagePath = $localImagePath")
        LogUtils.i(TAG, "请求参数:targetAge = $targetAge")
        val costTimeBegin = System.currentTimeMillis()
        // 上传至服务器
        val reqImageKey = uploadToOssUseCase.invoke(context, localImagePath)
        // Upload failure is the only branch that also reports a function_result event. Like the
        // later failures, it returns the empty string.
        if (null == reqImageKey) {
            LogUtils.d(TAG, "【结果】上传图片失败，总耗时[${getSpendTime(costTimeBegin)}]")
            FunctionStatistic.functionResult("2", "1", "2")
            return@withContext ""
        }

        val hasPep = pepDetectionUseCase.invoke(reqImageKey)
        LogUtils.i(TAG, "检查涉政 结果：$hasPep")
        // A positive check returns "1" instead of a path, so callers must test for "1" and ""
        // before treating the result as a file path.
        if (hasPep) {
            return@withContext "1"
        }

        // 请求得到结果
        val reqResultUrl = reqNetResultUseCase.invoke(context, reqImageKey, targetAge)
        if (null == reqResultUrl) {
            LogUtils.d(TAG, "请求年龄，总耗时[${getSpendTime(costTimeBegin)}]")
            return@withContext ""
        }

        // 下载至本地
        val reqLocalPath = downloadFileUseCase.invoke(reqResultUrl, owner)
        if (null == reqLocalPath) {
            LogUtils.d(TAG, "【结果】下载失败，总耗时[${getSpendTime(costTimeBegin)}]")
            return@withContext ""
        }
        LogUtils.d(TAG, "【结果】生成结果成功，总耗时[${getSpendTime(costTimeBegin)}]")
        LogUtils.d(TAG, "【结果】路径[$reqLocalPath]")
        return@withContext reqLocalPath
    }
}
