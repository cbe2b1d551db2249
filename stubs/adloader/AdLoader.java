// Stand-in for the closed cs.bd ad SDK (package renamed adloader): the platform loader that an ad
// request runs. The SDK binds the slot's config and real id to it, then calls loadAd.
package adloader;

import addata.AdDataItem;
import adsource.AdSdkSourceGroup;

public abstract class AdLoader {
    private AdDataItem adSourceInfo;
    private String adRequestId;

    /** Called by the SDK before loadAd: the slot served and the platform's real ad id. */
    public final void bind(AdDataItem adSourceInfo, String adRequestId) {
        this.adSourceInfo = adSourceInfo;
        this.adRequestId = adRequestId;
    }

    public AdDataItem getAdSourceInfo() {
        return adSourceInfo;
    }

    public String getAdRequestId() {
        return adRequestId;
    }

    public long getTimeOut() {
        return 0;
    }

    public abstract void loadAd(LoadListener listener);

    /** What a loader and its ad report: the load outcome (in either form), then the shown ad's events. */
    public interface LoadListener {
        /** An AdSdkSourceGroup, or null when nothing was loaded. */
        void onLoadFinished(Object adSourceGroup);

        void onLoadFailed(int code);

        void onAdLoaded(AdSdkSourceGroup sourceGroup);

        void onAdLoadFailed(int code);

        void onAdShowed(Object adObject);

        void onAdClicked(Object adObject);

        void onAdClosed(Object adObject);

        void onRewardGained(Object adObject);
    }

    /** Gives the loader of the platform that serves a slot (its ad source type), or null. */
    public interface Provider {
        AdLoader getLoader(int adSourceType);
    }
}
