/*
 * OkHttp interceptor that rewrites each response's caching headers so that OkHttp's cache keeps
 * the response for a set time.
 */
package com.bp.xx.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks answers from the network as cacheable for the given number of seconds.
 */
class OnlineCacheInterceptor private constructor(private val maxAgeSeconds: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAgeSeconds")
            .build()

    class Builder {
        // The default of 0 yields max-age=0, so an answer is stale at once.
        private var maxAgeSeconds = 0
        fun setMaxCacheTimeDuration(seconds: Int) = apply { maxAgeSeconds = seconds }
        fun build() = OnlineCacheInterceptor(maxAgeSeconds)
    }
}
