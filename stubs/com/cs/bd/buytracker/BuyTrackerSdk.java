// Stand-in for the closed install-attribution (buy channel) SDK behind BuySdkHelper, no network:
// once started it reports an organic install with no campaign. Only a test's own call to
// setAttribution makes it report a bought user and a campaign.
package com.cs.bd.buytracker;

import android.content.Context;

public final class BuyTrackerSdk {
    private static Listener sListener;
    private static boolean sStarted;
    private static boolean sBuyUser;
    private static String sCampaign = "";

    private BuyTrackerSdk() {
    }

    public interface Listener {
        void onBuyInfo(boolean buyUser, String campaign);
    }

    public static synchronized void init(Context context, String channel, Listener listener) {
        sListener = listener;
    }

    /** After the user's consent: attribution runs and reports. */
    public static synchronized void start() {
        sStarted = true;
        report();
    }

    /** Asks for the attribution again (on a first start, of a new install). */
    public static synchronized void update(boolean firstStart) {
        report();
    }

    /** Test hook: what attribution reports from now on. */
    public static synchronized void setAttribution(boolean buyUser, String campaign) {
        sBuyUser = buyUser;
        sCampaign = campaign;
        report();
    }

    private static void report() {
        if (sStarted && sListener != null) sListener.onBuyInfo(sBuyUser, sCampaign);
    }
}
