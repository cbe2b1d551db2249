package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import localserver.LocalServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatRequestInterceptorTest {
    @After
    public void stop() {
        LocalServer.INSTANCE.stop();
    }

    @Test
    public void answeredRequestRunsTheCallbackOfItsKeyAndTheKeyIsNotSent() throws Exception {
        String base = LocalServer.INSTANCE.start();
        final int[] runs = {0};
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.callbacks.put("repeat-1", registry.new Callback() {
            @Override
            public void invoke() {
                runs[0]++;
            }
        });
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RepeatRequestInterceptor()).build();
        client.newCall(new Request.Builder().url(base + "oss/none").header("repeat_request_key", "repeat-1").build()).execute().close();
        client.newCall(new Request.Builder().url(base + "oss/none").header("repeat_request_key", "other").build()).execute().close();
        assertEquals(1, runs[0]);
        assertTrue(LocalServer.INSTANCE.getLastHeaders().keySet().stream().noneMatch(k -> k.equalsIgnoreCase("repeat_request_key")));
    }
}
