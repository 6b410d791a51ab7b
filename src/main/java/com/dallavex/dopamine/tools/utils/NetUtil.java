/*
 * Answers two questions from system services: whether an active network is connected, and whether
 * GPS can be used now. The GPS check looks at the provider switch before the app's fine-location
 * permission.
 */
package com.dallavex.dopamine.tools.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network and GPS state.
 */
public class NetUtil {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as not connected,
        // so this returns false instead of failing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 0 = location is switched off, 2 = the app may not use location, 1 = ready to run.
     */
    public static int checkGPSIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The switch is checked first, so a device with GPS off returns 0 even when the permission
        // is also missing.
        if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return 0;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 2;
        }
        return 1;
    }
}
