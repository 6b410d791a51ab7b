/* Stand-in for the Aliyun short-video SDK's logger (no registry serves the SDK): writes to logcat. */
package com.aliyun.common.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "AliYunLog";
    private static final Logger DEFAULT = new Logger();

    public static Logger getDefaultLogger() {
        return DEFAULT;
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
