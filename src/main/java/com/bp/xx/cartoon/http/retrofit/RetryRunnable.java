/*
 * Runnable that, when run, passes its stored request and context to enqueueRetryAfterNetOk, which
 * schedules a delayed retry through RetryManager.
 */
package com.bp.xx.cartoon.http.retrofit;

import android.content.Context;

public class RetryRunnable implements Runnable {
    public final Context context;
    public final RepeatableRequest request;

    public RetryRunnable(RepeatableRequest repeatableRequest, Context context) {
        this.request = repeatableRequest;
        this.context = context;
    }

    @Override
    public void run() {
        this.request.enqueueRetryAfterNetOk(this.context);
    }
}
