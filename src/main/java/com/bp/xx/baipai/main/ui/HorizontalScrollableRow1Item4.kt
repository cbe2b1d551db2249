/*
 * Renders one home grid card from a title string and a banner mipmap, and on click calls the
 * caller's callback with the fixed value 30015.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

private class HorizontalScrollableRow1Item4(private val onCartoonClick: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // run makes the grid item scope the implicit receiver for the card call inside it.
        scope.run {
            MainFunctionCardItem(
                R.string.function_title_niantu,
                FlavorsR.mipmap.banner_home_niantu1,
                onItemClick = { onCartoonClick(30015) }
            )
        }
    }
}

@Composable fun LazyGridItemScope.mainRow1Item4(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow1Item4(onCartoonClick)(this)
