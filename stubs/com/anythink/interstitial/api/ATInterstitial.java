// Stand-in for the closed TopOn (AnyThink) ad SDK: an interstitial. Showing it reports shown, then
// closed.
package com.anythink.interstitial.api;

import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

public class ATInterstitial extends ATFullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShown(ATAdInfo info) {
        // Show and close come back to back with no click, whereas TopOn sends the close only when
        // the user closes the ad.
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
