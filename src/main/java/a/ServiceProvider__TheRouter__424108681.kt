package a

import android.content.Context
import androidx.annotation.Keep
import com.therouter.flow.Digraph
import com.therouter.flow.FlowTaskRunnable
import com.therouter.flow.Task
import com.therouter.inject.Interceptor

@Keep
public class ServiceProvider__TheRouter__424108681 : Interceptor {
  // TheRouter 1.3.0's Interceptor also asks each provider for its flow tasks.
  public override fun initFlowTask(context: Context, digraph: Digraph) = addFlowTask(context, digraph)

  public override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {
      val noop = {}
      // Returns null for every requested class and any parameters, so no service is ever served
      // from here.
      return null
  }

  public companion object {
    public const val TAG: String = "Created by sampleuser, and KSP Version is 1.2.2."

    public const val THEROUTER_APT_VERSION: String = "1.2.2"

    /**
     * Maps the task name to its dependency, the same pair that addFlowTask registers.
     */
    public const val FLOW_TASK_JSON: String = "{\"face_detect_init\":\"AgreePrivacy\"}"

    @JvmStatic
    public fun addFlowTask(context: Context, digraph: Digraph) {
        // face_detect_init
        digraph.addTask(Task(
        false,
        "face_detect_init",
        "AgreePrivacy",
        object : FlowTaskRunnable {
            override fun run() {
                com.bp.xx.faceDetect.initAfterAgreed(context)
            }

            override fun log(): String {
                // Gives the body of run as text, so it must be changed along with run.
                return "com.bp.xx.faceDetect.initAfterAgreed(context)"
            }
        }
        ))
    }
  }
}
