/*
 * Builds an album-picker launcher bound to an activity. When a photo is picked, the launcher opens
 * the cartoon analyze route with the image path, the album flag and the card. The host activity is
 * finished after the callback whether or not a photo came back.
 */
package com.bp.xx.cartoon

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.album.getPhotoResultLauncher
import com.bp.xx.common.data.bean.CardItemInfo
import com.bp.xx.framework.utils.LogUtils
import com.therouter.TheRouter

object ProcessCartoonNavigator {

    /**
     * A single shared field that every buildLauncher call overwrites, so it holds only the latest
     * card.
     */
    private var mCardItem: CardItemInfo? = null

    fun buildLauncher(context: AppCompatActivity, cardItemInfo: CardItemInfo?): ActivityResultLauncher<AlbumBuilder> {
        // Each launcher forwards the card of its own call.
        mCardItem=cardItemInfo
        return context.getPhotoResultLauncher { result: AlbumResult? ->
            LogUtils.d("Face_ProcessYoungNavigator", "获取到的照片地址：$result")
            // A null result means no photo was returned. Both branches finish the host activity,
            // so it closes in either case.
            if (result != null) {
                TheRouter.build("feature/carton/cartoonAnalyze")
                    .withString("args_img_path", result.imgPath)
                    .withBoolean("params_is_from_album", result.isFromAlbum)
                    .withParcelable("params_card_item", cardItemInfo)
                    .navigation(context)
                // Navigation is issued from this activity's context before it finishes.
                context.finish()
            } else {
                context.finish()
            }
        }
    }
}
