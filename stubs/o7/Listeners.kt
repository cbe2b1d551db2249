// Stand-in for the PlayerBase video library's player and error event listeners (obfuscated o7.e,
// o7.d_2).
package o7

import android.os.Bundle

fun interface e {
    fun onPlayerEvent(eventCode: Int, bundle: Bundle?)
}

fun interface d_2 {
    fun onErrorEvent(eventCode: Int, bundle: Bundle?)
}
