/*
 * Re-runs failed request tasks after the network comes back, up to a per-key limit. scheduleRetry
 * records a CallRetryParam under the request key and runs the task; finishRetry, reported when the
 * request ends, removes that record and, on failure, moves it to the pending list. On a connect
 * event from NetworkMonitor, onConnectivityChanged drains the pending list and each param's retry
 * calls scheduleRetry again with a higher count. The map is a synchronized wrapper, and every
 * access to the list locks on the list itself.
 */
package http;

import android.content.Context;

import com.bp.xx.framework.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkMonitor;

/**
 * 基于网络状态恢复之后的重试策略
 */
public class RetryManager implements NetworkMonitor.NetworkListener {
    public final List pendingRetries = new ArrayList();
    // Read and written from the network threads that finish requests.
    public final Map retryParams = Collections.synchronizedMap(new HashMap());
    public final Context context;

    public static RetryManager instance;

    /**
     * Double-checked lazy singleton; only the Context passed on the first call is used, and later
     * arguments are ignored.
     */
    public static RetryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RetryManager.class) {
                if (instance == null) {
                    instance = new RetryManager(context);
                }
            }
        }
        return instance;
    }

    public RetryManager(Context context) {
        this.context = context.getApplicationContext();
        NetworkMonitor.getInstance(context).addListener(this);
    }

    public void addPending(CallRetryParam callRetryParam) {
        if (callRetryParam == null) {
            return;
        }
        synchronized (pendingRetries) {
            pendingRetries.add(callRetryParam);
        }
    }

    /**
     * Copies and clears the list in one locked step, so each queued param is retried once and the
     * retry tasks run without holding the lock.
     */
    private List takePending() {
        List pending = new ArrayList();
        synchronized (pendingRetries) {
            pending.addAll(pendingRetries);
            pendingRetries.clear();
        }
        return pending;
    }

    public void scheduleRetry(String requestKey, int maxRetryCount, int retryCount, Runnable task) {
        if (retryParams.containsKey(requestKey)) {
            LogUtils.w("Face", "[RetryAfterNetOkCtrl#call] requestKey已存在，请检查是否requestKey定义重复！", new Throwable());
        }

        // A record is kept only while another retry remains. With maxRetryCount 3, the task is
        // recorded at counts 0, 1 and 2; at count 3 it runs unrecorded, so a failure then finds no
        // param in finishRetry and nothing is queued, for four runs at most.
        if (maxRetryCount > retryCount) {
            CallRetryParam params = new CallRetryParam(requestKey, task)
                    .withMaxRetryCount(maxRetryCount)
                    .withRetryCount(retryCount);
            retryParams.put(requestKey, params);
        }
        task.run();
    }

    public void scheduleRetryOnce(String requestKey, int maxRetryCount, Runnable task) {
        scheduleRetry(requestKey, maxRetryCount, 0, task);
    }

    public void cancelRetry(final String requestKey) {
        retryParams.remove(requestKey);
        removePending(requestKey);
    }

    public void finishRetry(final String requestKey, boolean success) {
        // Because the record is removed first, a key reported twice is queued at most once; a null
        // param, where nothing was recorded, is dropped by addPending.
        CallRetryParam param = (CallRetryParam) retryParams.remove(requestKey);
        if (!success) {
            // 请求失败，进入Pending阶段，等某个条件满足了再继续发送
            addPending(param);
        }
    }

    public class CallRetryParam {
        public String requestKey; // 失败的请求Key，唯一标识
        public Runnable task; // 重试的任务
        public int maxRetryCount = 3; // 最大重试次数
        public int retryCount = 0; // 已经重试了次数

        public CallRetryParam(String requestKey, Runnable task) {
            this.requestKey = requestKey;
            this.task = task;
        }

        /**
         * Called only from onConnectivityChanged after this param has left the pending list;
         * scheduleRetry builds a fresh CallRetryParam for the next attempt.
         */
        public void retry() {
            if (retryCount < maxRetryCount) {
                // 重试次数+1
                retryCount++;
                LogUtils.i("Face", "CallRetryParam#retry() mMaxRetryCount = " + maxRetryCount
                        + ", mRetryCount = " + retryCount + ", mRequestKey = " + requestKey);
                scheduleRetry(requestKey, maxRetryCount, retryCount, task);
            }
        }

        public CallRetryParam withMaxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public CallRetryParam withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        @Override
        public String toString() {
            return String.format("{[CallRetryParam] mRequestKey=%s}", requestKey);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            List pending = takePending();
            for (Object obj : pending) {
                CallRetryParam param = (CallRetryParam) obj;
                if (param != null) {
                    param.retry();
                }
            }
        }
    }

    @Override
    public void onAvailabilityChanged(boolean available) {
    }

    public void removePending(String requestKey) {
        if (requestKey == null) {
            return;
        }
        synchronized (pendingRetries) {
            // Decrementing i after a removal rechecks the slot the next element shifted into, so
            // every entry with the matching key is removed.
            for (int i = 0; i < pendingRetries.size(); i++) {
                CallRetryParam param = (CallRetryParam) pendingRetries.get(i);
                if (requestKey.equals(param.requestKey)) {
                    pendingRetries.remove(i);
                    i--;
                }
            }
        }
    }
}
