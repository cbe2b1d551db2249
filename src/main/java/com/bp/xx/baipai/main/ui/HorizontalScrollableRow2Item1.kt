/*
 * Shows a single home grid card built from string and mipmap resources, and its click forwards the
 * constant 30016 to the supplied callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R as FlavorsR

private class HorizontalScrollableRow2Item1(private val onCartoonClick: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        scope.run {
            MainFunctionCardItem(
                R.string.function_title_dianziyouxi,
                FlavorsR.mipmap.banner_home_dianziyouxi2,
                onItemClick = { onCartoonClick(30016) }
            )
        }
    }
}

/**
 * Builds a new wrapper on every call and invokes it with this grid item scope.
 */
@Composable fun LazyGridItemScope.mainRow2Item1(onCartoonClick: (Int) -> Unit) = HorizontalScrollableRow2Item1(onCartoonClick)(this)
