/*
 * Draws the main screen's top bar, a full-width strip below the status bar with a logo centred and
 * a settings icon at the right edge. A tap on the icon is handed up through the single callback,
 * and the bar keeps no state of its own.
 */
package com.bp.xx.baipai.main.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bp.xx.flavors.R

@Composable
fun MainTopBar(onSettingClick: () -> Unit) {
    // Status bar padding is applied before the 20dp horizontal inset, so the bar first clears the
    // status bar and then leaves a margin at both sides. Its height wraps to the taller of the two
    // images.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .statusBarsPadding()
            .background(Color.Transparent)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(R.mipmap.logo_home),
            contentDescription = "Powered by Compose",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
        // Because clickable comes after size, the tap area is the same 30 by 30 dp as the icon.
        Image(
            painter = painterResource(R.mipmap.ic_setting),
            contentDescription = "Powered by Compose",
            modifier = Modifier
                .size(30.dp, 30.dp)
                .padding(end = 0.dp)
                .align(Alignment.CenterEnd)
                .clickable {
                    onSettingClick()
                },
            contentScale = ContentScale.Fit
        )
    }
}

@Preview
@Composable
private fun MainTopBarPreview() {
    // An empty callback lets the preview render without a real handler.
    MainTopBar {

    }
}
