// Stand-in for the closed cs.bd commerce SDK: its logger (b: debug, o: info, g: error).
package com.cs.bd.commerce.util;

import android.util.Log;

public final class e {
    private static final String TAG = "commerce";

    private e() {
    }

    public static void b(String msg) {
        Log.d(TAG, msg);
    }

    public static void o(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void g(String tag, String msg) {
        Log.e(tag, msg);
    }
}
