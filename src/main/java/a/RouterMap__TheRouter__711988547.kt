/*
 * Registers the feature/web route for WebActivity with TheRouter and keeps the same single entry
 * as JSON in ROUTERMAP.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__711988547 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = """[{"path":"feature/web","className":"com.bp.xx.web.WebActivity","action":"","description":"WebView","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            // The description here is the plain label WebView, matching the JSON entry.
            addRouteItem(RouteItem("feature/web","com.bp.xx.web.WebActivity","","WebView"))
        }

    }
}
