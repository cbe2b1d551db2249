/*
 * Lazily builds one process-wide OkHttpClient with 15-second connect, read and write timeouts and
 * a fixed chain of application interceptors; BaseRequest.createClient uses it as the default
 * client. getInstance uses double-checked locking on a volatile field, so only the Context passed
 * on the first call is ever used.
 */
package com.bp.xx.oldface.http.retrofit;

import android.content.Context;

import com.bp.xx.common.app.AppConfig;
import com.bp.xx.framework.ext.GlobalExtKt;

import java.util.concurrent.TimeUnit;

import http.LogInterceptor;
import network.NetworkInterceptor;
import http.RepeatRequestInterceptor;
import http.RetryAfterNetOkInterceptor;
import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static volatile HttpClientHolder instance = null;

    public final OkHttpClient client;

    public HttpClientHolder(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        // The log interceptor is added first and only in debug builds. Application interceptors
        // run in the order they are added, so it sees each request before the network, retry and
        // repeat interceptors do.
        if (AppConfig.INSTANCE.isDebug()) {
            builder.addInterceptor(LogInterceptor.getInstance(GlobalExtKt.GlobalApp()));
        }
        builder.addInterceptor(new NetworkInterceptor())
                .addInterceptor(new RetryAfterNetOkInterceptor(context.getApplicationContext()))
                .addInterceptor(new RepeatRequestInterceptor());
        this.client = builder.build();
    }

    public static HttpClientHolder getInstance(Context c) {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder(c);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
