/*
 * MainActivity sends the ordinals as strings, so reordering the constants changes the values sent.
 */
package com.bp.xx.album.data

/** The features that open the album. */
enum class TabCategory {
    old_face,
    young_face,
}
