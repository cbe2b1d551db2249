/*
 * Uploads an image file with an HTTP PUT to the object-store path under the configured host and
 * reports the resulting URL through a callback. One shared instance holds a single lazily built
 * OkHttpClient that every upload reuses. The server's JSON answer must carry a url field; anything
 * else is reported as a failure code.
 */
package com.bp.xx.common.oss

import com.bp.xx.flavors.configs.ConfigServer
import com.bp.xx.framework.utils.LogUtils
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * Uploads files to the object store (oss/ under ConfigServer.BASE_URL) and hands back their URL.
 */
class OssService private constructor() {
    private val client by lazy { OkHttpClient() }

    /**
     * Stores the file as objectName plus the file's suffix; calls back once, off the main thread,
     * with the object's URL, or with a null URL and the HTTP code ("-1" when nothing came back).
     * flag is the callers' image flag; every upload here is an image.
     */
    fun uploadImage(filePath: String, objectName: String, flag: Boolean, callback: (url: String?, errorCode: String?) -> Unit) {
        val file = File(filePath)
        // Only a png extension, in any letter case, is sent as image/png; everything else,
        // including no extension, goes as JPEG.
        val type = if (file.extension.equals("png", true)) "image/png" else "image/jpeg"
        val request = Request.Builder()
            .url("${ConfigServer.BASE_URL}oss/$objectName.${file.extension.ifEmpty { "jpg" }}")
            .put(file.asRequestBody(type.toMediaTypeOrNull()))
            .build()
        // enqueue runs the call on OkHttp's own threads, so the callback has to switch to the main
        // thread itself before it touches views.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.w(TAG, "upload failed: $e")
                callback(null, "-1")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A non-2xx status, or a body without a url field, gives
                // null.
                val url = response.use {
                    if (it.isSuccessful) runCatching { JSONObject(it.body!!.string()).getString("url") }.getOrNull() else null
                }
                // A 200 whose body can't be read reports code "200" with a null URL.
                callback(url, if (url == null) response.code.toString() else null)
            }
        })
    }

    companion object {
        private const val TAG = "OssService"
        private val instance = OssService()

        @JvmStatic
        fun getInstance() = instance
    }
}
