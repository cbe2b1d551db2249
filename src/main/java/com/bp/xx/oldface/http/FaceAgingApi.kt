/*
 * Builds the JSON body for the face aging call and sends it with ApiCommonHttpRequest's enqueue;
 * ApiCommonCallback parses the answer as CartoonReportDTO and hands it to resultNotify.
 */
package com.bp.xx.oldface.http

import android.content.Context
import android.util.Log

import com.bp.xx.cartoon.been.GeniusHttpBean
import com.bp.xx.cartoon.been.cartoon.CartoonReportDTO
import com.bp.xx.cartoon.config.ApiConfigCartoon
import com.bp.xx.cartoon.http.ApiCommonCallback
import com.bp.xx.cartoon.http.ApiCommonHttpRequest
import com.bp.xx.cartoon.http.retrofit.BaseRequest

import org.json.JSONObject

/**
 * The face photo at imgUrl aged (or made younger) to targetAge by the graphics API; the answer's
 * data holds result_url. gender, when known, goes with the request.
 */
fun faceApiAging(context: Context, imgUrl: String, targetAge: Int, gender: String?, resultNotify: (GeniusHttpBean<CartoonReportDTO?>) -> Unit) {
    val relativeUrl = "/api/public/v1/graphics/face_aging"
    // The relative path is used twice: ApiConfigCartoon joins it to the base for the URL, and the
    // request also receives it alone as its own argument.
    val url = ApiConfigCartoon.getUrl(relativeUrl)
    Log.i("faceAging", "url: $url imgUrl: $imgUrl targetAge: $targetAge")
    val payload = JSONObject().apply {
        put("async", 0)
        put("image_url", imgUrl)
        put("target_age", targetAge)
        // A null gender leaves the key out of the body instead of sending null.
        gender?.let { put("gender", it) }
    }
    ApiCommonHttpRequest(url, BaseRequest.HttpMethod.post, relativeUrl, payload, false, 30)
        .setCallback(ApiCommonCallback(CartoonReportDTO::class.java, resultNotify))
        .enqueue(context)
}
