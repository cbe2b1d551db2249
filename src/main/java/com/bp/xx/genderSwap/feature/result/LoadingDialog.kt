/*
 * Reads the state's value while composing, so the dialog appears and disappears as that value
 * changes. Only the caller can end it, by setting the value to false.
 */
package com.bp.xx.genderSwap.feature.result

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A progress dialog that can't be dismissed, shown while [loadingState] is true.
 */
@Composable
fun LoadingDialog(loadingState: State<Boolean>) {
    if (loadingState.value) {
        Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            CircularProgressIndicator()
        }
    }
}
