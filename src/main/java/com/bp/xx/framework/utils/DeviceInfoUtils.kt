/*
 * Reads the device brand and ANDROID_ID; when Settings returns a null ID, the result is an empty
 * string.
 */
package com.bp.xx.framework.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfoUtils {
    fun getDeviceBrand(): String = Build.BRAND

    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
