/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and a
 * lambda that sends the fixed code 30003 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRowItem3(private val onCartoonClick: (Int) -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_riman,
            mipmap.banner_home_riman
        ) {
            onCartoonClick(30003)
        }
    }
}

/**
 * Makes a new wrapper on each call and runs its invoke with this grid item scope as receiver.
 */
@Composable fun LazyGridItemScope.mainRowItem3(onCartoonClick: (Int) -> Unit) = with(HorizontalScrollableRowItem3(onCartoonClick)) { invoke() }
