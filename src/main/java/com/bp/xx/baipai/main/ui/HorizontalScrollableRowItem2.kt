/*
 * Composes one lazy-grid cell by giving MainFunctionCardItem a title string, a banner image and a
 * lambda that sends the fixed code 30020 to the caller's callback.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainFunctionCardItem
import com.bp.xx.flavors.R.mipmap

class HorizontalScrollableRowItem2(private val onCartoonClick: (Int) -> Unit) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        MainFunctionCardItem(
            R.string.function_title_ciwawa,
            mipmap.banner_home_ciwawa
        ) {
            onCartoonClick(30020)
        }
    }
}

/**
 * with() is required because invoke is a member extension, so it needs both the wrapper and this
 * grid item scope.
 */
@Composable fun LazyGridItemScope.mainRowItem2(onCartoonClick: (Int) -> Unit) = with(HorizontalScrollableRowItem2(onCartoonClick)) { invoke() }
