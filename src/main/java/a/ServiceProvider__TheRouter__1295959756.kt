/*
 * Supplies the buy-info service to TheRouter and adds two business startup tasks to its task
 * graph. interception answers only a no-argument request for IBuyInfoServiceProvider by returning
 * providerBuyInfoService(); any other class, or any parameters, gives null. addFlowTask, also
 * reached through initFlowTask, registers business_init_agreed after AgreePrivacy and
 * business_init after TheRouter_Before_Initialization, so the two business init calls hang off
 * different dependencies. FLOW_TASK_JSON repeats both name and dependency pairs.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.bp.xx.business.providers.providerBuyInfoService
import com.bp.xx.flavors.provider.IBuyInfoServiceProvider
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor
import kotlin.jvm.JvmStatic

@Keep
class ServiceProvider__TheRouter__1295959756 : Interceptor {
    // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
    override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)


    override fun <T : Any?> interception(clazz: Class<T>?, vararg params: Any?): T? {
        // Example: interception(IBuyInfoServiceProvider::class.java) returns the service, but the
        // same class with one parameter falls through to null; the cast to T is unchecked.
        if (IBuyInfoServiceProvider::class.java == clazz && params.isEmpty()) {
            return providerBuyInfoService() as T
        }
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
                    "business_init_agreed",
                    "AgreePrivacy",
                    object: FlowTaskRunnable {
                        override fun log(): String {
                            return "com.bp.xx.business.initAfterUserAgreement(context)"
                        }

                        override fun run() {
                            com.bp.xx.business.initAfterUserAgreement(
                            context
                        )
                        }
                    }
                )
            )
            // business_init is the only task here whose dependency is not AgreePrivacy;
            // business_init_agreed, added above, is the task splash_init waits on elsewhere in
            // this package.
            digraph.addTask(
                Task(
                    false,
                    "business_init",
                    "TheRouter_Before_Initialization",
                    object: FlowTaskRunnable {
                        override fun log(): String {
                            return "com.bp.xx.business.initBeforeUserAgreement(context)"
                        }

                        override fun run() {
                            com.bp.xx.business.initBeforeUserAgreement(
                            context
                        )
                        }
                    }
                )
            )
        }

        const val FLOW_TASK_JSON = """{"business_init_agreed":"AgreePrivacy","business_init":"TheRouter_Before_Initialization"}"""
    }
}
