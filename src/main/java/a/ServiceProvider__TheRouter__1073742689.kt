/*
 * Adds one startup flow task, network_init, to TheRouter's task graph; it waits on AgreePrivacy
 * and then calls com.bp.xx.network.initAfterAgreed with the context given to addFlowTask. Calling
 * initFlowTask on an instance and calling the static addFlowTask register the same task.
 * interception supplies no services and returns null for every class. FLOW_TASK_JSON records the
 * task's name and its dependency.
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
class ServiceProvider__TheRouter__1073742689 : Interceptor {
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
            digraph.addTask(
                Task(
                    false,
                    "network_init",
                    "AgreePrivacy",
                    object: FlowTaskRunnable {
                        // log() returns the call as text, so it must be edited together with run()
                        // to stay accurate.
                        override fun log(): String {
                            return "com.bp.xx.network.initAfterAgreed(context)"
                        }

                        override fun run() {
                            com.bp.xx.network.initAfterAgreed(
                            context
                        )
                        }
                    }
                )
            )
        }

        const val FLOW_TASK_JSON = """{"network_init":"AgreePrivacy"}"""
    }
}
