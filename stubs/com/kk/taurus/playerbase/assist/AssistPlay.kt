// Stand-in for the PlayerBase video library (not served by any registry): the assist-play type and
// the assist event handler that AssistPlayer calls.
package com.kk.taurus.playerbase.assist

import android.os.Bundle

/** What an assist handler is told about: the player that sent the event. */
interface AssistPlay

/** Handles the events an assist player passes on; the base does nothing with them. */
open class OnAssistPlayEventHandler {
    /**
     * Handles no request here, unlike PlayerBase, whose handler pauses, resumes, stops or replays
     * the player on the request codes it is given.
     */
    open fun onAssistHandle(assistPlay: AssistPlay, eventCode: Int, bundle: Bundle?) {}
}
