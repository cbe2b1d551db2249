// Stand-in for the closed Pangle/GroMore (CSJ) ad SDK: an ad's mediation side.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
