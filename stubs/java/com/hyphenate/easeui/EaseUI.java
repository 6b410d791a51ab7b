/* Stand-in for EaseUI, the Hyphenate chat UI kit (see EMClient): init keeps the options once and starts the client. */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();
    private Context appContext;
    private EMOptions options;
    private EaseNotifier notifier;
    private final List<Activity> activityList = new ArrayList<>();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /**
     * Once per application: false when already done for this application. A new application (under Robolectric,
     * each test has one) starts the chat client afresh.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext == context.getApplicationContext()) {
            return false;
        }
        this.appContext = context.getApplicationContext();
        activityList.clear();
        this.options = options;
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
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

    /** Records an activity coming to the foreground. */
    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** Null until init. */
    public synchronized EaseNotifier getNotifier() {
        return notifier;
    }
}
