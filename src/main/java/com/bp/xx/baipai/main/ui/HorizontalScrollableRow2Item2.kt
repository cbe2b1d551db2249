/*
 * Draws one card for the home grid from a title string and a banner mipmap, and forwards 30006 to
 * the callback whenever the card is clicked.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

private class HorizontalScrollableRow2Item2(private val onCartoonClick: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        scope.run {
            // The value passed on click is fixed, so it stays the same whichever grid position
            // holds this card.
            MainFunctionCardItem(
                R.string.function_title_dishini,
                FlavorsR.mipmap.banner_home_dishini2,
                onItemClick = { onCartoonClick(30006) }
            )
        }
    }
}

@Composable fun LazyGridItemScope.mainRow2Item2(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow2Item2(onCartoonClick)(this)
