/*
 * Registers four screen routes with TheRouter: each addRoute() call hands a RouteItem of path,
 * activity class name, empty action and description to addRouteItem, while ROUTERMAP lists the
 * same four entries as JSON.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1068888615 {

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        /**
         * Each JSON object matches one RouteItem in addRoute() field for field, with empty params;
         * edit both together so the two lists keep the same paths and classes.
         */
        const val ROUTERMAP = """[{"path":"feature/oldFace/youngFaceAnalyze","className":"com.bp.xx.youngFace.YoungFaceAnalyzeActivity","action":"","description":"变年轻页面人脸检测","params":{}},{"path":"feature/oldFace/youngFace","className":"com.bp.xx.youngFace.YoungFaceActivity","action":"","description":"变年轻页面","params":{}},{"path":"feature/oldFace/analyze","className":"com.bp.xx.oldface.FaceAnalyzeActivity","action":"","description":"变老页面人脸检测","params":{}},{"path":"feature/oldFace/faceAging","className":"com.bp.xx.oldface.FaceAgingActivity","action":"","description":"变老页面","params":{}}]"""

        @JvmStatic
        fun addRoute() {
            addRouteItem(RouteItem("feature/oldFace/youngFaceAnalyze","com.bp.xx.youngFace.YoungFaceAnalyzeActivity","","变年轻页面人脸检测"))
            addRouteItem(RouteItem("feature/oldFace/youngFace","com.bp.xx.youngFace.YoungFaceActivity","","变年轻页面"))
            addRouteItem(RouteItem("feature/oldFace/analyze","com.bp.xx.oldface.FaceAnalyzeActivity","","变老页面人脸检测"))
            addRouteItem(RouteItem("feature/oldFace/faceAging","com.bp.xx.oldface.FaceAgingActivity","","变老页面"))
        }

    }
}
