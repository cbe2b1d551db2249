// Stand-in for the PlayerBase video library (an obfuscated copy, not served by any registry): the
// assist-play type and the assist event handler, under the obfuscated names AssistPlayer calls.
package l7

import android.os.Bundle

/** What an assist handler is told about: the player that sent the event. */
interface a_2

/** Handles the events an assist player passes on; the base does nothing with them. */
open class c_2 {
    open fun onAssistHandle(assistPlay: a_2, eventCode: Int, bundle: Bundle?) {}
}
