package com.bp.xx.album.data

import java.io.Serializable

/** The chosen photo's file path; [isFromAlbum] is false for a photo just taken with the camera. */
data class AlbumResult(val imgPath: String, val isFromAlbum: Boolean) : Serializable
