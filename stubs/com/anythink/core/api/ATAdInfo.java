// Stand-in for the closed TopOn (AnyThink) ad SDK: what a shown ad reports about itself.
package com.anythink.core.api;

public class ATAdInfo {
    private final String networkName;
    /**
     * Here the network name and eCPM are whatever the caller passes, while TopOn fills them from
     * the network that served the ad.
     */
    private final double ecpm;

    public ATAdInfo(String networkName, double ecpm) {
        this.networkName = networkName;
        this.ecpm = ecpm;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getEcpm() {
        return ecpm;
    }
}
