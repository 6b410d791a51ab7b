/*
 * Binds PrivacyProtocolActivity's back image and web view by id, and routes clicks on the back
 * image to onViewClicked through a debouncing listener. The back view is remembered so that
 * unbind, which may run only once, can remove that listener and null both fields.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PrivacyProtocolActivity_ViewBinding implements Unbinder {
  private PrivacyProtocolActivity target;

  private View backImgClickView;

  @UiThread
  public PrivacyProtocolActivity_ViewBinding(PrivacyProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyProtocolActivity_ViewBinding(final PrivacyProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills mBackImg and receives the click listener.
    view = Utils.findRequiredView(source, R.id.activity_privacy_protocol_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.activity_privacy_protocol_back_img, "field 'mBackImg'", ImageView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_privacy_protocol_back_web, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyProtocolActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.webview = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
