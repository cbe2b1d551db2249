/*
 * Turns a local photo into a cartoonized image through a remote pipeline, and separately extracts
 * the first face feature from a photo. fullCartoonResult switches to the IO dispatcher and calls
 * the use cases in a fixed order: upload the image, run the sensitivity check on the uploaded
 * path, request the cartoon, then download the result. Each step runs only when the previous one
 * produced a value. Every exit except the sensitive one logs the total elapsed time.
 * detectFaceFeature compresses the photo, decodes it, runs face detection and keeps the first
 * face.
 */
package com.bp.xx.cartoon

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import com.bp.xx.domain.DownloadFileUseCase
import com.bp.xx.cartoon.domain.PepDetectionUseCase
import com.bp.xx.cartoon.domain.ReqNetResultUseCase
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

class CartoonResultViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "CartoonResultViewModel"
    }

    /**
     * Each use case is created once per view model instance, and all of them receive the same TAG.
     */
    private val uploadToOssUseCase: UploadToOssUseCase = UploadToOssUseCase(TAG)
    private val reqNetResultUseCase: ReqNetResultUseCase = ReqNetResultUseCase(TAG)
    private val downloadFileUseCase = DownloadFileUseCase(TAG)
    private val pepDetectionUseCase: PepDetectionUseCase = PepDetectionUseCase(TAG)

    /**
     * Returns the elapsed seconds since start as a float; for example, a start 2500 ms ago gives
     * 2.5.
     */
    fun getSpendTime(start: Long): Float = (System.currentTimeMillis() - start) / 1000F

    /**
     * The bitmap is decoded from the compressed copy, not the original file. The function does not
     * switch dispatchers, so compression and decoding run on the caller's context.
     */
    suspend fun detectFaceFeature(context: Context, originalPath: String): FaceFeature? = run {
        val compressedImageFile = Compressor.compress(context, File(originalPath))
        val bitmap = BitmapFactory.decodeFile(compressedImageFile.toString())
        val faceFeatures = FaceAppUtil.getInstance().getFaceFeatures(bitmap)
        // isNullOrEmpty covers both a null list and an empty one, so index 0 is always present
        // here. Any faces after the first are ignored.
        if (!faceFeatures.isNullOrEmpty()) {
            Timber.v("FaceAppUtil") { "face feature ${faceFeatures.size}" }
            faceFeatures[0]
        } else null
    }

    /**
     * 生成卡通结果：涉政返回"1"，失败返回空串，成功返回本地结果路径
     *
     * @param context
     * @param localImagePath
     * @param cartoonStyle
     */
    suspend fun fullCartoonResult(
        context: Context,
        localImagePath: String,
        cartoonStyle: Int,
        owner: LifecycleOwner
    ): String = withContext(Dispatchers.IO) {
        // The start time is captured before the upload, so every logged duration covers the whole
        // pipeline up to that exit.
        val start = System.currentTimeMillis()
        LogUtils.i(TAG, "生成卡通结果网络请求开始")
        LogUtils.i(TAG, "请求参数:localImagePath = $localImagePath")
        LogUtils.i(TAG, "请求参数:cartoon style = $cartoonStyle")
        // A null OSS path means the upload failed. The statistic event is recorded only for this
        // failure.
        val ossPath = uploadToOssUseCase(context, localImagePath)
        if (ossPath == null) {
            LogUtils.d(TAG, "【结果】上传图片失败，总耗时[${getSpendTime(start)}]")
            FunctionStatistic.functionResult("2", "1", "2")
            ""
        } else {
            // 检查是否涉政用图
            val sensitiveResult = pepDetectionUseCase(ossPath)
            LogUtils.i(TAG, "检查涉政 结果：$sensitiveResult")
            // A true result returns before any cartoon request is made, so a flagged image is
            // never sent for styling.
            if (sensitiveResult) {
                "1"
            } else {
                // The request uses the uploaded OSS path, not the local file, together with the
                // style.
                val resultPath = reqNetResultUseCase(context, ossPath, cartoonStyle)
                if (resultPath == null) {
                    LogUtils.d(TAG, "请求卡通，总耗时[${getSpendTime(start)}]")
                    ""
                } else {
                    // 下载结果图片到本地
                    val currCartoonResult = downloadFileUseCase(resultPath, owner)
                    // A failed download returns the same empty string as the other failures, so
                    // the caller cannot tell from the return value which step failed.
                    if (currCartoonResult == null) {
                        LogUtils.d(TAG, "【结果】下载失败，总耗时[${getSpendTime(start)}]")
                        ""
                    } else {
                        LogUtils.d(TAG, "【结果】生成结果成功，总耗时[${getSpendTime(start)}]")
                        LogUtils.d(TAG, "【结果】路径[$currCartoonResult]")
                        // On success, the returned value is the local path produced by the
                        // download use case.
                        currCartoonResult
                    }
                }
            }
        }
    }
}
