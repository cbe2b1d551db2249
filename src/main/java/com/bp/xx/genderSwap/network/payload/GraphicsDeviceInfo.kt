/*
 * Device details for Moshi-generated JSON; uses pkgname and lacks country and lang, unlike
 * GoCloudDevice.
 */
package com.bp.xx.genderSwap.network.payload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GraphicsDeviceInfo (
    val pkgname: String,
    val version_number: Int,
    val type: Int,
    val phone_model: String,
    val net_type: String,
    val device_id: String,

)
