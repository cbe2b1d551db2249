/*
 * Robolectric tests of the request helpers against LocalServer. The first test resends a request
 * once the network monitor reports a connection again. Another builds DELETE requests from fields
 * or a body in both the oldface and cartoon request classes. The last checks the two logging
 * interceptors' switches and levels. Callback results from other threads go through a blocking
 * queue, and log lines are read back through ShadowLog.
 */
package network

import android.os.Looper
import com.bp.xx.cartoon.http.retrofit.BaseRequest as CartoonRequest
import com.bp.xx.cartoon.http.retrofit.RepeatableRequest
import com.bp.xx.flavors.configs.ConfigServer
import com.bp.xx.network.interceptor.logging.Level
import com.bp.xx.network.interceptor.logging.LoggingInterceptor
import com.bp.xx.oldface.http.retrofit.BaseRequest
import com.bp.xx.oldface.http.retrofit.RepeatRequest
import http.LogInterceptor
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import localserver.LocalServer
import localserver.LocalServerRule
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = LocalServerRule()

    @Test
    fun requestFailedWithoutNetworkIsSentAgainWhenTheNetworkIsBack() {
        // Callbacks may arrive on another thread; poll with a timeout waits for them, and a null
        // after 5 s fails the assertion.
        val codes = LinkedBlockingQueue<Int>()
        // delayMillis 0 means no extra wait before the resend once the network is back.
        val request = RepeatRequest(ConfigServer.BASE_URL + "oss/none", BaseRequest.RequestMethod.get)
            .setRequestRetryAfterNetOk(object : RepeatRequest.RetryConfig() {}.apply { key = "get-none"; delayMillis = 0 })
            .setCallback(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    codes += response.code()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    codes += -1
                }
            })
        // Kept so the server can come back on the same address that BASE_URL and the request
        // already hold.
        val port = URI(ConfigServer.BASE_URL).port
        // With the server down, the first send fails and onFailure records -1.
        LocalServer.stop()
        val monitor = NetworkMonitor.getInstance(app)
        monitor.setConnected(false)
        // Sent while the monitor reports no connection, so the attempt fails and the request waits
        // for the network.
        request.enqueueRetryAfterNetOk(app)
        // Runs posted main-thread work, such as callbacks, before the queue is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, codes.poll(5, TimeUnit.SECONDS))

        LocalServer.start(port)
        // Reporting the connection back is what triggers the resend.
        monitor.setConnected(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is served at oss/none, so the resent request gets 404.
        assertEquals(404, codes.poll(5, TimeUnit.SECONDS))
        // Exactly one request reached the server, because the first attempt found it stopped.
        assertEquals(listOf("GET /oss/none"), LocalServer.requests)
        // The retry key header is removed before sending; the comparison ignores case.
        assertTrue(LocalServer.lastHeaders.keys.none { it.equals("retry_after_net_ok_key", true) })
    }

    private fun call(interceptor: Interceptor, logSwitch: Boolean) {
        val request = Request.Builder().url(ConfigServer.BASE_URL + "api/v1/pep_detection")
            .post("""{"image_url":"x"}""".toRequestBody("application/json".toMediaType()))
        // LogInterceptor logs the call only when this header is present, as the test below checks.
        if (logSwitch) request.header("log_switch_key", "on")
        // execute runs the interceptors on the calling thread, so the logs are written by the time
        // it returns; close releases the response.
        OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(request.build()).execute().close()
    }

    @Test
    fun deleteRequestsAreBuiltWithTheirFieldsOrBody() {
        val url = ConfigServer.BASE_URL + "oss/none"
        val body = "{}".toRequestBody("application/json".toMediaType())
        // Each request class is built both ways, and each must give a DELETE whose body is
        // non-null, even when only fields were added.
        listOf(
            RepeatRequest(url, BaseRequest.RequestMethod.delete).apply { addField("id", "1") }.buildCall(app),
            RepeatRequest(url, BaseRequest.RequestMethod.delete).apply { setRequestBody(body) }.buildCall(app),
            RepeatableRequest(url, CartoonRequest.HttpMethod.delete).apply { addField("id", "1") }.buildCall(app),
            RepeatableRequest(url, CartoonRequest.HttpMethod.delete).apply { setRequestBody(body) }.buildCall(app),
        ).forEach { assertEquals("DELETE" to true, it.request().run { method to (this.body != null) }) }
    }

    @Test
    fun loggingInterceptorsLogOnlyWhatTheirSwitchesSay() {
        call(LogInterceptor.getInstance(app), logSwitch = false)
        // Without the switch, nothing naming the endpoint is logged under GeniusArtApi.
        assertTrue(ShadowLog.getLogsForTag("GeniusArtApi").none { "pep_detection" in it.msg })
        call(LogInterceptor.getInstance(app), logSwitch = true)
        // With the switch, the server's answer text appears in the log.
        assertTrue(ShadowLog.getLogsForTag("GeniusArtApi").any { "image not found" in it.msg })

        // log(5) sets the log priority of the lines, and Android's Log.WARN is 5, which the type
        // check reads back. Req and Resp tag the request and response lines apart.
        val logging = { level: Level -> LoggingInterceptor.Builder().setLevel(level).log(5).request("Req").response("Resp").build() }
        call(logging(Level.NONE), logSwitch = false)
        // Level NONE writes nothing at all.
        assertTrue(ShadowLog.getLogsForTag("Req").isEmpty())
        call(logging(Level.BODY), logSwitch = false)
        // Level BODY writes the request as one entry that includes its JSON body.
        assertTrue(ShadowLog.getLogsForTag("Req").single().let { it.type == 5 && "\"image_url\":\"x\"" in it.msg })
        assertTrue("image not found" in ShadowLog.getLogsForTag("Resp").single().msg)
    }
}
