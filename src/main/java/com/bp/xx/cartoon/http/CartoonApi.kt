/*
 * Sends a POST to the instruct_pix2pix endpoint with an image URL and a style number. The
 * response's data object is parsed into CartoonReportDTO through ApiCommonCallback and delivered
 * to resultNotify.
 */
package com.bp.xx.cartoon.http

import android.content.Context
import android.util.Log

import com.bp.xx.cartoon.been.GeniusHttpBean
import com.bp.xx.cartoon.been.cartoon.CartoonReportDTO
import com.bp.xx.cartoon.config.ApiConfigCartoon
import com.bp.xx.cartoon.http.retrofit.BaseRequest

import org.json.JSONObject

fun cartoonApi(context: Context,imgUrl:String, style:Int,resultNotify: (GeniusHttpBean<CartoonReportDTO?>)->Unit) {
    val relativeUrl = "/api/public/v1/graphics/instruct_pix2pix"
    Log.i("cartoon","relativeUrl: ${relativeUrl}")
    val url = ApiConfigCartoon.getUrl(relativeUrl)

    Log.i("cartoon","url: ${url}")
    Log.i("cartoon","imgUrl: ${imgUrl}")
    val payload = JSONObject().apply {
        // The payload sends async as 0 along with the image URL and style.
        put("async", 0)
        put("image_url", imgUrl)
        put("style", style)

    }
    val cb = ApiCommonCallback(CartoonReportDTO::class.java, resultNotify)
    // Passing false for refresh selects cache_both caching, and the request has a 30-second
    // timeout.
    ApiCommonHttpRequest(url, BaseRequest.HttpMethod.post, relativeUrl, payload,false, 30)
        .setCallback(cb)
        .enqueue(context)
}
