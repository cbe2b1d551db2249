/*
 * Registers one startup task with a TheRouter Digraph and supplies no services. When the router
 * calls initFlowTask, it hands off to addFlowTask, which adds the task genderSwap_init, ordered
 * after business_init_agreed. When the graph runs that task, it calls genderSwap.moduleInit with
 * the Context given to addFlowTask.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__410580019 : Interceptor {
  // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
  public override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  public override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
      val noop = {}
      // Returns null for every requested class and any parameters, so this provider answers no
      // service lookups.
      return null
  }

  public companion object {
    public const val TAG: String = "Created by sampleuser, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Maps the task name to its dependency, the same pair that addFlowTask registers below.
     */
    public const val FLOW_TASK_JSON: String = "{\"genderSwap_init\":\"business_init_agreed\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // genderSwap_init
        digraph.addTask(Task(
        false,
        "genderSwap_init",
        "business_init_agreed",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.genderSwap.moduleInit(context)
            }

            override fun log(): String {
                // Gives the body of run as text, so it stays accurate only if it is edited along
                // with run.
                return "com.bp.xx.genderSwap.moduleInit(context)"
            }
        }
        ))
    }
  }
}
