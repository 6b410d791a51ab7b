/*
 * Gives fragments shared helpers to start activities, with or without bundle extras and request
 * codes, plus one loading dialog and a network check. Most helpers are static and take a Context,
 * so code outside a fragment can call them too. The shorter overloads pass a null bundle to the
 * full forms, which then skip putExtras. The loading dialog lives in one static field shared by
 * every caller.
 */
package com.dallavex.dopamine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.utils.NetUtil;

public class BaseFragment extends Fragment {

    /**
     * Holds only the dialog shown most recently; each showLoadingDialog call overwrites it, so an
     * earlier dialog can no longer be reached through disLoadingDialog.
     */
    private static LoadingDialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void setStatebar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
            tintManager.setStatusBarTintEnabled(true);
            // 使用下面三个参数，可以设置状态栏和导航栏的颜色
            tintManager.setNavigationBarTintEnabled(false);
            tintManager.setStatusBarTintResource(R.color.black);//通知栏所需颜色
            tintManager.setNavigationBarTintResource(R.color.black);
        }
    }

    /**
     * 跳转的activiy
     *
     * @param activity
     * @param targetCls
     */
    public static void showActivity(Context activity, Class<?> targetCls) {

        showActivity(activity, targetCls, null);

    }
    /**
     * 跳转的activiy
     *
     * @param activity
     * @param targetCls
     * @param bundle
     */
    public static void showActivity(Context activity, Class<?> targetCls, Bundle bundle) {
        Intent intent = new Intent(activity, targetCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
    public static void showActivityForResult(Context activity, Class<?> targetCls, int requestCode) {

        showActivityForResult(activity, targetCls, null, requestCode);
    }

    /**
     * The context is cast to Activity, so it must be one, and the result returns to that
     * activity's onActivityResult, not to a fragment.
     */
    public static void showActivityForResult(Context context, Class<?> targetCls, Bundle bundle,
                                             int requestCode) {
        Intent intent = new Intent(context, targetCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the static variant, this calls the fragment's own startActivityForResult, so the
     * result comes back to this fragment's onActivityResult.
     */
    public void showActivityForResultHere(Context context, Class<?> targetCls, Bundle bundle,
                                             int requestCode) {
        Intent intent = new Intent(context, targetCls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示等待框
     *
     * @param activity
     * @param msg
     * @param cancelable
     * @return
     */
    public static LoadingDialog showLoadingDialog(Context activity, String msg, boolean cancelable) {
        mDialog = new LoadingDialog(activity, msg, R.mipmap.ic_dialog_loading, cancelable);
        mDialog.show();
        return mDialog;
    }
    /**
     * 取消等待框（关闭最近一次显示的等待框）
     */
    public static void disLoadingDialog(LoadingDialog dialog) {
        // Acts on the shared static dialog last set by showLoadingDialog, and does nothing if none
        // has been shown yet.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    public static boolean isNetConn(Context context) {
        return NetUtil.isNetworkConnected(context);
    }
}
