/*
 * Only logs the package name at debug level; it sets nothing up and holds no state.
 */
package com.bp.xx.videoPlayer

import android.content.Context
import com.bp.xx.framework.utils.LogUtils

/**
 * Flow task init_video_lib, after the user agreement. [AssistPlayer] opens its player per video,
 * so the library needs no set-up beyond this.
 */
fun initVideoLib(context: Context) {
    LogUtils.d("VideoLib", "[Init] video player ready in ${context.packageName}")
}
