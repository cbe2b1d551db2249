/*
 * Builds the home screen: a black surface with a cropped background image, a vertically scrolling
 * column of four sideways-scrolling tile rows with two section titles and an optional native ad,
 * plus a top bar and a deep-link back button. MainPage reads the organic flag from BuySdkHelper
 * and passes it, with the three click callbacks, down through MainPageContent to MainPageFunction.
 * The rows only forward callbacks to their tile composables. Ad visibility is the one piece of
 * local state, held in MainPageFunction.
 */
package com.bp.xx.baipai.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bp.xx.baipai.R
import com.bp.xx.baipai.main.ui.widget.MainTopBar
import com.bp.xx.baipai.main.ui.widget.NativeAdItem
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.business.deeplink.DeepLinkBackButton
import com.bp.xx.flavors.configs.ConfigAd

/**
 * First row, 130dp tall; GridCells.Fixed(1) in a horizontal grid gives a single line of items that
 * scrolls sideways. The first three tiles get onCartoonClick and the fourth gets onYoungClick.
 */
@Composable
fun HorizontalScrollableRow(onYoungClick:()->Unit,onCartoonClick:(function:Int)->Unit) {
    LazyHorizontalGrid(
        rows= GridCells.Fixed(1),
        modifier = Modifier
            .height(130.dp)   // 设置 LazyRow 的高度
            .fillMaxWidth()
            .padding(horizontal = 14.dp,vertical = 0.dp),
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            mainRowItem1(onCartoonClick)
        }
        item {
            mainRowItem2(onCartoonClick)
        }
        item {
            mainRowItem3(onCartoonClick)
        }
        item {
            mainRowItem4(onYoungClick)
        }

    }

}

/**
 * Cartoon row, 208dp tall; all four tiles get onCartoonClick, and the Int each passes is set
 * inside the tile composables.
 */
@Composable
fun HorizontalScrollableRow1(onCartoonClick:(function:Int)->Unit) {
    LazyHorizontalGrid(
        rows= GridCells.Fixed(1),
        modifier = Modifier
            .height(208.dp)   // 设置 LazyRow 的高度
            .fillMaxWidth()
            .padding(horizontal = 14.dp,vertical = 0.dp),
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            mainRow1Item1 (onCartoonClick)
        }
        item {
            mainRow1Item2 (onCartoonClick)
        }
        item {
            mainRow1Item3 (onCartoonClick)
        }
        item {
            mainRow1Item4 (onCartoonClick)
        }

    }

}
/**
 * Same layout and height as HorizontalScrollableRow1, filled with the second set of cartoon tiles.
 */
@Composable
fun HorizontalScrollableRow2(onCartoonClick:(function:Int)->Unit) {
    LazyHorizontalGrid(
        rows= GridCells.Fixed(1),
        modifier = Modifier
            .height(208.dp)   // 设置 LazyRow 的高度
            .fillMaxWidth()
            .padding(horizontal = 14.dp,vertical = 0.dp),
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            mainRow2Item1(onCartoonClick)
        }
        item {
            mainRow2Item2(onCartoonClick)
        }
        item {
            mainRow2Item3(onCartoonClick)
        }
        item {
            mainRow2Item4(onCartoonClick)
        }

    }

}
/**
 * Young row, 200dp tall, holding one tile that forwards onYoungClick.
 */
@Composable
fun HorizontalScrollableRow3(onYoungClick:()->Unit) {
    LazyHorizontalGrid(
        rows= GridCells.Fixed(1),
        modifier = Modifier
            .height(200.dp)   // 设置 LazyRow 的高度
            .fillMaxWidth()
            .padding(horizontal = 14.dp,vertical = 0.dp),
        contentPadding = PaddingValues(0.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            mainRow3Item1(onYoungClick)
        }

    }

}

/**
 * Public entry point; BuySdkHelper.isOrganic() is evaluated during composition and fixes whether
 * the ad branch can appear.
 */
@Composable
fun MainPage(onSettingClick:()->Unit, onYoungClick:()->Unit, onCartoonClick:(function:Int)->Unit){
    MainPageContent(isOrganic = BuySdkHelper.isOrganic(),onSettingClick = onSettingClick,onYoungClick = onYoungClick,onCartoonClick = onCartoonClick)
}

/**
 * The empty default lambdas let the preview call this with only isOrganic.
 */
@Composable
private fun MainPageContent(isOrganic:Boolean,onSettingClick:()->Unit={},onYoungClick:()->Unit={},onCartoonClick:(function:Int)->Unit={}){
    // Surface lays its content out in a Box, so children overlap in call order: background first,
    // then the scrolling column, then the top bar and back button drawn above the scrolled
    // content. Reordering these calls changes what covers what.
    Surface(color =  Color.Black) {
        Image(
            painter = painterResource(id = com.bp.xx.baipai.R.drawable.main_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        MainPageFunction(isOrganic,onSettingClick,onYoungClick,onCartoonClick)
        MainTopBar(onSettingClick)
        // The back button is placed 420dp below the top of the surface, over the scrolling
        // content.
        DeepLinkBackButton(modifier = Modifier.padding(top=420.dp))
    }
}

@Composable
private fun MainPageFunction(isOrganic:Boolean, onSettingClick:()->Unit, onYoungClick:()->Unit, onCartoonClick:(function:Int)->Unit){
    // Scroll position starts at 0 and is remembered across recompositions of this composable.
    val scrollState = rememberScrollState(0)
    // Starts true; being remembered, it resets to true only when this composable leaves and
    // re-enters composition.
    var showAd by remember { mutableStateOf(true) }
    // Status bar padding plus 40dp pushes the scrollable content down; the padding is applied
    // before verticalScroll, so it stays fixed while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = 40.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalScrollableRow(onYoungClick,onCartoonClick)
        // The ad and its spacer compose only for organic users while showAd is true. The callback
        // flips showAd, so a first call turns it false and removes both from the column.
        if(isOrganic&&showAd){
            Spacer(modifier = Modifier.height(16.dp))
            NativeAdItem(ConfigAd.AdVId.feedHome.toString()) {showAd=(!showAd)}
        }

        Spacer(modifier = Modifier.height(16.dp))
        TextTitle(stringResource(R.string.function_title_cartoon))
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalScrollableRow1(onCartoonClick)

        Spacer(modifier = Modifier.height(16.dp))
        HorizontalScrollableRow2(onCartoonClick)

        Spacer(modifier = Modifier.height(16.dp))
        TextTitle(stringResource(R.string.function_title_young))
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalScrollableRow3(onYoungClick)
        Spacer(modifier = Modifier.height(16.dp))

    }
}

/**
 * Passes isOrganic = true so the preview shows the ad branch.
 */
@Preview
@Composable
private fun MainPagePreview() {
    MainPageContent(true)
}



/**
 * Section heading: full width, with a 14dp start padding that matches the rows' horizontal padding
 * so titles line up with the tiles; white 17sp text.
 */
@Composable
fun TextTitle(txt:String) {
    Text(
        text = txt,
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .padding(start = 14.dp),
        style = TextStyle(color = Color.White, fontSize = 17.sp)

    )
}
