package com.bp.xx.business.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The way back to the app whose link opened this one. The app takes no link (no intent filter
 * declares one, nothing records a link's source), so there is no source to go back to and nothing
 * shows.
 */
@Composable
fun DeepLinkBackButton(modifier: Modifier) {
}
