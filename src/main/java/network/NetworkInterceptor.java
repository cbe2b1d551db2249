/*
 * A request without the retry_after_net_ok_key header fails with an IOException naming its URL
 * whenever the shared NetworkMonitor reports no connection. Any other request proceeds unchanged.
 * The monitor is looked up through the global application on every call.
 */
package network;

import com.bp.xx.framework.ext.GlobalExtKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * While NetworkMonitor sees no network, fails a request at once instead of letting it wait for the
 * timeouts. A request marked to be retried after the network is back (retry_after_net_ok_key) goes
 * on, so that the retry interceptor after this one parks it.
 */
public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("retry_after_net_ok_key") == null
                && !NetworkMonitor.getInstance(GlobalExtKt.GlobalApp()).isConnected()) {
            throw new IOException("no network: " + request.url());
        }
        return chain.proceed(request);
    }
}
