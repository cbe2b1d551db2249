/*
 * Registers two routes with TheRouter, feature/splash for SplashActivity and feature/home for
 * MainActivity, and keeps both as JSON in ROUTERMAP.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__570484254 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Entries appear in the same order as the calls in addRoute(), and the description texts
         * are copied verbatim into the RouteItems.
         */
        const val ROUTERMAP = """[{"path":"feature/splash","className":"com.bp.xx.baipai.splash.SplashActivity","action":"","description":"开屏页 - 百拍","params":{}},{"path":"feature/home","className":"com.bp.xx.baipai.main.MainActivity","action":"","description":"主页 - 百拍","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/splash","com.bp.xx.baipai.splash.SplashActivity","","开屏页 - 百拍"))
            addRouteItem(RouteItem("feature/home","com.bp.xx.baipai.main.MainActivity","","主页 - 百拍"))
        }

    }
}
