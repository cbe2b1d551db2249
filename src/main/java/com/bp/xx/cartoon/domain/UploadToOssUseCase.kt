/*
 * Compresses an image file and uploads the compressed copy through OssService, returning the
 * resulting URL or null when the upload callback gives no URL. The work runs on Dispatchers.IO,
 * and the callback-based upload is bridged into the suspending call with
 * suspendCancellableCoroutine. Each upload outcome is logged with its elapsed time and reported
 * through statisticFuncUpload, tagged with the tab value.
 */
package com.bp.xx.cartoon.domain

import android.content.Context

import com.bp.xx.business.statistic.Art104
import com.bp.xx.common.oss.OssService
import com.bp.xx.framework.ext.resumeSafe
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.framework.utils.kit.FileKit

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class UploadToOssUseCase(private val TAG: String = "uploadFile", private val tab:String="4") {

    fun statisticFuncUpload(result: String, errorCode: String? = null) {
        // A null errorCode reaches Art104 as the literal string "null", because Kotlin's toString
        // on a null receiver returns that text.
        Art104.post104("function_upload", result, errorCode.toString(),tab)
    }

    private fun stepTime(lastStepTime: Long):Float{
        // Converts elapsed milliseconds to seconds, so an elapsed 1500 ms is logged as 1.5.
        return (System.currentTimeMillis()-lastStepTime) / 1000.0f
    }

    suspend operator fun invoke(context: Context, filePath: String): String? = withContext(Dispatchers.IO){
        LogUtils.d(TAG,"【上传】开始压缩图片")
        var lastStepTime = System.currentTimeMillis()
        val compressFile = Compressor.compress(context, File(filePath))
        LogUtils.d(TAG,"【上传】压缩图片完成，耗时[${stepTime(lastStepTime)}]")

        LogUtils.d(TAG, "【上传】调用oss上传接口")
        val compressFilePath = compressFile.absolutePath
        // Resetting the start time here keeps compression time out of the upload timing.
        lastStepTime = System.currentTimeMillis()
        return@withContext suspendCancellableCoroutine { continuation ->
            OssService.getInstance().uploadImage(compressFilePath, FileKit.getFileNameExcludeSuffix(compressFilePath),
                true) { url, errorCode ->
                if (url == null) {
                    LogUtils.e(TAG, "【上传】图片上传失败，耗时[${stepTime(lastStepTime)}]")
                    // Failure is reported as "2" together with the callback's error code.
                    statisticFuncUpload("2",errorCode)
                    continuation.resumeSafe(null)
                } else {
                    LogUtils.d(TAG, "【上传】图片上传成功，耗时[${stepTime(lastStepTime)}]")
                    LogUtils.d(TAG, "【上传】图片上传成功，oss_url=$url")
                    // Success is reported as "1" with no error code.
                    statisticFuncUpload("1")
                    continuation.resumeSafe(url)
                }
            }
        }
    }
}
