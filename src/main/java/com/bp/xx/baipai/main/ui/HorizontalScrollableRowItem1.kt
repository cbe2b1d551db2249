/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and a
 * lambda that sends the fixed code 30015 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRowItem1(private val onCartoonClick: (Int) -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_niantu,
            mipmap.banner_home_niantu
        ) {
            onCartoonClick(30015)
        }
    }
}

/**
 * Makes a new wrapper on each call and runs its invoke with this grid item scope as receiver.
 */
@Composable fun LazyGridItemScope.mainRowItem1(onCartoonClick: (Int) -> Unit) = with(HorizontalScrollableRowItem1(onCartoonClick)) { invoke() }
