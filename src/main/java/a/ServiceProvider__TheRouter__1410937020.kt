/*
 * Adds the splash_init task to TheRouter's task graph with business_init_agreed as its dependency,
 * which chains it behind AgreePrivacy: AgreePrivacy, then business_init_agreed, then splash_init
 * calling com.bp.xx.splash.camera.initAfterBusiness. interception returns null for every request,
 * so this provider supplies no services.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor
import kotlin.jvm.JvmStatic

@Keep
class ServiceProvider__TheRouter__1410937020 : Interceptor {
    // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)


    override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
        val emptyAction = {}
        return null
    }

    companion object {

        const val TAG = "Created by routerdev, and KSP Version is 1.2.2."

        const val THEROUTER_APT_VERSION = "1.2.2"

        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {
            // The dependency is given only as this string, so renaming business_init_agreed in its
            // own provider requires the same change here and in FLOW_TASK_JSON.
            digraph.addTask(
                Task(
                    false,
                    "splash_init",
                    "business_init_agreed",
                    object: FlowTaskRunnable {
                        override fun log(): String {
                            return "com.bp.xx.splash.camera.initAfterBusiness(context)"
                        }

                        override fun run() {
                            com.bp.xx.splash.camera.initAfterBusiness(
                            context
                        )
                        }
                    }
                )
            )
        }

        const val FLOW_TASK_JSON = """{"splash_init":"business_init_agreed"}"""
    }
}
