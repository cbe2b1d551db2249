// Stand-in for the closed cs.bd commerce SDK: its device maker check.
package com.cs.bd.commerce.util;

import android.os.Build;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
