// Stand-in for the closed cs.bd ad SDK (package renamed addata): the ad server's config of one slot,
// i.e. which platform (ad source type) serves the virtual id, with which real id, and what kind of ad.
package addata;

public class AdDataItem {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_INFO_FLOW = 3;
    public static final int TYPE_SPLASH = 4;
    public static final int TYPE_FULLSCREEN_VIDEO = 5;
    public static final int TYPE_REWARD = 12;
    public static final int TYPE_INTERSTITIAL_FULL = 13;

    private final int virtualId;
    private final int adSourceType;
    private final int adType;
    private final String realId;

    public AdDataItem(int virtualId, int adSourceType, int adType, String realId) {
        this.virtualId = virtualId;
        this.adSourceType = adSourceType;
        this.adType = adType;
        this.realId = realId;
    }

    public int getVirtualId() {
        return virtualId;
    }

    public int getAdSourceType() {
        return adSourceType;
    }

    public int getAdType() {
        return adType;
    }

    public String getRealId() {
        return realId;
    }

    private static boolean is(AdDataItem item, int type) {
        return item != null && item.adType == type;
    }

    public static boolean isSplash(AdDataItem item) {
        return is(item, TYPE_SPLASH);
    }

    public static boolean isInfoFlow(AdDataItem item) {
        return is(item, TYPE_INFO_FLOW);
    }

    public static boolean isFullscreenVideo(AdDataItem item) {
        return is(item, TYPE_FULLSCREEN_VIDEO);
    }

    public static boolean isInterstitial(AdDataItem item) {
        return is(item, TYPE_INTERSTITIAL);
    }

    public static boolean isBanner(AdDataItem item) {
        return is(item, TYPE_BANNER);
    }
}
