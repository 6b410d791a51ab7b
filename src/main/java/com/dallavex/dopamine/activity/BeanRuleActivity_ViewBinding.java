/*
 * Finds BeanRuleActivity's back image and web view and assigns them to its fields. It adds no
 * listeners, since the activity attaches its own click handler. unbind clears both fields and
 * throws if the bindings were already cleared.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class BeanRuleActivity_ViewBinding implements Unbinder {
  private BeanRuleActivity target;

  @UiThread
  public BeanRuleActivity_ViewBinding(BeanRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeanRuleActivity_ViewBinding(BeanRuleActivity target, View source) {
    this.target = target;

    target.activityBeanRuleBackImg = Utils.findRequiredViewAsType(source, R.id.activity_bean_rule_back_img, "field 'activityBeanRuleBackImg'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_bean_rule_back_web, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeanRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail at the check above.
    this.target = null;

    target.activityBeanRuleBackImg = null;
    target.webview = null;
  }
}
