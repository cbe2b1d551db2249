package a

import android.content.Context
import androidx.annotation.Keep
import com.bp.xx.common.providers.providerAppConfigService
import com.bp.xx.flavors.provider.IAppConfigServiceProvider
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__523256223 : Interceptor {
  // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
  public override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  @Suppress("UNCHECKED_CAST")
  public override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
      // This matches only the exact class and only when no parameters are passed. For example, a
      // call with one parameter falls through to null.
      if (IAppConfigServiceProvider::class.java == clazz && params.isEmpty()) {
          // The cast is unchecked and relies on the class check above having made T the requested
          // interface.
          return providerAppConfigService() as T
      }
      return null
  }

  public companion object {
    public const val TAG: String = "Created by sampleuser, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Lists both registered tasks as name-to-dependency pairs, matching the two addTask calls
     * below.
     */
    public const val FLOW_TASK_JSON: String = "{\"common_init_agreed\":\"AgreePrivacy\",\"common_init\":\"TheRouter_Before_Initialization\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // common_init_agreed
        digraph.addTask(Task(
        false,
        "common_init_agreed",
        "AgreePrivacy",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.common.app.initAfterUserAgreement(context)
            }

            override fun log(): String {
                return "com.bp.xx.common.app.initAfterUserAgreement(context)"
            }
        }
        ))

        // common_init
        digraph.addTask(Task(
        false,
        "common_init",
        "TheRouter_Before_Initialization",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.common.app.initBeforeUserAgreement(context)
            }

            override fun log(): String {
                return "com.bp.xx.common.app.initBeforeUserAgreement(context)"
            }
        }
        ))
    }
  }
}
