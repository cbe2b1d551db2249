/*
 * Draws a full-width, clickable banner image on a transparent surface for the main page's function
 * cards. Callers pass string and drawable resource IDs and a click callback. The image takes the
 * full width, sizes its height to the content, and forwards each tap to the callback. Two previews
 * render the card with a sample banner.
 */
package com.bp.xx.baipai.main.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bp.xx.baipai.R

@Composable
fun MainFunctionCardItem(@StringRes titleResId: Int, @DrawableRes cardImgResId: Int, onItemClick: () -> Unit) {
	// The transparent colour and zero padding mean the surface adds no background or inset, so
	// only the image shows.
	Surface(
		modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
				.padding(horizontal = 0.dp, vertical = 0.dp),
		color = Color.Transparent
	) {
		// FillBounds stretches the drawable to fill the measured box, so its aspect ratio can
		// change. Clicks register on the image itself.
		Image(
			painter = painterResource(id = cardImgResId),
			contentDescription = "Powered by Compose",
			modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight()
					.clickable { onItemClick() },
			contentScale = ContentScale.FillBounds
		)
	}
}

@Composable
@Preview
private fun MainFunctionCardItemCenterLeftPreview() {
	MainFunctionCardItem(R.string.function_title_young, cardImgResId = com.bp.xx.flavors.R.mipmap.banner_home_young, onItemClick = {})
}

@Composable
@Preview
private fun MainFunctionCardItemCenterRightPreview() {
	MainFunctionCardItem(R.string.function_title_young, cardImgResId = com.bp.xx.flavors.R.mipmap.banner_home_young, onItemClick = {})
}
