/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and a
 * lambda that sends the fixed code 30005 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRow1Item1(private val onCartoonClick: (Int) -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_meiman,
            mipmap.banner_home_meiman1
        ) {
            onCartoonClick(30005)
        }
    }
}

/**
 * Makes a new wrapper on each call; with() supplies it as the receiver that the member extension
 * invoke needs.
 */
@Composable fun LazyGridItemScope.mainRow1Item1(onCartoonClick: (Int) -> Unit) = with(HorizontalScrollableRow1Item1(onCartoonClick)) { invoke() }
