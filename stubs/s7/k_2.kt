// Stand-in for the PlayerBase video library's receiver event listener (obfuscated s7.k_2).
package s7

import android.os.Bundle

fun interface k_2 {
    fun onReceiverEvent(eventCode: Int, bundle: Bundle?)
}
