/*
 * Maps the path feature/genderSwap to GenderSwapActivity: addRoute() registers it with TheRouter
 * and ROUTERMAP holds the same entry as JSON.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__410580019 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        const val ROUTERMAP = """[{"path":"feature/genderSwap","className":"com.bp.xx.genderSwap.GenderSwapActivity","action":"","description":"性别转换","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            // The class name is passed as a string, so a moved or renamed activity is not caught
            // at build time here.
            addRouteItem(RouteItem("feature/genderSwap","com.bp.xx.genderSwap.GenderSwapActivity","","性别转换"))
        }

    }
}
