/*
 * Binds LockScreenActivity's seven annotated fields (six figure TextViews and the content
 * container) to views found by id under a root view. It attaches no listeners. unbind nulls those
 * fields and drops the activity reference, and a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // With no root given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has the wrong type, so a layout change
    // that removes one of these ids breaks binding at startup.
    target.activityLockScreenOldTime = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_old_time, "field 'activityLockScreenOldTime'", TextView.class);
    target.activityLockScreenOldNumber = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_old_number, "field 'activityLockScreenOldNumber'", TextView.class);
    target.activityLockScreenP = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_p, "field 'activityLockScreenP'", TextView.class);
    target.activityLockScreenS = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_s, "field 'activityLockScreenS'", TextView.class);
    target.activityLockScreenShowCount = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_show_count, "field 'activityLockScreenShowCount'", TextView.class);
    target.activityLockScreenHCount = Utils.findRequiredViewAsType(source, R.id.activity_lock_screen_h_count, "field 'activityLockScreenHCount'", TextView.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.relel_ContentContainer, "field 'mContainerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    // Clearing the target before nulling the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLockScreenOldTime = null;
    target.activityLockScreenOldNumber = null;
    target.activityLockScreenP = null;
    target.activityLockScreenS = null;
    target.activityLockScreenShowCount = null;
    target.activityLockScreenHCount = null;
    target.mContainerView = null;
  }
}
