/*
 * Registers one route, feature/intro for IntroActivity, with TheRouter via addRoute(), and repeats
 * the entry as JSON in ROUTERMAP.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__378047151 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * A one-element array; its path and className must agree with the RouteItem below.
         */
        const val ROUTERMAP = """[{"path":"feature/intro","className":"com.bp.xx.intro.IntroActivity","action":"","description":"功能介绍页","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/intro","com.bp.xx.intro.IntroActivity","","功能介绍页"))
        }

    }
}
