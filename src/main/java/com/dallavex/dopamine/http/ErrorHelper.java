/*
 * Shows a toast for a failed request based on its error code, doing nothing when the context is
 * null; any exception raised meanwhile, such as from a null msg when code is NetWork_Slow, is
 * caught and printed.
 */
package com.dallavex.dopamine.http;

import android.content.Context;

import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.PhoneInfo;

public class ErrorHelper {

    public static final int NoNetwork = -1;
    public static final int NetWork_Slow = 1;
    public static final int CANCELL = 0;

    public static void getMessage(int code, String msg, Context context) {
        if (context != null) {
            try {
                DDLog.i("info", msg + "===============");
                // Codes other than NoNetwork, CANCELL and NetWork_Slow show no toast.
                if (code == NoNetwork) {
                    if (PhoneInfo.hasInternet(context)) {
                        DDToast.makeText(context, "请检查网络连接！");
                    } else {
                        DDToast.makeText(context, "网络连接失败");
                    }
                } else if (code == CANCELL) {
                    // cancelled requests show no message
                } else if (code == NetWork_Slow) {
                    // Only these HTTP status strings produce the server error message; any other
                    // msg under this code falls back to the network prompt.
                    if (msg.equals("404") || msg.equals("422") || msg.equals("401") || msg.equals("500")) {
                        DDToast.makeText(context, "服务器异常");
                    } else {
                        DDToast.makeText(context, "请检查网络连接！");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
