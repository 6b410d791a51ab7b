/* Stand-in for EaseUI, the Hyphenate chat UI kit (see EMClient): init keeps the options once. */
package com.hyphenate.easeui;

import android.app.ActivityManager;
import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();
    private Context appContext;
    private EMOptions options;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return false;
        }
        this.appContext = context.getApplicationContext();
        this.options = options;
        return true;
    }

    public boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                return context.getApplicationInfo().packageName.equals(info.processName);
            }
        }
        return false;
    }
}
