/*
 * Checks that RepeatRequestInterceptor runs the registered callback for a request's
 * repeat_request_key header once the request is answered. It also checks that the header is
 * removed before the request reaches LocalServer.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bp.xx.flavors.configs.ConfigServer;
import localserver.LocalServer;
import localserver.LocalServerRule;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatRequestInterceptorTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Test
    public void answeredRequestRunsTheCallbackOfItsKeyAndTheKeyIsNotSent() throws Exception {
        String base = ConfigServer.BASE_URL;
        // An array lets the anonymous callback increment a count held in a final local.
        final int[] runs = {0};
        CallbackRegistry registry = CallbackRegistry.getInstance();
        // Callback is an inner class of the registry, so an instance has to be created through
        // registry.new.
        registry.callbacks.put("repeat-1", registry.new Callback() {
            @Override
            public void invoke() {
                runs[0]++;
            }
        });
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RepeatRequestInterceptor()).build();
        client.newCall(new Request.Builder().url(base + "oss/none").header("repeat_request_key", "repeat-1").build()).execute().close();
        // A key with no registered callback runs nothing, so the count must stay at 1.
        client.newCall(new Request.Builder().url(base + "oss/none").header("repeat_request_key", "other").build()).execute().close();
        assertEquals(1, runs[0]);
        // Header names are compared ignoring case, since HTTP header names are case-insensitive.
        assertTrue(LocalServer.INSTANCE.getLastHeaders().keySet().stream().noneMatch(k -> k.equalsIgnoreCase("repeat_request_key")));
    }
}
