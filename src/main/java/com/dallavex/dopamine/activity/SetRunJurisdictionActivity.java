/*
 * Offers two ways to keep a run recording while the phone is locked, and the click handler that
 * ButterKnife connects in onCreate chooses between them. The backstage button hands off to
 * PermissionPageUtils. The sleep button runs requestNoSleep, which either confirms with a toast or
 * opens a system battery-optimisation screen. No state is kept between presses, so each press
 * checks the current exemption again.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.PermissionPageUtils;

/**
 * Guide that lets the run keep recording with the screen off: one button opens the app's
 * permission page (background running), the other asks to leave the app out of battery
 * optimisation (no sleep).
 */
public class SetRunJurisdictionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_run_jurisdiction);
        // Must come after setContentView, because binding looks up the three click ids in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Only these three ids are routed here, so the default branch is never reached from them.
     */
    @OnClick({R.id.activity_set_run_jurisdiction_back_img, R.id.activity_set_run_jurisdiction_backstage_btn, R.id.activity_set_run_jurisdiction_sleep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_set_run_jurisdiction_back_img:
                finish();
                break;
            case R.id.activity_set_run_jurisdiction_backstage_btn:
                new PermissionPageUtils(this).jumpPermissionPage();
                break;
            case R.id.activity_set_run_jurisdiction_sleep_btn:
                requestNoSleep();
                break;
            default:
                break;
        }
    }

    /**
     * Battery optimisation exists from Android 6; before that the app is never put to sleep.
     */
    private void requestNoSleep() {
        // Below API 23 the toast is shown at once and no settings screen is opened.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DDToast.makeText(this, "已允许锁屏不休眠~");
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A null PowerManager skips this check and falls through to the request intent instead of
        // returning.
        if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            DDToast.makeText(this, "已允许锁屏不休眠~");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI names this app, so the system dialog asks about exempting this app only.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Without the system dialog, the list of battery optimisation settings is opened instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        // No result is tracked, so a later press finds the new state through
        // isIgnoringBatteryOptimizations.
        startActivity(intent);
    }
}
