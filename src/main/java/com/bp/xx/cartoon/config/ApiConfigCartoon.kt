/*
 * Supplies the cartoon requests with a full URL, keys and an encrypted device parameter. getUrl
 * joins the configured host to a path, and getDeviceString builds the device JSON and passes it
 * through NetworkDeviceUtils.
 */
package com.bp.xx.cartoon.config

import android.content.Context
import com.bp.xx.common.app.AppConfig
import com.bp.xx.common.data.network.NetworkDeviceUtils
import com.bp.xx.flavors.configs.ConfigServer
import com.bp.xx.framework.ext.GlobalApp
import com.bp.xx.framework.utils.DeviceInfoUtils
import com.bp.xx.framework.utils.NetworkUtils
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The graphics API of the cartoon flow: its host (the one setting, ConfigServer.BASE_URL), keys
 * and device string.
 */
object ApiConfigCartoon {
    val apiKey = "cartoon-api-key"
    val apiSecret = "cartoon-api-secret"
    private const val SECRET_KEY = "cartoon-des-key"

    /**
     * trimEnd drops trailing slashes from the host, so relativeUrl should start with one: host
     * "h/" and "/x" give "h/x".
     */
    fun getUrl(relativeUrl: String): String = ConfigServer.BASE_URL.trimEnd('/') + relativeUrl

    /** The device JSON, DES-encrypted (X-Crypto: des) and URL-encoded: the request appends it to its URL as it is. */
    fun getDeviceString(context: Context?): String {
        // A null context falls back to the application from GlobalApp.
        val ctx = context ?: GlobalApp()
        val json = JSONObject()
            .put("pkgname", ctx.packageName)
            .put("version_number", AppConfig.getVersionCode())
            .put("type", 1)
            .put("phone_model", DeviceInfoUtils.getDeviceBrand())
            .put("net_type", NetworkUtils.getNetWorkTypeName(ctx))
            .put("device_id", DeviceInfoUtils.getAndroidID(ctx))
        // URL-encoding is needed because Base64 output can contain '+', '/' and '=', which would
        // break the query string.
        return URLEncoder.encode(NetworkDeviceUtils.getEncryptDeviceString(SECRET_KEY, json.toString()), "UTF-8")
    }
}
