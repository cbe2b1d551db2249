// Stand-in for the closed cs.bd ad SDK (package renamed adcallback): the callback of one ad request.
package adcallback;

import addata.AdDataItem;
import adinfo.AdInfoBean;

/**
 * Groups the event interface of one ad request; the private constructor stops instances.
 */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface AdEventCallback {
        void onAdInfoFinish(boolean isCacheData, AdInfoBean adInfoBean);

        void onAdImageFinish(AdInfoBean adInfoBean);

        void onAdFail(int errorCode);

        void onRequest(AdDataItem dataItemBean);

        void onAdShowed(Object adObject);

        void onAdClicked(Object adObject);

        void onAdClosed(Object adObject);

        void onVideoPlayStart(Object adObject);

        void onVideoPlayFinish(Object adObject);

        void onRewardGained(Object adObject);

        void onAdRevenueFetched(Object adObject);
    }
}
