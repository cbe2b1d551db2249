package com.bp.xx.album.data

import java.io.Serializable

/**
 * What the album is opened with: whether it offers the camera, and the entry it is opened from
 * (a [TabCategory] ordinal as a string).
 */
data class AlbumBuilder(val isShowCamera: Boolean = false, val tabCategory: String = "") : Serializable
