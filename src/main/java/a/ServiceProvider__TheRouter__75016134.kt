package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__75016134 : Interceptor {
  // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
  public override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  public override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
      val noop = {}
      // Returns null for every requested class and any parameters, so this provider resolves no
      // services.
      return null
  }

  public companion object {
    public const val TAG: String = "Created by sampleuser, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Maps the task name to its dependency, the same pair that addFlowTask registers.
     */
    public const val FLOW_TASK_JSON: String = "{\"framework_init\":\"TheRouter_Before_Initialization\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // framework_init
        digraph.addTask(Task(
        false,
        "framework_init",
        "TheRouter_Before_Initialization",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.framework.ext.initBeforeUserAgreement(context)
            }

            override fun log(): String {
                // Gives the body of run as text, so it must be kept in step with run.
                return "com.bp.xx.framework.ext.initBeforeUserAgreement(context)"
            }
        }
        ))
    }
  }
}
