// Stand-in for the closed cs statistics SDK, no network: it keeps each 104-protocol event it is
// given (funId||field||field...), held back until the user agrees, so a test can read them back.
package com.cs.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class StatisticsManager {
    private static final List<String> sPending = new ArrayList<>();
    private static final List<String> sUploaded = new ArrayList<>();
    private static boolean sUploadEnabled;

    private StatisticsManager() {
    }

    /** The install's own id: made once, kept across starts. */
    public static synchronized String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cs_statistic", Context.MODE_PRIVATE);
        String id = sp.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("user_id", id).apply();
        }
        return id;
    }

    /** No Google services here: there is no advertising id. */
    public static String getGoogleAdID(Context context) {
        return "";
    }

    /** Before consent events are held; after it every held and later event is uploaded. */
    public static synchronized void setUploadEnabled(boolean enabled) {
        sUploadEnabled = enabled;
        if (enabled) {
            sUploaded.addAll(sPending);
            sPending.clear();
        }
    }

    public static synchronized void upload104(Context context, int funId, String data) {
        (sUploadEnabled ? sUploaded : sPending).add(funId + "||" + data);
    }

    /** Test hook: the 104 events uploaded so far, oldest first. */
    public static synchronized List<String> getUploaded104() {
        return new ArrayList<>(sUploaded);
    }
}
