/*
 * Binds SettingActivity's six views by id and type and clears them again. Click handling is left
 * to the activity itself. unbind may run once per binding and throws on a second call.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message; no listeners are attached here.
    target.mSettingBackImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_back_img, "field 'mSettingBackImg'", ImageView.class);
    target.mOptionRun = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_run, "field 'mOptionRun'", RelativeLayout.class);
    target.mOptionAccount = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_account, "field 'mOptionAccount'", RelativeLayout.class);
    target.mOptionAbout = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_about, "field 'mOptionAbout'", RelativeLayout.class);
    target.mOptionUpdatePassword = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_update_password, "field 'mOptionUpdatePassword'", RelativeLayout.class);
    target.mSettingExitBtn = Utils.findRequiredViewAsType(source, R.id.activity_setting_exit_btn, "field 'mSettingExitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the target reference itself has been cleared,
    // and a null target marks an unbind that has already run.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingBackImg = null;
    target.mOptionRun = null;
    target.mOptionAccount = null;
    target.mOptionAbout = null;
    target.mOptionUpdatePassword = null;
    target.mSettingExitBtn = null;
  }
}
