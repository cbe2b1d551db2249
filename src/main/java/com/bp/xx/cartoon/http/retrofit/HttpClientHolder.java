/*
 * Lazily builds one process-wide OkHttpClient with 15-second connect, read and write timeouts and
 * a fixed chain of application interceptors, and hands it out through getInstance. Double-checked
 * locking on the volatile instance field creates it at most once, and the Context passed to later
 * calls is ignored.
 */
package com.bp.xx.cartoon.http.retrofit;

import android.content.Context;

import com.bp.xx.common.app.AppConfig;
import com.bp.xx.framework.ext.GlobalExtKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static volatile HttpClientHolder instance = null;
    public final OkHttpClient client;

    public HttpClientHolder(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).writeTimeout(15L, TimeUnit.SECONDS);
        if (AppConfig.INSTANCE.isDebug()) {
            builder.addInterceptor(http.LogInterceptor.getInstance(GlobalExtKt.GlobalApp()));
        }
        // Application interceptors run in the order added: the debug logger, when present, comes
        // first, then these three.
        builder.addInterceptor(new network.NetworkInterceptor()).addInterceptor(new http.RetryAfterNetOkInterceptor(context.getApplicationContext())).addInterceptor(new http.RepeatRequestInterceptor());
        this.client = builder.build();
    }

    public static HttpClientHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder(context);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return this.client;
    }
}
