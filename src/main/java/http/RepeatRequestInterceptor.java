/*
 * Strips the repeat_request_key header from each request and, once the rest of the chain returns a
 * response, runs the CallbackRegistry callback stored under that header's value.
 */
package http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RepeatRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        String repeatRequestKey = request.header("repeat_request_key");
        Request repeatRequest = request.newBuilder().removeHeader("repeat_request_key").build();
        // If proceed throws, the exception passes through and no callback runs.
        Response response = chain.proceed(repeatRequest);
        if (response != null) {
            CallbackRegistry.getInstance().notifyCallback(repeatRequestKey);
        }
        return response;
    }
}
