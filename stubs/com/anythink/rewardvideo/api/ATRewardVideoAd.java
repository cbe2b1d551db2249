// Stand-in for the closed TopOn (AnyThink) ad SDK: a rewarded video. Showing it reports shown, then
// the reward (unless a test set skipNextReward), then closed.
package com.anythink.rewardvideo.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd extends ATFullScreenAd {
    /** Set only by a test: the next showing is closed without the reward. */
    public static boolean skipNextReward;

    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        listener.onRewardedVideoAdPlayStart(info);
        // Rewards every showing that is not skipped, whereas TopOn rewards only a video watched
        // through.
        if (skipNextReward) skipNextReward = false;
        else listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
