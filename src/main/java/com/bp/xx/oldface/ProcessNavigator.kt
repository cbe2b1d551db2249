/*
 * Wraps the album's photo launcher. A picked photo is sent through TheRouter to the given route
 * with its path and album flag; the default route is the aging analyze screen, and
 * ProcessYoungNavigator passes another.
 */
package com.bp.xx.oldface

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.album.data.AlbumBuilder
import com.bp.xx.album.data.AlbumResult
import com.bp.xx.album.getPhotoResultLauncher
import com.bp.xx.framework.utils.LogUtils
import com.therouter.TheRouter

object ProcessNavigator {

    /**
     * The album for the activity: the photo chosen there goes to route's analyze screen, and the
     * activity finishes (also when the album is left without a photo).
     */
    fun buildLauncher(activity: AppCompatActivity, route: String = "feature/oldFace/analyze"): ActivityResultLauncher<AlbumBuilder> =
        activity.getPhotoResultLauncher { result: AlbumResult? ->
            LogUtils.d("Face_ProcessNavigator", "获取到的照片地址：$result")
            if (result != null) {
                // args_img_path is the key that FaceAnalyzeActivity reads as ARGS_IMG_PATH.
                TheRouter.build(route)
                    .withString("args_img_path", result.imgPath)
                    .withBoolean("params_is_from_album", result.isFromAlbum)
                    .navigation(activity)
            }
            activity.finish()
        }
}
