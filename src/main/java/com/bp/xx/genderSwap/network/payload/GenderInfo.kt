/*
 * Per-face gender entry; face_rect stays null when the JSON omits it.
 */
package com.bp.xx.genderSwap.network.payload


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderInfo(
    val gender: Int,
    val face_rect: FaceRect? = null,
)
