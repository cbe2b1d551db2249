/*
 * Hosts the Compose home page and connects its cards to the album and the analyze screens. A card
 * click stores the card in mCardItem and launches the album; when a photo comes back, the result
 * callback reads mCardItem to choose the route and passes on the path, its source and the card.
 * Settings opens through the router.
 */
package com.bp.xx.baipai.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.TabCategory
import com.bp.xx.album.getPhotoResultLauncher
import com.bp.xx.baipai.main.ui.MainPage
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.framework.utils.LogUtils
import com.therouter.TheRouter

/**
 * 主页（路由 feature/home）: MainPage's function cards. A card opens the album; the photo chosen
 * there goes to the analyze screen of its flow (young face, or cartoon in the card's function).
 * Home stays below the flow, so the flow's pages come back to it.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "MainActivity"
    }

    /** The card of the cartoon flow the album was opened for; null for the young-face flow. */
    private var mCardItem: CardItemInfo? = null

    /**
     * Registered as a field initializer, so before the activity starts, as the result API
     * requires; a null result, meaning the album was backed out of, navigates nowhere.
     */
    private val albumLauncher = getPhotoResultLauncher { result ->
        LogUtils.d(TAG, "[Home] 选择的照片: $result card=${mCardItem?.functionId}")
        if (result != null) {
            // Example: the young-face card stores a null card, so the young-face analyze route is
            // taken, while a cartoon card gives the cartoon route and travels along as the
            // parcelable extra.
            TheRouter.build(if (mCardItem == null) "feature/oldFace/youngFaceAnalyze" else "feature/carton/cartoonAnalyze")
                .withString("args_img_path", result.imgPath)
                .withBoolean("params_is_from_album", result.isFromAlbum)
                .withParcelable("params_card_item", mCardItem)
                .navigation(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainPage(
                onSettingClick = { TheRouter.build("feature/setting").navigation(this) },
                onYoungClick = { openAlbum(null, TabCategory.young_face.ordinal.toString()) },
                onCartoonClick = { openAlbum(CardItemInfo(it), "") },
            )
        }
        // the cold-start home ads that the splash preloaded
        AdModuleApi.startColdStartHomeAdPresent(this)
    }

    private fun openAlbum(cardItem: CardItemInfo?, tabCategory: String) {
        // Has to be set before launching, because the result callback reads it to pick the route.
        mCardItem = cardItem
        albumLauncher.launch(AlbumBuilder(isShowCamera = true, tabCategory = tabCategory))
    }
}
