// Stand-in for the closed cs.bd ad SDK (package renamed adserver): the ad server's side, which no
// run reaches. It holds the slot config the server hands out per virtual id: the platform that
// serves it (ad source type: 1 GroMore, 2 TopOn), the kind of ad and the platform's real id.
// The table lists the virtual ids of com.bp.xx.flavors.configs.ConfigAd; putSlot adds or replaces one.
package adserver;

import addata.AdDataItem;
import java.util.HashMap;
import java.util.Map;

public final class AdServerSettings {
    private static final int GROMORE = 1;
    private static final int TOPON = 2;
    private static final Map<Integer, AdDataItem> SLOTS = new HashMap<>();
    private static boolean sTestServer;

    static {
        for (int id : new int[]{1101, 1102, 1103, 1104}) {
            putSlot(id, GROMORE, AdDataItem.TYPE_SPLASH, "gm-splash-" + id);
        }
        for (int id : new int[]{1105, 1106, 1107}) {
            putSlot(id, TOPON, AdDataItem.TYPE_INTERSTITIAL_FULL, "to-inter-" + id);
        }
        for (int id : new int[]{1201, 1202}) {
            putSlot(id, TOPON, AdDataItem.TYPE_REWARD, "to-reward-" + id);
        }
        for (int id : new int[]{1108, 1203, 1204}) {
            putSlot(id, TOPON, AdDataItem.TYPE_INFO_FLOW, "to-feed-" + id);
        }
    }

    private AdServerSettings() {
    }

    public static void setTestServer(boolean testServer) {
        sTestServer = testServer;
    }

    public static synchronized void putSlot(int virtualId, int adSourceType, int adType, String realId) {
        SLOTS.put(virtualId, new AdDataItem(virtualId, adSourceType, adType, realId));
    }

    public static synchronized AdDataItem getSlot(int virtualId) {
        return SLOTS.get(virtualId);
    }
}
