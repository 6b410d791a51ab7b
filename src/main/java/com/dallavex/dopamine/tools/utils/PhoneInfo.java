/*
 * Static helpers that read device and app facts for requests. getAppImei prefers the system
 * ANDROID_ID, and otherwise reuses or creates an id stored through PreferenceUtils, so the value
 * stays the same across launches. getSystemInfo gathers the version and model strings into a new
 * map on every call.
 */
package com.dallavex.dopamine.tools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Device and app facts: permissions, version, device id, maker and connectivity.
 */
public class PhoneInfo {

    private static final String DEVICE_ID_KEY = "device_id";

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The integer build number is returned as text; a package that cannot be found gives
            // an empty string rather than an exception.
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device id sent as channelId: ANDROID_ID, or an id made once and kept in the preferences.
     */
    public static String getAppImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // StringNull treats null and empty alike, so either one falls back to the stored id.
        if (StringCheck.StringNull(id)) {
            id = PreferenceUtils.getPrefString(context, DEVICE_ID_KEY, "");
            if (StringCheck.StringNull(id)) {
                // A random UUID without its dashes, 32 hex characters, saved so that later calls
                // return it until the preferences are cleared.
                id = UUID.randomUUID().toString().replace("-", "");
                PreferenceUtils.setPrefString(context, DEVICE_ID_KEY, id);
            }
        }
        return id;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static boolean hasInternet(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    /**
     * Device facts sent with every request.
     */
    public static Map<String, String> getSystemInfo(Context context) {
        // A fresh HashMap on each call, so a caller may add its own entries without changing later
        // results.
        Map<String, String> info = new HashMap<>();
        info.put("appVersion", getAppVersionCode(context));
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("deviceModel", Build.MODEL);
        return info;
    }
}
