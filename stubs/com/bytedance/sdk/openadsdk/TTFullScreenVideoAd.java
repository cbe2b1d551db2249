// Stand-in for the closed Pangle/GroMore (CSJ) ad SDK: an ad kind this app only tells apart for its eCPM.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTFullScreenVideoAd {
    MediationBaseManager getMediationManager();
}
