/*
 * Static helpers that read device state through an application context fetched once from
 * CommonSdk. They report storage space in KB from StatFs, screen size, Wi-Fi or mobile state,
 * screen power and running tasks. Window width and height are kept in static fields after the
 * first nonzero read, so later calls return that value. Layer type and notification icon changes
 * go through reflection, and their failures are caught rather than thrown.
 */
package com.baidu.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.baidu.android.CommonSdk;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class Util {

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds, which fits in int before widening to long.
     */
    public static final long ONE_DAY = 1000 * 60 * 60 * 24;
    /**
     * These three values match View's layer type constants (0 none, 1 software, 2 hardware) and
     * are handed to setLayerType by applyLayerType.
     */
    private static final int LAYER_TYPE_NONE = 0x00000000;
    private static final int LAYER_TYPE_SOFTWARE = 0x00000001;
    private static final int LAYER_TYPE_HARDWARE = 0x00000002;
    /**
     * Read once when Util is initialized, so CommonSdk must already hold the context by then;
     * every system service lookup below uses it.
     */
    private static final Context appContext = CommonSdk.getAppContext();
    /**
     * Zero means not read yet; getWindowWidth and getWindowHeight fill these on first use.
     */
    private static int cachedWidth = 0;
    private static int cachedHeight = 0;

    /**
     * 直接提示文字，不区分长短。
     */
    public static void showToast(String msg) {
        ToastHelper.getInstance().showToast(msg);
    }

    /**
     * 根据资符串ID直接提示，不区分长短
     */
    public static void showToast(int resId) {
        ToastHelper.getInstance().showToast(resId);
    }

    /**
     * SD卡可用空间，单位KB
     */
    public static long getSDCardAvailableSpace() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File fPath = Environment.getExternalStorageDirectory();
            StatFs fStats = new StatFs(fPath.getPath());
            // Example: 250,000 free blocks of 4096 bytes give 1,024,000,000 bytes, or 1,000,000
            // KB.
            long blockSize = fStats.getBlockSize();
            // The block count times the block size is done in long because blockSize is long. The
            // result is in KB.
            return fStats.getAvailableBlocks() * blockSize / 1024;
        }
        // An unmounted card also yields 0, the same result as a full card.
        return 0;
    }

    public static long getSystemAvailableSpace() {
        // Same KB calculation for the system partition, with no mount check.
        StatFs fStats = new StatFs(Environment.getRootDirectory().getPath());
        long blockSize = fStats.getBlockSize();
        return fStats.getAvailableBlocks() * blockSize / 1024;
    }

    public static void setLayerTypeNone(View view) {
        applyLayerType(view, LAYER_TYPE_NONE);
    }

    public static void setLayerTypeSoftware(View view) {
        applyLayerType(view, LAYER_TYPE_SOFTWARE);
    }

    public static void setLayerTypeHardware(View view) {
        applyLayerType(view, LAYER_TYPE_HARDWARE);
    }

    /**
     * Failures are printed and swallowed, so the view keeps its current layer type.
     */
    private static void applyLayerType(View view, int layerType) {
        try {
            // View.setLayerType is looked up by reflection
            Method mtd = View.class.getMethod("setLayerType", new Class[] {
                    int.class, Paint.class
            });

            if (null != mtd) {
                // A null Paint is passed, and layerType is boxed to Integer for invoke.
                mtd.invoke(view, layerType, null);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static boolean isSdcardAvailable() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File fPath = Environment.getExternalStorageDirectory();
            StatFs fStats = new StatFs(fPath.getPath());

            // blockSize is an int here, so the cast to long on the next line keeps the product
            // from overflowing int.
            int blockSize = fStats.getBlockSize();
            long res = (long) fStats.getAvailableBlocks() * blockSize / 1024;
            // The threshold is 3 * 1024 KB, i.e. 3 MB. Example: 700 free 4096-byte blocks give
            // 2800 KB, so the result is false.
            return (res >= 3 * 1024) ? true : false;
        }
        return false;
    }

    public static boolean hadSDCard() {
        // This only checks the mount state; free space is ignored.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    /**
     * 获取手机显示区域。
     * @param rect 用于接收结果的区域
     */
    public static void getScreenRect(Rect rect) {
        // A null rect is a no-op.
        if (rect == null) {
            return;
        }

        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        rect.set(0, 0, display.getWidth(), display.getHeight());

    }

    /** 是否是3.0以上版本 */
    public static boolean hasHoneycombFeature() {
        // HONEYCOMB is API level 11.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static void changeNotifyIcon(RemoteViews cv, int resId) {
        if (cv == null)
            return;
        // Below API 14 the RemoteViews are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // Any failure in this lookup is ignored and the views keep their current icon.
                Class<?> clazz = Class.forName("com.android.internal.R$id");
                Field field = clazz.getField("icon");
                field.setAccessible(true);
                // The field is static, so no instance is passed.
                int iconId = field.getInt(null);
                cv.setImageViewResource(iconId, resId);
            } catch (Exception e) {
            }
        }
    }

    public static int getWindowHeight() {
        // If the display reports 0, it is queried again on the next call.
        if (cachedHeight == 0) {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            cachedHeight = display.getHeight();
        }
        return cachedHeight;
    }

    public static int getWindowWidth() {
        if (cachedWidth == 0) {
            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            cachedWidth = display.getWidth();
        }
        return cachedWidth;
    }

    public static List<ActivityManager.RunningTaskInfo> getRunningTaskInfos(int num) {
        ActivityManager mActivityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // num caps how many tasks are returned.
        return mActivityManager.getRunningTasks(num);
    }

    /** 屏幕是否处于唤醒状态 */
    public static boolean isScreenOn() {
        PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    /** 是否是wifi连接状态 */
    public static boolean isWifi() {
        // Stays UNKNOWN when there is no Wi-Fi NetworkInfo, so the result is false.
        NetworkInfo.State wifi = NetworkInfo.State.UNKNOWN;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifiNetworkInfo = mConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifiNetworkInfo != null) {
            wifi = mWifiNetworkInfo.getState();
        }
        // CONNECTING counts as connected.
        return wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
    }

    /** 是否是2g或者3g状态 */
    public static boolean is2gOr3g() {
        NetworkInfo.State mobile = NetworkInfo.State.UNKNOWN;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobileNetworkInfo = mConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mMobileNetworkInfo != null) {
            mobile = mMobileNetworkInfo.getState();
        }
        // This is true for any mobile connection that is CONNECTED or CONNECTING, whatever its
        // generation.
        return mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING;
    }

    public static int round(float value) {
        // Adds 0.5 and truncates toward zero: 2.5 gives 3 and 2.49 gives 2, while -1.7 gives -1
        // and -0.4 gives 0.
        return (int)(value + .5F);
    }
}
