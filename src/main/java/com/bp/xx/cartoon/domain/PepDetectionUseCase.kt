/*
 * Checks an image URL through a repository flow and returns whether it came back verified. invoke
 * moves to the IO dispatcher, logs the request and hands off to detect. detect collects the flow
 * in the app-wide scope and keeps the caller suspended until the collector resumes it with the
 * emitted flag.
 */
package com.bp.xx.cartoon.domain

import com.bp.xx.common.app.appGlobalScope
import com.bp.xx.common.pepdetection.Repository
import com.bp.xx.framework.utils.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PepDetectionUseCase(
    private  val TAG: String = "PepDetection",
    private  val tab: String = "5",
) {
    suspend operator fun invoke(
        imgUrl: String,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            LogUtils.d(
                TAG,
                "【接口请求】开始请求涉政接口"
            )
           detect(
                imageUrl = imgUrl
            )
        }
    }

    suspend fun detect(
        imageUrl: String
    ): Boolean {
        // The caller resumes only once the flow emits a value. The collection runs in
        // appGlobalScope, so cancelling the caller does not cancel it.
        return suspendCoroutine { continuation ->
            appGlobalScope.launch(Dispatchers.IO) {
                Repository.pepDetection (
                    imageUrl = imageUrl,
                ).collect {
                    try {
                        continuation.resume(it.isVerified)
                    } catch (e: Exception) {
                        // Fall back to "not verified" when the response can't be read
                        continuation.resume(false)
                    }
                }

            }
        }
    }


}
