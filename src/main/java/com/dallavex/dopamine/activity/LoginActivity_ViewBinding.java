/*
 * Looks up the phone, register, WeChat and QQ login controls in a view tree and stores them in
 * LoginActivity's fields. Each control's clicks go to the activity's single onViewClicked, which
 * tells them apart by the clicked view. The four views are also kept here so unbind can detach
 * their listeners. Build it on the UI thread after the layout is set, and unbind at most once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the login choices to LoginActivity and routes their clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private LoginActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener:
   * view2131297536 holds the phone button, then register, WeChat and QQ in order.
   */
  private View view2131297536;

  private View view2131296298;

  private View view2131296967;

  private View view2131297577;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the window's decor view finds these views only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not a Button, so a layout mismatch fails at bind time instead
    // of at first use.
    view = Utils.findRequiredView(source, R.id.activity_login_phone_btn, "field 'mLoginPhoneBtn' and method 'onViewClicked'");
    target.mLoginPhoneBtn = Utils.castView(view, R.id.activity_login_phone_btn, "field 'mLoginPhoneBtn'", Button.class);
    view2131297536 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // run on the main thread, so a double tap reaches onViewClicked once. The anonymous listener
    // captures target, so the view keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_register_btn, "field 'mLoginRegisterBtn' and method 'onViewClicked'");
    target.mLoginRegisterBtn = Utils.castView(view, R.id.activity_login_register_btn, "field 'mLoginRegisterBtn'", Button.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_wechat_img, "field 'mLoginWechatImg' and method 'onViewClicked'");
    target.mLoginWechatImg = Utils.castView(view, R.id.activity_login_wechat_img, "field 'mLoginWechatImg'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_qq_img, "field 'mLoginQqImg' and method 'onViewClicked'");
    target.mLoginQqImg = Utils.castView(view, R.id.activity_login_qq_img, "field 'mLoginQqImg'", ImageView.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhoneBtn = null;
    target.mLoginRegisterBtn = null;
    target.mLoginWechatImg = null;
    target.mLoginQqImg = null;

    // Removing each listener drops the view's reference to the listener that captured the
    // activity.
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
  }
}
