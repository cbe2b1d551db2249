// Stand-in for the closed TopOn (AnyThink) ad SDK: a rewarded video. Loads once the SDK is
// started; showing it reports shown, then the reward, then closed, on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (!ATSDK.isStarted()) {
                listener.onRewardedVideoAdFailed(new AdError(AdError.NOT_STARTED, "SDK not started"));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo("stand-in", 0);
        main.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
