/*
 * Configures a RepeatableRequest for the cartoon API. On enqueue, it adds api_key, device and a
 * millisecond timestamp, marks the request with an X-Crypto header, attaches the JSON payload and
 * sets cache rules before handing off to the base class. The client it builds adds a call timeout
 * and a ReqSignatureInterceptor keyed with the API secret.
 */
package com.bp.xx.cartoon.http

import android.content.Context

import com.bp.xx.cartoon.config.ApiConfigCartoon
import com.bp.xx.cartoon.http.retrofit.BaseRequest
import com.bp.xx.cartoon.http.retrofit.RepeatableRequest
import com.bp.xx.common.app.AppConfig
import com.bp.xx.network.internalServer.interceptor.ReqSignatureInterceptor

import java.util.concurrent.TimeUnit

import cache.CacheMode

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import org.json.JSONObject

class ApiCommonHttpRequest(url: String?, method: BaseRequest.HttpMethod?, private val relativeUrl: String, private val payload: JSONObject? = null,
                           private val refresh: Boolean = false,
                           private val timeoutSecond: Long = 30) : RepeatableRequest(url, method) {
    val TAG = "ApiCommonHttpRequest"
    init {
        setLog(AppConfig.isDebug)
    }

    companion object {
        private val sApiKey = ApiConfigCartoon.apiKey
        private val sApiSecret = ApiConfigCartoon.apiSecret
        private val sMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    private fun getRequestCache() : BaseRequest.CacheConfig {
        val apiName = relativeUrl
        // The cache key joins the relative path and the payload JSON, so "/a" with {"x":1} gives
        // "/a_{"x":1}", and a null payload gives "/a_null".
        val key = "${apiName}_${payload?.toString()}"
        // A refresh request uses cache_after_net_fail, while a normal request uses cache_both.
        val cacheMode = if (refresh) {
            CacheMode.cache_after_net_fail
        } else {
            CacheMode.cache_both
        }
        // Cached entries carry a max age of 1800 seconds, which is 30 minutes.
        val expire = CacheControl.Builder().maxAge(1800, TimeUnit.SECONDS).build()
        return BaseRequest.CacheConfig(cacheMode, expire, key)
    }

    override fun createClient(context:Context?): OkHttpClient {
        val clientBuilder = super.createClient(context)
        return clientBuilder.newBuilder()
            .callTimeout(timeoutSecond.coerceAtLeast(0), TimeUnit.SECONDS)
            .addInterceptor(ReqSignatureInterceptor().apply { readSignatureKey(sApiSecret) })
            .build()
    }

    override fun enqueue(context: Context?) {
        val deviceString = ApiConfigCartoon.getDeviceString(context)
        val requestTimestamp = System.currentTimeMillis().toString()
        // GET requests get the parameters through addQuery, and other methods get them appended as
        // a query string onto mUrl.
        if (mMethod == BaseRequest.HttpMethod.get) {
            addQuery("api_key", sApiKey)
            addQuery("device", deviceString)
            addQuery("timestamp", requestTimestamp)
        } else {
            mUrl += "?api_key=${sApiKey}&device=${deviceString}&timestamp=${requestTimestamp}"
        }
        addHeader("X-Crypto", "des")
        payload?.let {
            setRequestBody(RequestBody.create(sMediaType, it.toString()))
        }
        setRequestCache(getRequestCache())
        // All parameters, headers, body and cache settings must be in place before the base class
        // sends the request.
        super.enqueue(context)
    }
}
