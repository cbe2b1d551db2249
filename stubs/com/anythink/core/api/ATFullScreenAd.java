// Stand-in for the closed TopOn (AnyThink) ad SDK: what its interstitial and rewarded video share.
// The ad loads once the SDK is started; showing it hands its events over, on the main thread.
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ATFullScreenAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    /** The events of one showing, in order. */
    protected abstract void onShown(ATAdInfo info);

    /**
     * Loads nothing from the network and fails only when the SDK is not started, whereas TopOn
     * fetches an ad and can fail for lack of one.
     */
    public void load() {
        main.post(() -> {
            if (!ATSDK.isStarted()) {
                onLoadFailed(new AdError(AdError.NOT_STARTED, "SDK not started"));
                return;
            }
            ready = true;
            onLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo("stand-in", 0);
        main.post(() -> onShown(info));
    }
}
