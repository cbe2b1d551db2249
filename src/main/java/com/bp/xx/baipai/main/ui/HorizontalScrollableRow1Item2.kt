/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and a
 * lambda that sends the fixed code 30014 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRow1Item2(private val onCartoonClick: (Int) -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_haidi,
            mipmap.banner_home_haidi1
        ) {
            // The code goes to the callback only when MainFunctionCardItem runs this lambda, not
            // while the cell is composed.
            onCartoonClick(30014)
        }
    }
}

@Composable fun LazyGridItemScope.mainRow1Item2(onCartoonClick: (Int) -> Unit) = with(HorizontalScrollableRow1Item2(onCartoonClick)) { invoke() }
