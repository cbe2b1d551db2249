package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__430085342 : Interceptor {
  // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
  public override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  public override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
      val noop = {}
      // Returns null for every class and any parameters, so service lookups never resolve through
      // this provider.
      return null
  }

  public companion object {
    public const val TAG: String = "Created by sampleuser, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    public const val FLOW_TASK_JSON: String = "{\"album_init_agreed\":\"AgreePrivacy\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // album_init_agreed
        digraph.addTask(Task(
        true,
        "album_init_agreed",
        "AgreePrivacy",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.album.initAfterAgreed(context)
            }

            override fun log(): String {
                // Gives the body of run as text for logging, so it must track run.
                return "com.bp.xx.album.initAfterAgreed(context)"
            }
        }
        ))
    }
  }
}
