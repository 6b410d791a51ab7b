/*
 * Serves as the shared base for the app's screens. Each screen registers with MyApp when created
 * and cancels its HTTP requests through HttpRequestUtils when destroyed. Static helpers start
 * other activities, with optional extras and request codes, and check connectivity through
 * NetUtil. They also show and dismiss a single loading dialog kept in a static field shared by
 * every screen. getResources pins the font scale to the default so text ignores the system size
 * setting.
 */
package com.dallavex.dopamine.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.interf.NetworkConnectedCallback;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.NetUtil;

public class BaseActivity extends FragmentActivity implements NetworkConnectedCallback {

    private static int state;
    private static boolean isConn;

    /**
     * There is one dialog for the whole app. Each showLoadingDialog call replaces it, and
     * disLoadingDialog closes whichever dialog was shown last.
     */
    private static LoadingDialog mDialog;

    public static Boolean isAppOnForeground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so subclasses call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        MyApp.getInstance().addActivity(this);
    }

    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                DDLog.d("startRunActivity ------ home --- " + reason);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //Home键
                    isAppOnForeground = false;
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //多任务
                    isAppOnForeground = false;
                }
            }
        }
    };

    private void registerReceiverData() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
    }

    private void unregisterReceiverHome() {
        if (null != mHomeKeyEventReceiver) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }
    }

    /**
     * These hooks are empty, and this class never calls them. Subclasses override them and call
     * them from their own onCreate.
     */
    public void initListener() {
    }

    public void initUi() {
    }

    public void initAdapter(){
    }

    private void setStatebar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 不激活导航栏
            tintManager.setNavigationBarTintEnabled(false);
            // 设置状态栏颜色
            tintManager.setStatusBarTintResource(R.color.black);
            // 设置导航栏颜色
            tintManager.setNavigationBarTintResource(R.color.black);
        }
    }

    /**
     * When the font scale is not 1, the configuration is reset to defaults and applied to these
     * resources before they are returned. For example, a system font scale of 1.3 becomes 1.0, so
     * sp sizes render unscaled.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    public static void showActivity(Context context, Class<?> cls) {
        showActivity(context, cls, null);
    }

    /**
     * If the bundle is null, the activity starts without extras.
     */
    public static void showActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showActivityForResult(Context context, Class<?> cls, int requestCode) {
        showActivityForResult(context, cls, null, requestCode);
    }

    /**
     * Unlike the static variants, this starts from this activity, so the result returns to its
     * onActivityResult. The context is used only to build the intent.
     */
    public void showActivityForResultHere(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException
     * here.
     */
    public static void showActivityForResult(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Creates a new dialog with the loading icon, stores it as the shared dialog, shows it and
     * returns it.
     */
    public static LoadingDialog showLoadingDialog(Context context, String message, boolean cancelable) {
        mDialog = new LoadingDialog(context, message, R.mipmap.ic_dialog_loading, cancelable);
        mDialog.show();
        return mDialog;
    }

    /**
     * Dismisses the shared dialog if one has ever been shown.
     */
    public static void disLoadingDialog(LoadingDialog dialog) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public static boolean isNetConn(Context context) {
        return NetUtil.isNetworkConnected(context);
    }

    public void exit() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the super call and cancels, through HttpRequestUtils, the pending requests
        // issued with this activity.
        HttpRequestUtils.getInstance().cancel(this);
    }

    @Override
    public void workCallback(boolean isConnect, int state) {
        isConn = isConnect;
        BaseActivity.state = state;
    }
}
