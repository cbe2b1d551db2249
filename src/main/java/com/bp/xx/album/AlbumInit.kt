/*
 * Writes a log entry that the album's post-agreement init stage ran; the function does nothing
 * else and ignores context.
 */
package com.bp.xx.album

import android.content.Context
import com.bp.xx.framework.utils.LogUtils

/**
 * Flow task album_init_agreed (a/ServiceProvider__TheRouter__430085342), after AgreePrivacy. The
 * album reads the photos only once opened and asked for the permission; the task marks the stage
 * in the log.
 */
fun initAfterAgreed(context: Context) {
    LogUtils.d("InitTAG", "album initAfterAgreed")
}
