// Stand-in for the PlayerBase video library's render aspect ratio.
package com.kk.taurus.playerbase.render

enum class AspectRatio {
    /** The render view fills the player's container. */
    AspectRatio_FILL_PARENT
}
