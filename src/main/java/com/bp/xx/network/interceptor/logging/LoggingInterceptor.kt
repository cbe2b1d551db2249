/*
 * OkHttp interceptor that writes each call to Logcat: one entry before the request goes on and one
 * after the answer arrives, with the amount of detail set by the Level. The Builder defaults to
 * BASIC at INFO, under the tags Request and Response.
 */
package com.bp.xx.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Ordered from least to most detail; the interceptor compares levels by this order.
 */
enum class Level { NONE, BASIC, HEADERS, BODY }

/**
 * Logs each request under the request tag and its answer under the response tag, at the log
 * priority given to log(): the line only (BASIC), with headers (HEADERS), with bodies (BODY).
 */
class LoggingInterceptor private constructor(
    private val level: Level,
    private val priority: Int,
    private val requestTag: String,
    private val responseTag: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // NONE skips all logging and timing.
        if (level == Level.NONE) return chain.proceed(request)
        val sent = StringBuilder("${request.method} ${request.url}")
        if (level >= Level.HEADERS) sent.append('\n').append(request.headers)
        // The request body is written into a separate buffer and read back as UTF-8 text for the
        // log.
        if (level == Level.BODY) request.body?.let { body ->
            sent.append('\n').append(Buffer().also { body.writeTo(it) }.readUtf8())
        }
        Log.println(priority, requestTag, sent.toString())
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Elapsed time in whole milliseconds, covering the rest of the chain; 250,400,000 ns gives
        // 250 ms.
        val got = StringBuilder("${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        if (level >= Level.HEADERS) got.append('\n').append(response.headers)
        // peekBody copies up to 1 MiB without consuming the answer, so the caller can still read
        // the body; longer bodies appear cut off in the log.
        if (level == Level.BODY) got.append('\n').append(response.peekBody(1024 * 1024).string())
        Log.println(priority, responseTag, got.toString())
        return response
    }

    class Builder {
        private var level = Level.BASIC
        private var priority = Log.INFO
        private var requestTag = "Request"
        private var responseTag = "Response"
        fun setLevel(level: Level) = apply { this.level = level }
        fun log(priority: Int) = apply { this.priority = priority }
        fun request(tag: String) = apply { requestTag = tag }
        fun response(tag: String) = apply { responseTag = tag }
        fun build() = LoggingInterceptor(level, priority, requestTag, responseTag)
    }
}
