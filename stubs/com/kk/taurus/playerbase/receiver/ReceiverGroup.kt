// Stand-in for the PlayerBase video library's receiver group: the cover views laid over the video.
package com.kk.taurus.playerbase.receiver

import android.view.View

class ReceiverGroup {
    /**
     * Plain views here, while PlayerBase's group holds receivers and covers added under string
     * keys.
     */
    val covers = ArrayList<View>()
}
