/*
 * Fetches a result image into the app's cache on the IO dispatcher, inside the given owner's
 * lifecycle scope, and reports one statistic per attempt. A failed response, a missing body and
 * any exception all end in null, so the caller only has to check the returned path. One
 * OkHttpClient, built on first use in the companion, serves every instance.
 */
package com.bp.xx.domain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bp.xx.framework.ext.GlobalApp
import com.bp.xx.framework.utils.LogUtils
import com.bp.xx.oldface.statistic.FunctionStatistic
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 下载结果图片
 */
class DownloadFileUseCase(private val TAG: String = "downloadFile", private val tab: String = "4") {

    /**
     * Saves the file at url under the cache's download folder, keeping its name; returns its path,
     * or null on failure. The download stops when the owner is destroyed.
     */
    suspend operator fun invoke(url: String, owner: LifecycleOwner): String? =
        owner.lifecycleScope.async(Dispatchers.IO) {
            LogUtils.d(TAG, "【下载】开始下载 $url")
            val path = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        LogUtils.e(TAG, "【下载】下载失败 ${response.code}")
                        null
                    } else {
                        // The name is the last path segment with the query dropped: a URL ending
                        // in /x/a.jpg?s=1 gives download/a.jpg. A later download with the same
                        // name overwrites the earlier file.
                        val file = File(GlobalApp().cacheDir, "download/" + url.substringBefore('?').substringAfterLast('/'))
                        file.parentFile?.mkdirs()
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        file.absolutePath
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "【下载】下载失败 $e")
                null
            }
            // This is reported after the try, so success and every failure are counted alike: "1"
            // when a path exists, "2" when not.
            FunctionStatistic.functionDownLoad(if (path == null) "2" else "1", "", tab)
            path
        }.await()

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}
