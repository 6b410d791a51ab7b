/*
 * Binds RegisterActivity's six view fields by id through Butter Knife's Utils, which fails when a
 * view is missing or has the wrong type. It binds no click methods: RegisterActivity.initListener
 * installs those listeners itself, so unbind only nulls the fields and the target. A second unbind
 * throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the lookup root, so setContentView must run before this binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mPhoneRegisterCloseR = Utils.findRequiredViewAsType(source, R.id.activity_phone_register_close_r, "field 'mPhoneRegisterCloseR'", RelativeLayout.class);
    target.mPhoneRegisterEt = Utils.findRequiredViewAsType(source, R.id.activity_phone_register_title_et, "field 'mPhoneRegisterEt'", EditText.class);
    target.mPhoneRegisterBtn = Utils.findRequiredViewAsType(source, R.id.activity_phone_register_code, "field 'mPhoneRegisterBtn'", Button.class);
    target.mPhoneRegisterTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_register_title_tv, "field 'mPhoneRegisterTitleTv'", TextView.class);
    target.mPhoneRegisterTitleTv1 = Utils.findRequiredViewAsType(source, R.id.activity_phone_register_title_tv1, "field 'mPhoneRegisterTitleTv1'", TextView.class);
    target.mPhoneNextTitleTv2 = Utils.findRequiredViewAsType(source, R.id.activity_phone_next_title_tv2, "field 'mPhoneNextTitleTv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneRegisterCloseR = null;
    target.mPhoneRegisterEt = null;
    target.mPhoneRegisterBtn = null;
    target.mPhoneRegisterTitleTv = null;
    target.mPhoneRegisterTitleTv1 = null;
    target.mPhoneNextTitleTv2 = null;
  }
}
