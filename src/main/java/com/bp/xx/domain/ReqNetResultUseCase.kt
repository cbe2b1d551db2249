/*
 * Sends an image URL and a target age to faceApiAging and returns the resulting URL, or null, as a
 * suspending call. invoke moves to the IO dispatcher, logs, and delegates to process. process
 * bridges the callback into the caller's coroutine and records statistics for each outcome.
 */
package com.bp.xx.domain

import android.content.Context
import com.bp.xx.common.app.appGlobalScope
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.oldface.http.faceApiAging
import com.bp.xx.oldface.statistic.FunctionStatistic
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 请求网络处理结果
 */
class ReqNetResultUseCase(private val TAG: String = "ReqNet", private val tab: String = "4") {

    suspend operator fun invoke(context: Context, imgUrl: String, targetAge: Int): String? =
        withContext(Dispatchers.IO) {
            LogUtils.d(TAG, "【接口请求】开始请求发色接口")
            process(context, imgUrl, targetAge)
        }

    suspend fun process(context: Context, ossUrl: String, targetAge: Int): String? {
        return suspendCoroutine { continuation ->
            appGlobalScope.launch(Dispatchers.IO) {
                // The caller stays suspended until this callback runs, because only the callback
                // resumes the continuation.
                faceApiAging(context, ossUrl, targetAge, null) {
                    val resultUrl = it.dataObj?.result_url
                    // toString() on a null message yields the text "null", so the failure
                    // statistic always receives a string.
                    val errMessage = it.error?.message.toString()
                    // A non-null result_url counts as success and records one functionReturn.
                    // Otherwise the code records both functionReturn and functionResult, then
                    // returns null to the caller.
                    if (resultUrl != null) {
                        FunctionStatistic.functionReturn("1", "", "2")
                        continuation.resume(resultUrl)
                    }else{
                        FunctionStatistic.functionReturn("2", errMessage, "2")
                        FunctionStatistic.functionResult("2", "2", "2")
                        continuation.resume(null)
                    }
                }
            }
        }
    }
}
