// Stand-in for the PlayerBase video library's receiver event listener.
package com.kk.taurus.playerbase.receiver

import android.os.Bundle

fun interface OnReceiverEventListener {
    fun onReceiverEvent(eventCode: Int, bundle: Bundle?)
}
