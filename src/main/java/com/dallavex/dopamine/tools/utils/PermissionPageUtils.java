/*
 * Picks an Intent for the permission screen and starts it from the stored context.
 * jumpPermissionPage matches Build.MANUFACTURER against a few maker names and builds that maker's
 * settings Intent, carrying this app's package name as an extra. It falls back to the app details
 * Intent when no maker matches or no activity on the device resolves the Intent. The package name
 * is read once, in the constructor.
 */
package com.dallavex.dopamine.tools.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the page where the user grants this app its permissions: the maker's own permission page
 * where the maker is known and the page exists, else the system's app details page.
 */
public class PermissionPageUtils {

    private final Context mContext;
    private final String packageName;

    public PermissionPageUtils(Context context) {
        this.mContext = context;
        this.packageName = context.getPackageName();
    }

    public void jumpPermissionPage() {
        // Lower-casing makes the match ignore case, and contains() also matches names with extra
        // words; a null MANUFACTURER becomes empty and matches no branch.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (maker.contains("huawei") || maker.contains("honor")) {
            intent = new Intent();
            // Each maker page reads the package under its own extra key, so the key differs from
            // branch to branch.
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (maker.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
        } else if (maker.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", packageName);
        } else if (maker.contains("sony")) {
            intent = new Intent();
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.sonymobile.cta",
                    "com.sonymobile.cta.SomcCTAMainActivity"));
        }
        // A maker page that is not installed on this device falls back to the app details page.
        if (intent == null || intent.resolveActivity(mContext.getPackageManager()) == null) {
            intent = getAppDetailSettingIntent();
        }
        mContext.startActivity(intent);
    }

    /**
     * The system settings page of this app (permissions, battery, notifications).
     */
    private Intent getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI carrying this app's name tells the settings screen which app to show.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }
}
