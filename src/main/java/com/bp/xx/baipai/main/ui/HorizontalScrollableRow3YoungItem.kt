/*
 * Builds a lazy-grid item card with a fixed title string, banner image and the caller's click
 * callback, then calls its scope extension to draw it.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem

class HorizontalScrollableRow3YoungItem(private val onYoungClick: () -> Unit) {

	@Composable
	fun LazyGridItemScope.invoke() {
		MainFunctionCardItem(R.string.function_title_young, com.bp.xx.flavors.R.mipmap.banner_home_young3, onYoungClick)
	}

}

/**
 * with brings the holder's member extension into scope, so invoke runs on the caller's
 * LazyGridItemScope.
 */
@Composable fun LazyGridItemScope.mainRow3Item1(onYoungClick: () -> Unit) = with(HorizontalScrollableRow3YoungItem(onYoungClick)) { invoke() }
