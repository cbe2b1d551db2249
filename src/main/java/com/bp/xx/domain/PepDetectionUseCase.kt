/*
 * Checks an image URL through the repository's pepDetection flow and gives back one Boolean.
 * invoke moves to the IO dispatcher, logs, and calls detect. detect collects the flow in the
 * app-wide scope and resumes the suspended caller from inside the collector.
 */
package com.bp.xx.domain

import com.bp.xx.common.app.appGlobalScope
import com.bp.xx.common.pepdetection.Repository
import com.bp.xx.framework.utils.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 涉政检测
 */
class PepDetectionUseCase (private val TAG: String = "PepDetection", private val tab: String = "5") {

    suspend operator fun invoke(imgUrl: String): Boolean = withContext(Dispatchers.IO) {
        LogUtils.d(TAG, "【接口请求】开始请求涉政接口")
        detect(imgUrl)
    }

    suspend fun detect(imageUrl: String): Boolean {
        return suspendCoroutine { continuation ->
            appGlobalScope.launch(Dispatchers.IO) {
                Repository.pepDetection(imageUrl).collect { info ->
                    try {
                        // If isVerified() throws, the catch resumes with false, so the caller gets
                        // false instead of an exception.
                        continuation.resume(info.isVerified())
                    } catch (e: Exception) {
                        continuation.resume(false)
                    }
                }
            }
        }
    }

}
