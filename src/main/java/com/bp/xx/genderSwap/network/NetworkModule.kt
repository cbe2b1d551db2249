/*
 * Builds Retrofit services for two backends from device details collected once in init. init fills
 * the two device payloads and two cache interceptors; each provider method then turns its device
 * payload into JSON for a query parameter, stacks header, query, signature and logging
 * interceptors on the shared base OkHttp builder, and returns a service bound to that backend's
 * base URL. init must run before either provider method, because both read lateinit fields and
 * would throw UninitializedPropertyAccessException otherwise.
 */
package com.bp.xx.genderSwap.network

import android.content.Context


import com.bp.xx.common.app.AppConfig
import com.bp.xx.common.data.network.NetworkDeviceUtils
import com.bp.xx.flavors.configs.ConfigGoCloud
import com.bp.xx.flavors.configs.ConfigGraphics
import com.bp.xx.framework.ext.toJson
import com.bp.xx.framework.utils.DeviceInfoUtils
import com.bp.xx.framework.utils.NetworkUtils
import com.bp.xx.framework.utils.TimeUtils
import com.bp.xx.genderSwap.network.api.GoCloudApi
import com.bp.xx.genderSwap.network.api.GraphicsApi
import com.bp.xx.genderSwap.network.payload.GoCloudDevice
import com.bp.xx.genderSwap.network.payload.GraphicsDeviceInfo
import com.bp.xx.network.di.CommonNetworkModule
import com.bp.xx.network.interceptor.OfflineCacheInterceptor
import com.bp.xx.network.interceptor.OnlineCacheInterceptor
import com.bp.xx.network.internalServer.interceptor.ReqHeaderInterceptor
import com.bp.xx.network.internalServer.interceptor.ReqQueryParamInterceptor
import com.bp.xx.network.internalServer.interceptor.ReqSignatureInterceptor

import locale.LocaleUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Device description for the graphics backend; it is serialized to JSON and passed through
     * getEncryptDeviceString with ConfigGraphics.SECRET_KEY to form the device query parameter.
     */
    private lateinit var graphicsDeviceInfo: GraphicsDeviceInfo

    /**
     * Device description for the GoCloud backend; unlike the graphics one it also carries country
     * and language, and its JSON goes through getDeviceString with no key.
     */
    private lateinit var goCloudDevice: GoCloudDevice

    private lateinit var offlineCacheInterceptor: OfflineCacheInterceptor

    private lateinit var onlineCacheInterceptor: OnlineCacheInterceptor

    /**
     * Takes a Context so package name, Android ID, network type and locale can be read; calling it
     * again rebuilds all four fields from the current values.
     */
    fun init(context: Context) {
        val packageName = context.packageName
        val versionCode = AppConfig.getVersionCode()
        val deviceBrand = DeviceInfoUtils.getDeviceBrand()
        val netWorkTypeName = NetworkUtils.getNetWorkTypeName(context)
        val androidID = DeviceInfoUtils.getAndroidID(context)
        graphicsDeviceInfo = GraphicsDeviceInfo(
            pkgname = packageName,
            version_number = versionCode,
            type = 1,
            phone_model = deviceBrand,
            net_type = netWorkTypeName,
            device_id = androidID
        )
        goCloudDevice = GoCloudDevice(
            pkg_name = context.packageName,
            country = LocaleUtils.getCountry(context),
            version_number = AppConfig.getVersionCode(),
            phone_model = DeviceInfoUtils.getDeviceBrand(),
            device_id = DeviceInfoUtils.getAndroidID(context),
            type = 1,
            net_type = NetworkUtils.getNetWorkTypeName(context),
            lang = LocaleUtils.getLanguage(context)
        )
        // The offline limit is CommonNetworkModule.MAX_OFFLINE_CACHE_DURATION counted in hours,
        // because of the time unit set on the next call.
        offlineCacheInterceptor = OfflineCacheInterceptor.Builder()
            .setApplicationContext(
                context
            )
            .setMaxOfflineCacheDuration(CommonNetworkModule.MAX_OFFLINE_CACHE_DURATION)
            .setOfflineCacheTimeUnit(TimeUnit.HOURS)
            .build()
        onlineCacheInterceptor = OnlineCacheInterceptor.Builder()
            .setMaxCacheTimeDuration(1800)
            .build()
    }

    /**
     * Requests from this service carry a JSON content type, an X-Crypto header, api_key, the
     * encrypted device string and a timestamp, then pass the signature interceptor loaded with
     * ConfigGraphics.API_SECRET.
     */
    private fun providerGraphicsApiService(): GraphicsApi {
        val headerInterceptor = ReqHeaderInterceptor()
        headerInterceptor.addHead("Content-Type", "application/json")
        headerInterceptor.addHead("X-Crypto", "des")
        val signatureInterceptor = ReqSignatureInterceptor()
        signatureInterceptor.readSignatureKey(
            ConfigGraphics.API_SECRET
        )
        val queryParamInterceptor = ReqQueryParamInterceptor()
        queryParamInterceptor.addQueryParam("api_key", ConfigGraphics.API_KEY)
        queryParamInterceptor.addQueryParam(
            "device",
            NetworkDeviceUtils.getEncryptDeviceString(
                ConfigGraphics.SECRET_KEY,
                graphicsDeviceInfo.toJson()
            )
        )
        queryParamInterceptor.addQueryParam("timestamp", TimeUtils.getCurrentTime().toString())
        // OkHttp runs application interceptors in the order added, so the signature interceptor
        // sees the request after headers and query parameters are attached, and logging runs after
        // the signature step.
        val httpClient = CommonNetworkModule.provideBaseHttpClientBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(queryParamInterceptor)
            .addInterceptor(signatureInterceptor)
            .addInterceptor(CommonNetworkModule.loggingInterceptor)
            .build()
        return Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(CommonNetworkModule.moshiConverter)
            .baseUrl(ConfigGraphics.BASE_URL)
            .build()
            .create(GraphicsApi::class.java)
    }

    /**
     * Same interceptor order as the graphics service, but with no X-Crypto header, a millisecond
     * timestamp from System.currentTimeMillis, and the device JSON passed through getDeviceString
     * without a key.
     */
    fun providerGoCloudApiService(): GoCloudApi {
        val headerInterceptor = ReqHeaderInterceptor()
        headerInterceptor.addHead("Content-Type", "application/json")
        val signatureInterceptor = ReqSignatureInterceptor()
        signatureInterceptor.readSignatureKey(
            ConfigGoCloud.API_SECRET
        )
        val queryParamInterceptor = ReqQueryParamInterceptor()
        queryParamInterceptor.addQueryParam("api_key", ConfigGoCloud.API_KEY)
        queryParamInterceptor.addQueryParam(
            "timestamp",
            System.currentTimeMillis().toString()
        )
        queryParamInterceptor.addQueryParam("device", NetworkDeviceUtils.getDeviceString(goCloudDevice.toJson()))
        val httpClient = CommonNetworkModule.provideBaseHttpClientBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(queryParamInterceptor)
            .addInterceptor(signatureInterceptor)
            .addInterceptor(CommonNetworkModule.loggingInterceptor)
            .build()
        return Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(CommonNetworkModule.moshiConverter)
            .baseUrl(ConfigGoCloud.BASE_URL)
            .build()
            .create(GoCloudApi::class.java)
    }

}
