/*
 * Runs the face-aging pipeline for one image: upload to OSS, a political-content check, a request
 * for the aged result, then a download to local storage. fullGenerateAgingResult runs on
 * Dispatchers.IO, and each step needs the previous step's non-null result, so the first failure
 * ends the run early. The four use cases are created once per view model and share TAG.
 * detectFaceFeature works on its own, separate from the pipeline.
 */
package com.bp.xx.youngFace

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

class YoungFaceResultViewModel(application: Application) : AndroidViewModel(application) {

    private val uploadToOssUseCase = UploadToOssUseCase(TAG)
    private val reqNetResultUseCase = ReqNetResultUseCase(TAG)
    private val downloadFileUseCase = DownloadFileUseCase(TAG)
    private val pepDetectionUseCase = PepDetectionUseCase(TAG)

    companion object {
        private const val TAG = "FaceYoungResultViewModel"
    }

    /**
     * 获取耗时
     */
    private fun getSpendTime(stepTime: Long): Float {
        // Whole elapsed seconds as a Float, for example 2500 ms gives 2.5.
        return (System.currentTimeMillis() - stepTime) / 1000f
    }

    /**
     * 检测人脸特征
     */
    suspend fun detectFaceFeature(context: Context, filePath: String): FaceFeature? {
        // The compressed copy is decoded, not the original, so face detection runs on the smaller
        // image.
        val compressedImageFile = Compressor.compress(context, File(filePath))
        val bitmap = BitmapFactory.decodeFile(compressedImageFile.toString())
        val faceFeatures = FaceAppUtil.getInstance().getFaceFeatures(bitmap)
        var faceFeature: FaceFeature? = null
        // A null or empty result gives null; when several faces are found, only the first is
        // returned.
        if (faceFeatures != null && faceFeatures.isNotEmpty()) {
            Timber.v("FaceAppUtil") { "face feature ${faceFeatures.size}" }
            faceFeature = faceFeatures.first()
        }
        return faceFeature
    }

    /**
     * 生成年龄
     * return:
     *       "":    生成失败
     *       "1":   图片涉政
     *       其它：  生成的图片地址
     */
    suspend fun fullGenerateAgingResult(context: Context, localImagePath: String, targetAge: Int, owner: LifecycleOwner): String = withContext(Dispatchers.IO) {
        LogUtils.i(TAG, "生成变老结果网络请求开始")
        LogUtils.i(TAG, "请求参数:localImagePath = $localImagePath")
        LogUtils.i(TAG, "请求参数:targetAge = $targetAge")

        // Taken once, so every log below reports time since the upload began, not per step.
        val stepTime = System.currentTimeMillis()
        //1、将图片上传到oss
        val uploadResponse = uploadToOssUseCase(context, localImagePath)
        if (uploadResponse == null) {
            LogUtils.d(TAG, "【结果】上传图片失败，总耗时[${getSpendTime(stepTime)}]")
            // Only the upload failure reports a statistic; later failures only log.
            FunctionStatistic.functionResult("2", "1", "2")
            return@withContext ""
        }
        //2、上传成功后检查
        val hasPep = pepDetectionUseCase(uploadResponse)
        LogUtils.i(TAG, "检查涉政 结果：$hasPep")
        if (hasPep) {
            // "1" differs from "" (failure), so callers must test for it before treating the
            // result as a path.
            return@withContext "1"
        }
        //3、生成变老结果
        val agingResultUrl = reqNetResultUseCase(context, uploadResponse, targetAge)
        if (agingResultUrl == null) {
            LogUtils.d(TAG, "请求年龄，总耗时[${getSpendTime(stepTime)}]")
            return@withContext ""
        }
        //4、下载文件到本地
        val downloadDir = downloadFileUseCase(agingResultUrl, owner)
        if (downloadDir == null) {
            LogUtils.d(TAG, "【结果】下载失败，总耗时[${getSpendTime(stepTime)}]")
            return@withContext ""
        }
        LogUtils.d(TAG, "【结果】生成结果成功，总耗时[${getSpendTime(stepTime)}]")
        LogUtils.d(TAG, "【结果】路径[${downloadDir}]")
        // Success returns the local path produced by the download use case.
        return@withContext downloadDir
    }

}
