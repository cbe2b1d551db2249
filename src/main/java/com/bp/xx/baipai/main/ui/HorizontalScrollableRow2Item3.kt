/*
 * Places a single card in the home grid from a title string and a banner mipmap, and clicking it
 * sends the constant 30017 to onCartoonClick.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

private class HorizontalScrollableRow2Item3(private val onCartoonClick: (Int) -> Unit) {

    /**
     * Marked composable so the grid's item content can call it, and it emits only the card below.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        scope.run {
            MainFunctionCardItem(
                R.string.function_title_shamo,
                FlavorsR.mipmap.banner_home_shamo2,
                onItemClick = { onCartoonClick(30017) }
            )
        }
    }
}

@Composable fun LazyGridItemScope.mainRow2Item3(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow2Item3(onCartoonClick)(this)
