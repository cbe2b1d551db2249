package com.bp.xx.album.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The system's details page of this app, where its permissions can be turned on. */
fun Context.appDetailSettingIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
