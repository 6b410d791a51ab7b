/*
 * Wires SettingDescActivity's views by id. The constructor finds the back image, stores it in the
 * activity's field, routes its clicks to onViewClicked and fills the vp pager field. unbind
 * reverses all of this. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.GuideViewPager;

/**
 * Binds the description screen's back image (field and click) and its guide pager.
 */
public class SettingDescActivity_ViewBinding implements Unbinder {
  private SettingDescActivity target;

  /**
   * Kept apart from target.mDescBackImg so unbind can still detach the listener after the activity
   * field is cleared.
   */
  private View mDescBackImgView;

  @UiThread
  public SettingDescActivity_ViewBinding(SettingDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingDescActivity_ViewBinding(final SettingDescActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_setting_desc_back_img, "field 'mDescBackImg' and method 'onViewClicked'");
    target.mDescBackImg = Utils.castView(view, R.id.activity_setting_desc_back_img, "field 'mDescBackImg'", ImageView.class);
    mDescBackImgView = view;
    // The debouncing listener filters taps that arrive in quick succession, so a double tap on
    // back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets a field but no listener, and findRequiredViewAsType throws if the view under
    // this id is not a GuideViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_set, "field 'vp'", GuideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDescActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescBackImg = null;
    target.vp = null;

    mDescBackImgView.setOnClickListener(null);
    mDescBackImgView = null;
  }
}
