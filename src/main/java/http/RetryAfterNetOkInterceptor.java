/*
 * Links each request to RetryManager through its retry_after_net_ok_key header: the header is
 * stripped before the call goes on, and the outcome is reported under that key, so failed calls
 * wait in RetryManager until connectivity returns.
 */
package http;

import android.content.Context;

import com.bp.xx.framework.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络恢复后重试Interceptor
 */
public class RetryAfterNetOkInterceptor implements Interceptor {
    public final Context context;

    public RetryAfterNetOkInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.i("Face", "RetryAfterNetOkInterceptor#intercept() enter");

        Request request = chain.request();
        String retryAfterNetOkReqKey = request.header("retry_after_net_ok_key");
        Request strippedRequest = request.newBuilder().removeHeader("retry_after_net_ok_key").build();
        Response response;
        try {
            response = chain.proceed(strippedRequest); // 执行后续的网络请求
        } catch (Throwable e) {
            // 请求失败，登记为待网络恢复后重试，再将异常上抛
            RetryManager.getInstance(context).finishRetry(retryAfterNetOkReqKey, false);
            throw e;
        }
        // Any response counts as success, whatever its status code; only a null response or a
        // thrown exception queues a retry.
        RetryManager.getInstance(context).finishRetry(retryAfterNetOkReqKey, response != null);
        return response;
    }
}
