/*
 * Immutable UiState carrying desireGender plus the origin and result path strings.
 */
package com.bp.xx.genderSwap.feature.result

import com.bp.xx.framework.base.UiState

data class SwapResultState(
    val desireGender:Int,
    val originPath: String,
    val resultPath: String,
) : UiState
