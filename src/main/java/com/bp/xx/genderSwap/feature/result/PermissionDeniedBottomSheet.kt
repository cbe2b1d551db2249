/*
 * A material modal bottom sheet over an empty full-screen box. The caller's sheetState decides
 * whether it shows. isDeniedForever picks both the message and what the single button does.
 */
package com.bp.xx.genderSwap.feature.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bp.xx.common.R

/**
 * The storage-permission sheet: asks again ([onReqPermission]), or, refused for good, leads to the
 * app's settings ([onNavSetting]).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PermissionDeniedBottomSheet(
    sheetState: ModalBottomSheetState,
    isDeniedForever: Boolean,
    onReqPermission: () -> Unit,
    onNavSetting: () -> Unit,
) {
    // Visibility lives in sheetState, so this composable never opens or closes the sheet itself.
    // The content slot is empty, and the layout is used only for its sheet and scrim.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(if (isDeniedForever) R.string.common_permission_denied_forever else R.string.common_permission_denied))
                // After a permanent refusal, a new request brings up no system dialog, so in that
                // case the button leads to settings instead.
                Button(onClick = if (isDeniedForever) onNavSetting else onReqPermission, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(if (isDeniedForever) R.string.common_permission_settings else R.string.common_permission_request))
                }
            }
        },
    ) { Box(Modifier.fillMaxSize()) }
}
