/*
 * Connects PreviewActivity's four view fields, and the back image's click, to views looked up by
 * id, using Butter Knife's binding scheme. The constructor fails through Utils when a required
 * view is missing or has the wrong type. It keeps a reference to the back view so that unbind can
 * detach the listener it added. unbind nulls every field and can run only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CustomViewPager;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener installed below.
   */
  private View activityPreviewBackImgView;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    // A single lookup serves both the field and the click target, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.activity_preview_back_img, "field 'activityPreviewBackImg' and method 'onViewClicked'");
    target.activityPreviewBackImg = Utils.castView(view, R.id.activity_preview_back_img, "field 'activityPreviewBackImg'", ImageView.class);
    activityPreviewBackImgView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.activityPreviewBackImg = null;
    target.top = null;
    target.viewGroup = null;

    activityPreviewBackImgView.setOnClickListener(null);
    activityPreviewBackImgView = null;
  }
}
