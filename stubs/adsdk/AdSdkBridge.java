// Stand-in for the closed cs.bd ad SDK (package renamed adsdk), no network: a request takes its
// slot's config from AdServerSettings, runs the loader of the platform that serves it and hands the
// loaded ad, then the shown ad's events, to the request's callback, on the main thread.
package adsdk;

import adcallback.AdCallbacks;
import addata.AdDataItem;
import adinfo.AdInfoBean;
import adloader.AdLoader;
import adrequest.AdInitConfig;
import adrequest.AdRequest;
import adserver.AdServerSettings;
import adsource.AdSdkAdSource;
import adsource.AdSdkSourceGroup;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdSdkBridge {
    public static final int ERROR_NOT_INIT = 1;
    public static final int ERROR_NO_CONFIG = 17;
    public static final int ERROR_NO_LOADER = 18;
    public static final int ERROR_NO_FILL = 21;
    private static final String TAG = "AdSdk";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sContext;
    private static boolean sShowLog;

    private AdSdkBridge() {
    }

    public static void setShowLog(boolean showLog) {
        sShowLog = showLog;
    }

    public static void init(Context context, String packageName, String goId, String googleId,
                            String channel, AdInitConfig config) {
        sContext = context.getApplicationContext();
        log("init " + packageName + " goId=" + goId + " channel=" + channel);
    }

    public static void loadRequest(AdRequest request) {
        MAIN.post(() -> run(request));
    }

    private static void run(AdRequest request) {
        AdCallbacks.AdEventCallback callback = request.callback;
        AdDataItem slot = AdServerSettings.getSlot(request.virtualId);
        if (sContext == null || slot == null) {
            callback.onAdFail(sContext == null ? ERROR_NOT_INIT : ERROR_NO_CONFIG);
            return;
        }
        callback.onRequest(slot);
        AdLoader loader = request.loader == null ? null : request.loader.getLoader(slot.getAdSourceType());
        if (loader == null) {
            callback.onAdFail(ERROR_NO_LOADER);
            return;
        }
        loader.bind(slot, slot.getRealId());
        loader.loadAd(new Relay(slot, callback));
    }

    public static void uploadShow(Context context, int adId, AdSdkAdSource source, String remark) {
        log("statistic105 show " + adId + " " + source.getAdRealId());
    }

    public static void uploadClick(Context context, int adId, AdSdkAdSource source, String remark) {
        log("statistic105 click " + adId + " " + source.getAdRealId());
    }

    private static void log(String msg) {
        if (sShowLog) Log.i(TAG, msg);
    }

    /** Hands one load outcome (the first) and every later ad event to the request's callback. */
    private static final class Relay implements AdLoader.LoadListener {
        private final AdDataItem slot;
        private final AdCallbacks.AdEventCallback callback;
        private boolean loadDone;

        Relay(AdDataItem slot, AdCallbacks.AdEventCallback callback) {
            this.slot = slot;
            this.callback = callback;
        }

        @Override
        public void onLoadFinished(Object adSourceGroup) {
            if (loadDone) return;
            loadDone = true;
            if (adSourceGroup instanceof AdSdkSourceGroup && !((AdSdkSourceGroup) adSourceGroup).getSources().isEmpty()) {
                callback.onAdInfoFinish(false, new AdInfoBean(slot.getVirtualId(), (AdSdkSourceGroup) adSourceGroup, slot));
            } else {
                callback.onAdFail(ERROR_NO_FILL);
            }
        }

        @Override
        public void onLoadFailed(int code) {
            if (loadDone) return;
            loadDone = true;
            callback.onAdFail(code);
        }

        @Override
        public void onAdLoaded(AdSdkSourceGroup sourceGroup) {
            onLoadFinished(sourceGroup);
        }

        @Override
        public void onAdLoadFailed(int code) {
            onLoadFailed(code);
        }

        @Override
        public void onAdShowed(Object adObject) {
            callback.onAdShowed(adObject);
        }

        @Override
        public void onAdClicked(Object adObject) {
            callback.onAdClicked(adObject);
        }

        @Override
        public void onAdClosed(Object adObject) {
            callback.onAdClosed(adObject);
        }

        @Override
        public void onRewardGained(Object adObject) {
            callback.onRewardGained(adObject);
        }
    }
}
