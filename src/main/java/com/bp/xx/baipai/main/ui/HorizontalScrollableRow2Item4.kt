/*
 * Renders one home grid card from a title string and a banner mipmap, and on click passes the
 * fixed value 30003 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

private class HorizontalScrollableRow2Item4(private val onCartoonClick: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        scope.run {
            MainFunctionCardItem(
                R.string.function_title_riman,
                FlavorsR.mipmap.banner_home_riman2,
                onItemClick = { onCartoonClick(30003) }
            )
        }
    }
}

/**
 * Wraps the callback in a fresh instance and runs it against the receiving grid item scope.
 */
@Composable fun LazyGridItemScope.mainRow2Item4(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow2Item4(onCartoonClick)(this)
