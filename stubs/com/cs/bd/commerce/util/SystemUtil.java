// Stand-in for the closed cs.bd commerce SDK: its Android version check.
package com.cs.bd.commerce.util;

import android.os.Build;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
