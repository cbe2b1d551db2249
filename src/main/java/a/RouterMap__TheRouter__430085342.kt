/*
 * Registers the album screen route with TheRouter; unlike the feature/ routes in this package, its
 * path album/AlbumActivity repeats the class's simple name.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__430085342 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Keep in step with the addRouteItem call below.
         */
        const val ROUTERMAP = """[{"path":"album/AlbumActivity","className":"com.bp.xx.album.AlbumActivity","action":"","description":"相册","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("album/AlbumActivity","com.bp.xx.album.AlbumActivity","","相册"))
        }

    }
}
