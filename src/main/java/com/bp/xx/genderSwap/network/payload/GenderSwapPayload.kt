package com.bp.xx.genderSwap.network.payload

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

/**
 * url and gender_info are required, while save_result falls back to false when omitted.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GenderSwapPayload(
    val url: String,
    val gender_info: List<GenderInfo>,
    val save_result: Boolean = false
)
