/*
 * Registers the single route feature/setting, pointing at SettingActivity, with TheRouter, and
 * records it again in ROUTERMAP as JSON.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__292696385 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = """[{"path":"feature/setting","className":"com.bp.xx.setting.SettingActivity","action":"","description":"设置页","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            // The third argument, the action, is empty here just as in the JSON entry.
            addRouteItem(RouteItem("feature/setting","com.bp.xx.setting.SettingActivity","","设置页"))
        }

    }
}
