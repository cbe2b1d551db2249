/*
 * Provides shared networking parts: an OkHttp builder with 30-second call and read timeouts and a
 * disk cache, a logging interceptor, online and offline cache interceptors, and a Moshi converter
 * with Date and BigDecimal adapters. init must run first, because the cache and the offline
 * interceptor read application, which is lateinit and throws if read before it is set. The lazy
 * properties build each part once, on first access, under a lock. provideBaseHttpClientBuilder
 * returns a new builder and a new Cache on every call.
 */
package com.bp.xx.network.di

import adapter.DateAdapter
import android.app.Application
import android.content.Context
import com.bp.xx.framework.utils.moshi.MoshiBigDecimalAdapter
import com.bp.xx.network.interceptor.OfflineCacheInterceptor
import com.bp.xx.network.interceptor.OnlineCacheInterceptor
import com.bp.xx.network.interceptor.logging.Level
import com.bp.xx.network.interceptor.logging.LoggingInterceptor
import com.squareup.moshi.Moshi
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

object CommonNetworkModule {
    private const val TAG = "NetworkTag"
    const val MAX_OFFLINE_CACHE_DURATION: Int = 24 //最大离线缓存24小时
    const val CALL_TIME_OUT = 30L//默认调用超时时间
    const val READ_TIME_OUT = 30L//默认读取超时时间
    const val Interceptor_request="Interceptor_request"//默认网络请求参数
    const val Interceptor_response="Interceptor_response"//默认网络响应参数

    internal lateinit var application: Application

    private fun provideHttpCache(): Cache {
        // The size is in bytes: 10 × 1024 × 1024 = 10,485,760, kept under the app's cache
        // directory.
        return Cache(application.cacheDir, 10L * 1024 * 1024)
    }


    /**
     * Built with Level.NONE and the two tag constants above for requests and responses.
     */
    internal fun provideLogInterceptor(): LoggingInterceptor = LoggingInterceptor.Builder()
        .setLevel(Level.NONE)
        .log(5)
        .request(Interceptor_request)
        .response(Interceptor_response)
        .build()

    fun provideBaseHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS) // 请求超时
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)// 数据读取超时
            .cache(provideHttpCache())
    }

    /**
     * Configured with 24 and TimeUnit.HOURS, so the offline limit is 24 hours.
     */
    internal fun provideOfflineCacheInterceptor(): OfflineCacheInterceptor =
        OfflineCacheInterceptor.Builder()
            .setApplicationContext(application)
            .setMaxOfflineCacheDuration(MAX_OFFLINE_CACHE_DURATION)
            .setOfflineCacheTimeUnit(TimeUnit.HOURS)
            .build()

    internal fun provideOnlineCacheInterceptor(): OnlineCacheInterceptor =
        OnlineCacheInterceptor.Builder()
            .setMaxCacheTimeDuration(1800)
            .build()

    fun provideMoshiConverter(): MoshiConverterFactory {
        return MoshiConverterFactory.create(
            Moshi.Builder()
                .add(Date::class.java, DateAdapter())
                .add(MoshiBigDecimalAdapter)
                .build()
        )
    }

    /**
     * 初始化
     * @param context 应用上下文
     * @return [Unit]
     */
    fun init(context: Context) {
        // runBlocking holds the calling thread until loadModules returns, and application is
        // assigned before loadModules receives it.
        runBlocking {
            application = getApplication(context)
            loadModules(application)
        }
    }

    /** 网络日志拦截器*/
    val loggingInterceptor: LoggingInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { provideLogInterceptor() }

    /**离线缓存拦截器*/
    val offlineCacheInterceptor: OfflineCacheInterceptor by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { provideOfflineCacheInterceptor() }

    /**在线缓存拦截器*/
    val onlineCacheInterceptor: OnlineCacheInterceptor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        provideOnlineCacheInterceptor()
    }

    /**Moshi 转换器*/
    val moshiConverter: MoshiConverterFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built once here; calling provideMoshiConverter directly creates a fresh factory each
        // time.
        provideMoshiConverter()
    }
}
