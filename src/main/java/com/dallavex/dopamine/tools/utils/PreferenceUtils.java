/*
 * Thin wrappers over the default SharedPreferences. Every call goes through prefs, which resolves
 * the application context, so a passed activity is not used to open the file.
 */
package com.dallavex.dopamine.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallavex.dopamine.app.MyApp;

/**
 * Reads and writes the app's preferences. The overloads without a context use the application, so
 * both families share one preferences file.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getPrefString(String key, String defValue) {
        return getPrefString(MyApp.getInstance(), key, defValue);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        // A missing key gives defValue; a key stored with another type makes SharedPreferences
        // throw ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(String key, String value) {
        setPrefString(MyApp.getInstance(), key, value);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply writes to disk in the background, but reads made afterwards in this process
        // already see the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }
}
