// Stand-in for the PlayerBase video library's player and error event listeners.
package com.kk.taurus.playerbase.event

import android.os.Bundle

/**
 * No event code constants here, unlike PlayerBase's listener interfaces, which declare them.
 */
fun interface OnPlayerEventListener {
    fun onPlayerEvent(eventCode: Int, bundle: Bundle?)
}

fun interface OnErrorEventListener {
    fun onErrorEvent(eventCode: Int, bundle: Bundle?)
}
