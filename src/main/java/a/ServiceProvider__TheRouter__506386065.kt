package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__506386065 : Interceptor {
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
    public const val FLOW_TASK_JSON: String = "{\"init_video_lib\":\"business_init_agreed\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // init_video_lib
        digraph.addTask(Task(
        false,
        "init_video_lib",
        "business_init_agreed",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.videoPlayer.initVideoLib(context)
            }

            override fun log(): String {
                // Gives the body of run as text, so edits to run need matching edits here.
                return "com.bp.xx.videoPlayer.initVideoLib(context)"
            }
        }
        ))
    }
  }
}
