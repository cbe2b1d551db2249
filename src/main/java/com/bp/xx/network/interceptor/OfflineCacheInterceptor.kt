/*
 * OkHttp interceptor that, when the connectivity monitor reports no connection, rewrites the
 * request so that only the cache may answer it. With a connection, the request passes through
 * unchanged. The Builder requires the application context and otherwise defaults the staleness
 * limit to 24 hours.
 */
package com.bp.xx.network.interceptor

import android.content.Context
import java.util.concurrent.TimeUnit
import network.NetworkMonitor
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network, asks the cache only, accepting answers up to the offline duration old.
 */
class OfflineCacheInterceptor private constructor(
    private val context: Context,
    private val maxStale: Int,
    private val unit: TimeUnit,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // OkHttp answers an only-if-cached request that the cache cannot serve with a 504 instead
        // of going to the network.
        if (!NetworkMonitor.getInstance(context).isConnected) {
            request = request.newBuilder()
                .cacheControl(CacheControl.Builder().onlyIfCached().maxStale(maxStale, unit).build())
                .build()
        }
        return chain.proceed(request)
    }

    class Builder {
        private var context: Context? = null
        private var maxStale = 24
        private var unit = TimeUnit.HOURS
        fun setApplicationContext(context: Context) = apply { this.context = context.applicationContext }
        fun setMaxOfflineCacheDuration(duration: Int) = apply { maxStale = duration }
        fun setOfflineCacheTimeUnit(unit: TimeUnit) = apply { this.unit = unit }
        /**
         * build throws IllegalStateException if setApplicationContext was not called first.
         */
        fun build() = OfflineCacheInterceptor(checkNotNull(context) { "setApplicationContext first" }, maxStale, unit)
    }
}
