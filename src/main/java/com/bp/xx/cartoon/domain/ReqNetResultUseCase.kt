/*
 * Requests a styled result image for a picture and style code, returning its URL, or null on
 * failure. invoke switches to the IO dispatcher, logs the request and calls process. process turns
 * the cartoonApi callback into a suspension: the callback reports statistics for the outcome and
 * resumes the caller.
 */
package com.bp.xx.cartoon.domain

import android.content.Context
import com.bp.xx.cartoon.http.cartoonApi
import com.bp.xx.common.app.appGlobalScope
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.oldface.statistic.FunctionStatistic
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReqNetResultUseCase(
    private  val TAG: String = "ReqNet",
    private  val tab: String = "4",
) {
    suspend operator fun invoke(
        context: Context,
        imgUrl: String,
        styleCode: Int,

        ): String? {
        return withContext(Dispatchers.IO) {
            LogUtils.d(
                TAG,
                "【接口请求】开始请求发色接口"
            )
            process(
                context,
                imageUrl = imgUrl,
                styleCode
            )
        }
    }

    suspend fun process(
        context: Context,
        imageUrl: String,
        styleCode: Int,

        ): String? {
        // The caller stays suspended until the cartoonApi callback runs. The request is launched
        // in appGlobalScope, not in the caller's scope.
        return suspendCoroutine { continuation ->
            appGlobalScope.launch(Dispatchers.IO) {
                 cartoonApi(
                    context,
                    imgUrl = imageUrl,
                     styleCode,
                ) {

                    val resultImgUrl: String? = it.dataObj?.result_url
                    // With no error object this becomes the text "null", because toString on a
                    // null receiver returns "null".
                    val msg: String = it.error?.message.toString()
                    // A missing result_url counts as failure whatever the error holds. Only this
                    // branch also reports functionResult.
                    if (resultImgUrl == null) {  //接口失败
                        FunctionStatistic.functionReturn("2", msg, "2")
                        FunctionStatistic.functionResult("2", "2", "2")
                        continuation.resume(null)
                    } else {
                        FunctionStatistic.functionReturn("1", "", "2")
                        continuation.resume(resultImgUrl)
                    }
                }
            }
        }
    }
}
