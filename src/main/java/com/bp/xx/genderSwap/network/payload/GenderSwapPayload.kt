/*
 * Request body for genderSwap: image url, per-face gender entries, and save_result, which defaults
 * to false.
 */
package com.bp.xx.genderSwap.network.payload


import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenderSwapPayload(
    val url: String,
    val gender_info: List<GenderInfo>,
    val save_result: Boolean = false
)
