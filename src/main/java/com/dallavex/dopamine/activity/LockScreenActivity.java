/*
 * A swipe-dismissable screen that shows live run figures over the device lock screen. onCreate
 * sets up the window before the layout is inflated, binds views, registers on the default EventBus
 * and applies a bundled font and swipe behaviour. Each LockScreenEvent posted afterwards rewrites
 * the six figures on the main thread. Edge touches and crossing the swipe threshold give a short
 * vibration. onDestroy unregisters from the bus.
 */
package com.dallavex.dopamine.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.eventbus.LockScreenEvent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 锁屏界面
 */
public class LockScreenActivity extends SwipeBackActivity {
    @BindView(R.id.activity_lock_screen_old_time)
    TextView activityLockScreenOldTime;
    @BindView(R.id.activity_lock_screen_old_number)
    TextView activityLockScreenOldNumber;
    @BindView(R.id.activity_lock_screen_p)
    TextView activityLockScreenP;
    @BindView(R.id.activity_lock_screen_s)
    TextView activityLockScreenS;
    @BindView(R.id.activity_lock_screen_show_count)
    TextView activityLockScreenShowCount;
    @BindView(R.id.activity_lock_screen_h_count)
    TextView activityLockScreenHCount;
    @BindView(R.id.relel_ContentContainer)
    RelativeLayout mContainerView;

    SwipeBackLayout mSwipeBackLayout;
    private static final int VIBRATE_DURATION = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏。
        setLockerWindow(getWindow());
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        // Registration must be matched by the unregister in onDestroy, or the bus keeps delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
        initUi();
    }

    public void initUi() {
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setSwipeMode(8);
        mSwipeBackLayout.setEdgeTrackingEnabled(8);
        // The same typeface object is shared by all six figure views.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        activityLockScreenOldTime.setTypeface(typeface);
        activityLockScreenOldNumber.setTypeface(typeface);
        activityLockScreenP.setTypeface(typeface);
        activityLockScreenS.setTypeface(typeface);
        activityLockScreenShowCount.setTypeface(typeface);
        activityLockScreenHCount.setTypeface(typeface);
        // Only the edge-touch and threshold callbacks react; scroll state changes are ignored.
        // Both give the same 20 ms buzz.
        mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                vibrate(VIBRATE_DURATION);
            }

            @Override
            public void onScrollOverThreshold() {
                vibrate(VIBRATE_DURATION);
            }
        });
    }

    // Called on the main thread when a LockScreenEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockScreenEvent event) {
        // Any exception while filling the views is printed and swallowed. Views set before the
        // failing call keep the new values, and the rest keep the old ones.
        try {
            activityLockScreenOldTime.setText(event.getTime());
            // Zero is shown as a fixed "0.00". Otherwise the step length is divided by 1000 and
            // shown with two decimals.
            if (event.getSteplength() == 0.0) {
                activityLockScreenOldNumber.setText("0.00");
            } else {
                activityLockScreenOldNumber.setText(String.format("%.2f", event.getSteplength() / 1000));
            }
            activityLockScreenP.setText(event.getSportAvgSpeed());//全部均速
            activityLockScreenS.setText(event.getNowSpeed());//实时配速
            activityLockScreenShowCount.setText(event.getShowCount());//被看到了次数
            activityLockScreenHCount.setText(event.getHudong());//互动次数
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLockerWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // On API levels above JELLY_BEAN_MR2, an extra window flag is OR-ed into the attributes
        // before they are written back.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            params.flags |= 0x04000000;
        }
        window.setAttributes(params);
        window.getDecorView().setSystemUiVisibility(0);
        // These two flags let the window show while the device is locked and dismiss a non-secure
        // keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // 设置窗口背景设置为透明色
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置窗口全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void finish() {
        super.finish();
        // The fade animations replace the default closing transition. They must be set right after
        // finish to take effect.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }

    private void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern waits 0 ms and then vibrates for the given time, and a repeat index of -1
        // plays it only once.
        vibrator.vibrate(new long[]{0, milliseconds}, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
