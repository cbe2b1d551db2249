/*
 * Path helpers plus a copy into public storage. A plain file copy is tried first. Only when it
 * fails with an IOException on Android 10 or later, and the source exists, does the copy fall back
 * to a MediaStore insert. Errors are logged and end in null instead of being thrown.
 */
package com.bp.xx.framework.utils.kit

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.bp.xx.framework.utils.LogUtils
import java.io.File
import java.io.IOException

object FileKit {
    private const val TAG = "FileKit"

    /** "/a/b/c.jpg" gives "c.jpg". */
    fun getFileName(path: String): String = File(path).name

    /** "/a/b/c.jpg" gives "c". */
    fun getFileNameExcludeSuffix(path: String): String = File(path).nameWithoutExtension

    fun getDCIMFile(): File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

    /**
     * Copies [srcPath] to [outPath] and returns [outPath], or null when nothing was written. Where
     * scoped storage refuses the direct write (Android 10 and later), the copy goes through
     * MediaStore into the same folder of DCIM under the same name.
     */
    fun copyFileCheckPermission(context: Context, srcPath: String, outPath: String): String? {
        val src = File(srcPath)
        val out = File(outPath)
        return try {
            out.parentFile?.mkdirs()
            // overwrite = true replaces an existing target, so saving the same name again doesn't
            // fail.
            src.copyTo(out, overwrite = true).absolutePath
        } catch (e: IOException) {
            // Below Android 10 the direct write is the only route, and a missing source can't be
            // copied by either route, so both cases stop here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !src.exists()) {
                LogUtils.w(TAG, "copy $srcPath to $outPath failed", e)
                return null
            }
            copyThroughMediaStore(context, src, out)
        }
    }

    private fun copyThroughMediaStore(context: Context, src: File, out: File): String? {
        val dcim = getDCIMFile()
        // The MediaStore path is out's folder relative to the storage root. With DCIM at
        // /storage/emulated/0/DCIM, an out of /storage/emulated/0/DCIM/App/c.jpg gives DCIM/App.
        val relative = out.parentFile?.relativeTo(dcim.parentFile ?: dcim)?.path ?: Environment.DIRECTORY_DCIM
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, out.name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relative)
            // The MIME type is set only when the extension maps to one.
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(out.extension)
                ?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            resolver.openOutputStream(uri)?.use { output -> src.inputStream().use { it.copyTo(output) } }
            out.absolutePath
        } catch (e: IOException) {
            LogUtils.w(TAG, "MediaStore copy of ${src.path} failed", e)
            // The inserted row is deleted so that a failed copy leaves no empty entry behind.
            resolver.delete(uri, null, null)
            null
        }
    }
}
