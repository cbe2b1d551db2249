/*
 * Suspends until the passed bottom sheet finishes hiding, so it must be called from a coroutine.
 */
package com.bp.xx.genderSwap.feature.result

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
