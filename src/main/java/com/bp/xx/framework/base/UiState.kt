package com.bp.xx.framework.base

/** Marks the immutable state a screen is drawn from. */
interface UiState
