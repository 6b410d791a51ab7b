/*
 * Binds the ViewPager with id start_run_viewpager into StartRunningActivity.mViewPager on
 * construction, and the one-argument form takes the window decor view as its source. unbind sets
 * the field back to null and throws if the bindings were already cleared.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class StartRunningActivity_ViewBinding implements Unbinder {
  private StartRunningActivity target;

  @UiThread
  public StartRunningActivity_ViewBinding(StartRunningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartRunningActivity_ViewBinding(StartRunningActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or its view is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.start_run_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRunningActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
