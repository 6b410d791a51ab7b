/*
 * A thin wrapper over android.util.Log. String.valueOf turns a null message into the text "null"
 * before it is logged.
 */
package com.dallavex.dopamine.tools.utils;

import android.util.Log;

/**
 * Debug logging over android.util.Log; d() logs under the app's own tag.
 */
public class DDLog {

    private static final String TAG = "dopamine";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
