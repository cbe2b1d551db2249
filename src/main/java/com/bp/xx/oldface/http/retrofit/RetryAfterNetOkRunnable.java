/*
 * Wraps a request and its context as a Runnable that calls enqueueRetryAfterNetOk when run,
 * registering a new retry with RetryManager each time.
 */
package com.bp.xx.oldface.http.retrofit;

import android.content.Context;

public class RetryAfterNetOkRunnable implements Runnable {
    public final RepeatRequest request;
    public final Context context;

    public RetryAfterNetOkRunnable(RepeatRequest requestHttp, Context context) {
        this.request = requestHttp;
        this.context = context;
    }

    @Override
    public void run() {
        request.enqueueRetryAfterNetOk(context);
    }
}
