/*
 * Hands a saved file's path to the media scanner without waiting for it. Both the MIME type and
 * the completion callback are left null.
 */
package com.bp.xx.framework.utils

import android.content.Context
import android.media.MediaScannerConnection

object UriUtil {
    /**
     * Has the media scanner index the file at [path] so that it shows in the album; a null path
     * (nothing was saved) is skipped.
     */
    fun notifyAlbumRefresh(context: Context, path: String?) {
        if (path == null) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
