package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.JsonClass

/**
 * Where the face is in the photo, in pixels.
 */
@JsonClass(generateAdapter = true)
data class FaceRect(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
