// Stand-in for the closed TopOn (AnyThink) ad SDK, no network: its start-up. Its ads (interstitial,
// rewarded video, native) load only once the SDK has been started.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    private static final String TAG = "ATSDK";
    private static String sAppId;
    private static boolean sStarted;

    private ATSDK() {
    }

    public static boolean isCnSDK() {
        return true;
    }

    /**
     * Always this fixed text, unlike TopOn, which gives the version of the SDK in use.
     */
    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
    }

    public static void start() {
        sStarted = sAppId != null;
    }

    public static boolean isStarted() {
        return sStarted;
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration: stand-in SDK, app " + sAppId);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"stand-in\":true}");
    }
}
