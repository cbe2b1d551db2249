// Stand-in for the PlayerBase video library's render aspect ratio (obfuscated name render.a_2).
package com.kk.taurus.playerbase.render

enum class a_2 {
    /** The render view fills the player's container. */
    AspectRatio_FILL_PARENT
}
