/*
 * Registers the two cartoon screen routes with TheRouter through addRoute(), and keeps a JSON copy
 * of the same two entries in ROUTERMAP.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1794472689 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Mirrors the two addRouteItem calls below, in the same order; a path added or renamed in
         * one needs the same change in the other.
         */
        const val ROUTERMAP = """[{"path":"feature/carton/cartoonAnalyze","className":"com.bp.xx.cartoon.CartoonAnalyzeActivity","action":"","description":"卡通人脸分析页面","params":{}},{"path":"feature/carton/cartoon","className":"com.bp.xx.cartoon.CartoonActivity","action":"","description":"卡通页面","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/carton/cartoonAnalyze","com.bp.xx.cartoon.CartoonAnalyzeActivity","","卡通人脸分析页面"))
            addRouteItem(RouteItem("feature/carton/cartoon","com.bp.xx.cartoon.CartoonActivity","","卡通页面"))
        }

    }
}
