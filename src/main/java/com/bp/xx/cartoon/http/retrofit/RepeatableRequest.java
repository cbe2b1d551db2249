/*
 * Turns the fields inherited from BaseRequest into a Retrofit call each time one is built, picking
 * the ApiService method from the HTTP method and from whether a raw body is set. enqueue and
 * execute first require the default repeat type, then build and store the call so cancel can reach
 * it. enqueueRaw skips that check but needs a Retrofit Callback. The retry path tags the request
 * with a header and hands a delayed enqueueRaw to RetryManager.
 */
package com.bp.xx.cartoon.http.retrofit;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;

import http.RetryManager;
import android.os.Handler;
import android.os.Looper;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A request that can be enqueued, executed synchronously, cancelled, or parked with
 * RetryManager until it is retried.
 */
public class RepeatableRequest extends BaseRequest {
    /**
     * Cancelled together with this request; cancel follows the chain through each associated
     * request.
     */
    private RepeatableRequest mAssociatedRequest;
    /**
     * Latest call from enqueueRaw or execute; volatile so that cancel on another thread sees it.
     */
    private volatile Call<ResponseBody> mCall;
    Callback<ResponseBody> mCallback;
    HttpCallback mHttpCallback;
    RequestRepeat mRequestRepeat;
    RetryInfo mRequestRetryAfterNetOk;
    RepeatType mRepeatType = RepeatType.repeat_noraml;

    public enum RepeatType {
        repeat_noraml,
        cache_first_then_repeat,
        force_network_repeat;

        public static RepeatType[] allRepeatTypes() {
            return new RepeatType[]{repeat_noraml, cache_first_then_repeat, force_network_repeat};
        }
    }

    public static abstract class RequestRepeat {
    }

    public static abstract class RetryInfo {
        public String retryKey;
        public int delayMillis;
    }

    public RepeatableRequest(String url, HttpMethod httpMethod) {
        super(url, httpMethod);
    }

    /**
     * Any repeat type other than repeat_noraml makes enqueue and execute throw
     * IllegalArgumentException before building anything.
     */
    public final void validateRepeatType() {
        if (this.mRepeatType != RepeatType.repeat_noraml) {
            throw new IllegalArgumentException("mRepeatType被设置后，必须同时设置mRequestRepeat!");
        }
    }

    public BaseRequest newBuilder() {
        return copyRequest();
    }

    /**
     * The copy shares maps and body with this request through clone and takes the callback and
     * repeat type; its HttpCallback, repeat settings, retry info, call and associated request
     * start null.
     */
    public RepeatableRequest copyRequest() {
        RepeatableRequest repeatableRequest = new RepeatableRequest(this.mUrl, this.mMethod);
        repeatableRequest.clone(this);
        repeatableRequest.mCallback = this.mCallback;
        repeatableRequest.mRepeatType = this.mRepeatType;
        return repeatableRequest;
    }

    /**
     * Cancels only the stored call; a call already finished or never built is unaffected, and an
     * enqueued call's callback receives the cancellation as a failure.
     */
    public void cancel(Context context) {
        Call<ResponseBody> call = this.mCall;
        if (call != null) {
            call.cancel();
        }
        RepeatableRequest repeatableRequest = this.mAssociatedRequest;
        if (repeatableRequest != null) {
            repeatableRequest.cancel(context);
        }
    }

    @Deprecated
    public void cancelRepeatCall() {
    }

    public void enqueue(Context context) {
        validateRepeatType();
        enqueueRaw(context);
    }

    public void enqueueCacheFirstThenRepeat(Context context) {
        setRepeatType(RepeatType.repeat_noraml);
        throw null;
    }

    public void enqueueForceNetworkRepeat(Context context) {
        setRepeatType(RepeatType.repeat_noraml);
        throw null;
    }

    /**
     * The call is stored before the callback check, so a missing callback still leaves mCall set
     * when the exception is thrown.
     */
    public void enqueueRaw(Context context) {
        Call<ResponseBody> call = buildCall(context);
        this.mCall = call;
        Callback<ResponseBody> callback = this.mCallback;
        if (callback != null) {
            call.enqueue(callback);
        } else {
            throw new IllegalArgumentException("执行enqueue方法，callback不能为空！");
        }
    }

    public void enqueueRepeat(Context context, Runnable runnable) {
        throw null;
    }

    /**
     * mRequestRetryAfterNetOk must be set first. The scheduled runnable posts enqueueRaw to the
     * main thread after delayMillis, so the retry skips validateRepeatType.
     */
    public void enqueueRetryAfterNetOk(Context context) {
        RetryInfo retryInfo = this.mRequestRetryAfterNetOk;
        String retryKey = retryInfo.retryKey;
        int delayMillis = retryInfo.delayMillis;
        addHeader("retry_after_net_ok_key", retryKey);
        RetryManager.getInstance(context).scheduleRetryOnce(retryKey, 3, new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(() -> RepeatableRequest.this.enqueueRaw(context), delayMillis);
            }
        });
    }

    /**
     * Builds a new Retrofit on every call and applies configLog first, so the current header state
     * takes effect. Null maps are replaced by empty ones on this request before Retrofit sees
     * them. For post, put and delete a non-null body wins and the field map is ignored: put with
     * no body and fields {a=1} goes to putForm.
     */
    public Call<ResponseBody> buildCall(Context context) {
        configLog();
        Retrofit retrofit = newRetrofitBuilder(context).build();
        if (this.mHeaderMap == null) {
            this.mHeaderMap = new HashMap();
        }
        HttpMethod httpMethod = this.mMethod;
        if (httpMethod == HttpMethod.get) {
            if (this.mQueryMap == null) {
                this.mQueryMap = new HashMap();
            }
            return retrofit.create(ApiService.class).get(this.mUrl, this.mHeaderMap, this.mQueryMap);
        }
        if (httpMethod == HttpMethod.post) {
            if (this.mRequestBody != null) {
                return retrofit.create(ApiService.class).postBody(this.mUrl, this.mHeaderMap, this.mRequestBody);
            }
            if (this.mFieldMap == null) {
                this.mFieldMap = new HashMap();
            }
            return retrofit.create(ApiService.class).postForm(this.mUrl, this.mHeaderMap, this.mFieldMap);
        }
        if (httpMethod == HttpMethod.put) {
            if (this.mRequestBody != null) {
                return retrofit.create(ApiService.class).putBody(this.mUrl, this.mHeaderMap, this.mRequestBody);
            }
            if (this.mFieldMap == null) {
                this.mFieldMap = new HashMap();
            }
            return retrofit.create(ApiService.class).putForm(this.mUrl, this.mHeaderMap, this.mFieldMap);
        }
        // Only delete reaches this point. Without a body it goes through deleteForm with the field
        // map.
        if (this.mRequestBody != null) {
            return retrofit.create(ApiService.class).deleteBody(this.mUrl, this.mHeaderMap, this.mRequestBody);
        }
        if (this.mFieldMap == null) {
            this.mFieldMap = new HashMap();
        }
        return retrofit.create(ApiService.class).deleteForm(this.mUrl, this.mHeaderMap, this.mFieldMap);
    }

    /**
     * Blocks until the response arrives and throws IOException on network failure, so on Android
     * it should run off the main thread.
     */
    public Response<ResponseBody> execute(Context context) throws IOException {
        validateRepeatType();
        Call<ResponseBody> call = buildCall(context);
        this.mCall = call;
        return call.execute();
    }

    public RepeatableRequest setCallback(HttpCallback httpCallback) {
        this.mHttpCallback = httpCallback;
        return this;
    }

    public RepeatableRequest setRepeatType(RepeatType repeatType) {
        this.mRepeatType = repeatType;
        return this;
    }

    public RepeatableRequest setRequestRepeat(RequestRepeat requestRepeat) {
        this.mRequestRepeat = requestRepeat;
        return this;
    }

    public RepeatableRequest setRequestRetryAfterNetOk(RetryInfo retryInfo) {
        this.mRequestRetryAfterNetOk = retryInfo;
        return this;
    }

    /**
     * This overload sets the callback that enqueueRaw requires; the HttpCallback overload stores
     * into a separate field.
     */
    public RepeatableRequest setCallback(Callback<ResponseBody> callback) {
        this.mCallback = callback;
        return this;
    }
}
