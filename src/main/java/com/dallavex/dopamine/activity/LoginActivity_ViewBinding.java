package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mLoginPhoneBtn = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_btn, "field 'mLoginPhoneBtn'", Button.class);
    target.mLoginRegisterBtn = Utils.findRequiredViewAsType(source, R.id.activity_login_register_btn, "field 'mLoginRegisterBtn'", Button.class);
    target.mLoginWechatImg = Utils.findRequiredViewAsType(source, R.id.activity_login_wechat_img, "field 'mLoginWechatImg'", ImageView.class);
    target.mLoginQqImg = Utils.findRequiredViewAsType(source, R.id.activity_login_qq_img, "field 'mLoginQqImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhoneBtn = null;
    target.mLoginRegisterBtn = null;
    target.mLoginWechatImg = null;
    target.mLoginQqImg = null;
  }
}
