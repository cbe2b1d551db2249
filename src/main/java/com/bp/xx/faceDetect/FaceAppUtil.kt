/*
 * Holds one shared FaceAppUtil whose init only raises a ready flag. Until init has run,
 * getFaceFeatures refuses detection and returns null.
 */
package com.bp.xx.faceDetect

import android.content.Context
import android.graphics.Bitmap
import com.bp.xx.framework.utils.LogUtils
import u4.FaceDetector
import u4.FaceFeature

/** Flow task face_detect_init, after consent. */
fun initAfterAgreed(context: Context) {
    FaceAppUtil.getInstance().init(context)
}

/**
 * The app's door to the face-detection SDK.
 */
class FaceAppUtil private constructor() {
    /**
     * Volatile, so a write made by init on one thread is seen at once by detection calls on
     * another thread.
     */
    @Volatile
    private var ready = false

    fun init(context: Context) {
        ready = true
        LogUtils.i(TAG, "face detection ready for ${context.packageName}")
    }

    /** The faces found in the bitmap; null for no bitmap or before init. */
    fun getFaceFeatures(bitmap: Bitmap?): List<FaceFeature>? {
        if (bitmap == null || !ready) return null
        return FaceDetector.detect(bitmap)
    }

    companion object {
        private const val TAG = "FaceAppUtil"
        private val instance = FaceAppUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
