/*
 * Asks the server whether an image URL is flagged, as a cold Flow that runs the blocking call on
 * the IO dispatcher. Each collection sends a fresh POST and emits one result.
 */
package com.bp.xx.common.pepdetection

import com.bp.xx.flavors.configs.ConfigServer
import com.bp.xx.framework.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The content check (api/v1/pep_detection under ConfigServer.BASE_URL).
 */
object Repository {
    private const val TAG = "PepDetection"
    /**
     * Built on first use and shared by every call.
     */
    private val client by lazy { OkHttpClient() }

    /** Emits exactly one answer; when the check can't be reached or read, the image is not flagged. */
    fun pepDetection(imageUrl: String): Flow<PepDetectionResult> = flow {
        val flagged = try {
            val body = JSONObject().put("image_url", imageUrl).toString().toRequestBody("application/json".toMediaType())
            val request = Request.Builder().url("${ConfigServer.BASE_URL}api/v1/pep_detection").post(body).build()
            // execute blocks the thread, which flowOn(Dispatchers.IO) keeps off the caller's
            // dispatcher; use closes the response.
            client.newCall(request).execute().use {
                // Expects a body of the form {"data": {"is_verified": bool}}. A missing field or a
                // non-JSON body throws and lands in the catch.
                JSONObject(it.body!!.string()).getJSONObject("data").getBoolean("is_verified")
            }
        } catch (e: Exception) {
            LogUtils.w(TAG, "content check not answered: $e")
            // Every failure, whether from the network or from parsing, yields false.
            false
        }
        emit(PepDetectionResult(flagged))
    }.flowOn(Dispatchers.IO)
}
