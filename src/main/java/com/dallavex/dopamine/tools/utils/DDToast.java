/*
 * Shows msg as a short toast. The call must run on a thread with a Looper, normally the main
 * thread.
 */
package com.dallavex.dopamine.tools.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message as a short toast.
 */
public class DDToast {

    public static void makeText(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
