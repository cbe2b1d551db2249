/*
 * Turns a BaseRequest into a Retrofit Call and runs it, either asynchronously with a retrofit2
 * Callback through enqueue or synchronously through execute. Both paths first require the repeat
 * type to be repeat_noraml. Each run builds a new Retrofit instance and Call and keeps the Call in
 * mCall so that cancel can stop it. enqueueRetryAfterNetOk registers a one-shot retry with
 * RetryManager, which re-enqueues the same request on the main thread after a delay.
 */
package com.bp.xx.oldface.http.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;

import http.RetryManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RepeatRequest extends BaseRequest {
    public RepeatRequest(String url, RequestMethod method) {
        super(url, method);
    }
    // 请求回调
    Callback mCallback;

    HttpCallback mHttpCallback;

    public RepeatRequest setCallback(HttpCallback callback) {
        mHttpCallback = callback;
        return this;
    }

    public RepeatRequest setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    RepeatType mRepeatType = RepeatType.repeat_noraml;
    RequestRepeat mRequestRepeat;

    public static abstract class RequestRepeat {

    }

    /**
     * Must be set before enqueueRetryAfterNetOk runs, because that method reads its key and delay
     * without a null check.
     */
    RetryConfig mRequestRetryAfterNetOk;

    public static abstract class RetryConfig {
        public String key;
        public int delayMillis;
    }

    /**
     * Cancels the most recently built call, then recurses into the associated request, if there is
     * one, so a chain of linked requests is cancelled in order.
     */
    public void cancel(Context context) {
        if (mCall != null) {
            mCall.cancel();
        }
        if (mAssociatedRequest != null) {
            mAssociatedRequest.cancel(context);
        }
    }

    public void enqueue(Context context) {
        checkRepeatType();
        enqueueRaw(context);
    }

    /**
     * 先缓存再定时网络请求（尚未支持，调用即失败）
     */
    public void enqueueCacheFirstThenRepeat(Context context) {
        setRepeatType(RepeatType.repeat_noraml);
        throw new NullPointerException();
    }

    /**
     * 强制网络定时请求（尚未支持，调用即失败）
     */
    public void enqueueForceNetworkRepeat(Context context) {
        setRepeatType(RepeatType.repeat_noraml);
        throw new NullPointerException();
    }

    /**
     * 内部调用 及 缓存失败后，第一请求方式
     *
     * @param context
     */
    public void enqueueRaw(Context context) {
        // The call is built and stored before the callback check, so a missing callback still
        // leaves mCall pointing at the unstarted call.
        mCall = buildCall(context);
        if (mCallback == null) {
            throw new IllegalArgumentException("执行enqueue方法，callback不能为空！");
        }
        mCall.enqueue(mCallback);
    }

    /**
     * Volatile, so a cancel running on another thread sees the latest Call.
     */
    private volatile Call mCall;

    public void enqueueRepeat(Context context, Runnable task) {
        throw new NullPointerException();
    }


    /**
     * 等网络恢复后重试
     *
     * @param context
     */
    public void enqueueRetryAfterNetOk(Context context) {
        // Example: key "k" with delayMillis 2000 adds the header retry_after_net_ok_key=k. When
        // RetryManager runs the task, enqueueRaw is posted to the main looper 2000 ms later.
        String key = mRequestRetryAfterNetOk.key;
        int delay = mRequestRetryAfterNetOk.delayMillis;
        addHeader("retry_after_net_ok_key", key);
        RetryManager.getInstance(context).scheduleRetryOnce(key, 3, new Runnable() {
            @Override
            public void run() {
                // enqueueRaw rebuilds the call from the current state, so any header changes made
                // before the retry fires are sent.
                new Handler(Looper.getMainLooper()).postDelayed(() -> enqueueRaw(context), delay);
            }
        });

    }

    public Call buildCall(Context context) {
        // Runs first so that log_switch_key reflects mIsLog before the headers are handed to
        // Retrofit.
        configLog();

        Retrofit.Builder retrofitBuilder = newRetrofitBuilder(context);
        Retrofit retrofit = retrofitBuilder.build();

        // Retrofit rejects null @HeaderMap, @QueryMap and @FieldMap arguments, so empty maps
        // replace missing ones.
        if (mHeaderMap == null) {
            mHeaderMap = new HashMap<>();
        }
        Call call;
        // get sends only the query map. post, put and delete send mRequestBody when it is set and
        // ignore the fields; otherwise they send form fields. Any other value, including a null
        // method, takes the delete branch.
        if (mMethod == RequestMethod.get) {
            if (mQueryMap == null) {
                mQueryMap = new HashMap<>();
            }
            call = retrofit
                    .create(ApiService.class)
                    .get(mUrl, mHeaderMap, mQueryMap);
        } else if (mMethod == RequestMethod.post) {
            if (mRequestBody != null) {
                call = retrofit
                        .create(ApiService.class)
                        .postBody(mUrl, mHeaderMap, mRequestBody);
            } else {
                if (mFieldMap == null) {
                    mFieldMap = new HashMap<>();
                }
                call = retrofit
                        .create(ApiService.class)
                        .postForm(mUrl, mHeaderMap, mFieldMap);
            }
        } else if (mMethod == RequestMethod.put) {
            if (mRequestBody != null) {
                call = retrofit
                        .create(ApiService.class)
                        .putBody(mUrl, mHeaderMap, mRequestBody);
            } else {
                if (mFieldMap == null) {
                    mFieldMap = new HashMap<>();
                }
                call = retrofit
                        .create(ApiService.class)
                        .putForm(mUrl, mHeaderMap, mFieldMap);
            }
        } else {
            if (mRequestBody != null) {
                call = retrofit
                        .create(ApiService.class)
                        .deleteBody(mUrl, mHeaderMap, mRequestBody);
            } else {
                if (mFieldMap == null) {
                    mFieldMap = new HashMap<>();
                }
                call = retrofit
                        .create(ApiService.class)
                        .deleteForm(mUrl, mHeaderMap, mFieldMap);
            }
        }

        return call;
    }


    /**
     * Blocks the calling thread until the response arrives; on Android, network I/O on the main
     * thread throws NetworkOnMainThreadException.
     */
    public Response execute(Context context) throws IOException {
        checkRepeatType();
        mCall = buildCall(context);
        return mCall.execute();
    }

    /**
     * 取消重复执行请求任务
     */
    @Deprecated
    public void cancelRepeatCall() {
    }


    public BaseRequest newBuilder() {
        return copyRequest();
    }


    private RepeatRequest mAssociatedRequest;

    /**
     * The new request receives the callback and repeat type, and clone then copies the base fields
     * by reference. mHttpCallback, mRequestRepeat and mRequestRetryAfterNetOk are not carried
     * over.
     */
    public RepeatRequest copyRequest() {
        RepeatRequest requestRaw = new RepeatRequest(mUrl, mMethod)
                .setCallback(mCallback)
                .setRepeatType(mRepeatType);
        requestRaw.clone(this);
        return requestRaw;
    }

    /**
     * 检查重复执行类型
     */
    public final void checkRepeatType() {
        // Any other type makes enqueue and execute throw before a call is built.
        if (mRepeatType != RepeatType.repeat_noraml) {
            throw new IllegalArgumentException("mRepeatType被设置后，必须同时设置mRequestRepeat!");
        }
    }

    public RepeatRequest setRepeatType(RepeatType type) {
        mRepeatType = type;
        return this;
    }

    public RepeatRequest setRequestRepeat(RequestRepeat requestRepeat) {
        mRequestRepeat = requestRepeat;
        return this;
    }

    public RepeatRequest setRequestRetryAfterNetOk(RetryConfig requestRetryAfterNetOk) {
        mRequestRetryAfterNetOk = requestRetryAfterNetOk;
        return this;
    }

    public enum RepeatType {
        repeat_noraml, cache_first_then_repeat, force_network_repeat;

        /**
         * Returns a fresh array on each call, in declaration order.
         */
        public static RepeatType[] all() {
            return new RepeatType[]{repeat_noraml, cache_first_then_repeat, force_network_repeat};
        }
    }
}
