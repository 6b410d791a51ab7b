/*
 * Binds AgreementActivity's back image and web view from the layout. The back image is also the
 * click source that calls onViewClicked. unbind clears both fields, removes the listener and
 * refuses to run a second time.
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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * The same view as mBackImg, held here so its listener can still be removed after the field has
   * been set to null.
   */
  private View view2131296660;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and serves as both the field and the click source, which is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.activity_setting_agreement_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.activity_setting_agreement_back_img, "field 'mBackImg'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view has no listener and is only assigned to the field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.activity_setting_agreement_web, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.webview = null;

    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
