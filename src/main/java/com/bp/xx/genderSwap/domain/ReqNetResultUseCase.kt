/*
 * Calls the swap endpoint on the IO dispatcher and reduces every outcome to a URL or null. Each
 * call reports one success or failure statistic.
 */
package com.bp.xx.genderSwap.domain

import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.genderSwap.network.NetworkModule
import com.bp.xx.genderSwap.network.payload.GenderInfo
import com.bp.xx.genderSwap.network.payload.GenderSwapPayload
import com.bp.xx.oldface.statistic.FunctionStatistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求性别转换结果
 */
class ReqNetResultUseCase(private val TAG: String = "ReqNet", private val tab: String = "4") {

    /**
     * Asks GoCloud to turn the face of the photo at ossPath into desireGender (GenderSwapType);
     * returns the result image's URL, or null on any failure.
     */
    suspend operator fun invoke(ossPath: String, desireGender: Int): String? = withContext(Dispatchers.IO) {
        LogUtils.d(TAG, "【接口请求】开始请求性别转换接口")
        var errMessage: String
        val resultUrl = try {
            val response = NetworkModule.providerGoCloudApiService()
                .genderSwap(GenderSwapPayload(ossPath, listOf(GenderInfo(desireGender))))
            val body = response.body()
            // Built before the success check so that a failure can report the code and message,
            // for example "500|Internal Server Error" when the body is missing.
            errMessage = "${response.code()}|${body?.error_message ?: response.message()}"
            // A URL counts only when the HTTP call succeeded and error_code is 0. Otherwise the
            // result is null, even when a URL is present.
            body?.data?.result_url.takeIf { response.isSuccessful && body?.error_code == 0 }
        } catch (e: Exception) {
            errMessage = e.toString()
            null
        }
        if (resultUrl == null) {
            LogUtils.e(TAG, "【接口请求】性别转换失败 $errMessage")
            FunctionStatistic.functionReturn("2", errMessage, tab)
        } else {
            FunctionStatistic.functionReturn("1", "", tab)
        }
        resultUrl
    }
}
