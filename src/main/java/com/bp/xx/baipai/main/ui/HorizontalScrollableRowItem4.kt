/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and
 * the caller's no-argument callback itself, so no code is sent.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRowItem4(private val onYoungClick: () -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_young,
            mipmap.banner_home_young,
            onYoungClick
        )
    }
}

@Composable fun LazyGridItemScope.mainRowItem4(onYoungClick: () -> Unit) = with(HorizontalScrollableRowItem4(onYoungClick)) { invoke() }
