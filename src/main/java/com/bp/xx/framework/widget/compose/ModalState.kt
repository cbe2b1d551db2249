/*
 * Holds a modal's two Compose states. The setters are private, so only show, hide and setRetry
 * change them, and each change recomposes its readers.
 */
package com.bp.xx.framework.widget.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

enum class ModalValue { Hidden, Shown }

/**
 * State of a modal dialog, read by Compose: whether it shows, and whether it offers a retry.
 */
class ModalState(initialValue: ModalValue) {
    var currentValue by mutableStateOf(initialValue)
        private set

    var canRetry by mutableStateOf(true)
        private set

    fun show() {
        currentValue = ModalValue.Shown
    }

    /** Closes the modal; the next showing offers a retry again unless setRetry(false) says not. */
    fun hide() {
        currentValue = ModalValue.Hidden
        // Reset here so that a refusal lasts only for the showing it was set for.
        canRetry = true
    }

    fun setRetry(retry: Boolean) {
        canRetry = retry
    }
}
