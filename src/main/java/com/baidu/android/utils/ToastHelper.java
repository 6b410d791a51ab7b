/*
 * One shared instance shows short toasts through CommonSdk's application context, so callers need
 * no context of their own.
 */
package com.baidu.android.utils;

import android.widget.Toast;

import com.baidu.android.CommonSdk;

/**
 * Shows toasts on the application context, always with the short duration.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void showToast(String msg) {
        // The context comes from CommonSdk, so this depends on the application already existing.
        Toast.makeText(CommonSdk.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, resolved by Toast.makeText.
     */
    public void showToast(int resId) {
        Toast.makeText(CommonSdk.getAppContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
