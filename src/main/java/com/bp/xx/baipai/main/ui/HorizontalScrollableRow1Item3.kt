/*
 * Renders one home grid card from a title string and a banner mipmap, and passes clicks to a
 * wrapper built around the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

/**
 * The callback is the only state, and mainRow1Item3 makes a new instance of this class each time
 * it runs.
 */
private class HorizontalScrollableRow1Item3(private val onCartoonClick: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        scope.run {
            // Clicking reports ciwawa's id 30020 through its handler, not the card's grid position.
            MainFunctionCardItem(
                R.string.function_title_ciwawa,
                FlavorsR.mipmap.banner_home_ciwawa1,
                onItemClick = HorizontalScrollableRow1Item3Click(onCartoonClick)
            )
        }
    }
}

/**
 * This public entry point passes its receiver scope straight into invoke.
 */
@Composable fun LazyGridItemScope.mainRow1Item3(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow1Item3(onCartoonClick)(this)
