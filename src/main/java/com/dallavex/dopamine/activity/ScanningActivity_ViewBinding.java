/*
 * Binds ScanningActivity's preview surface by id and routes clicks on the back area to its
 * onViewClicked. unbind clears the field and that listener.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the preview surface of ScanningActivity and routes the back click to its onViewClicked.
 */
public class ScanningActivity_ViewBinding implements Unbinder {
  private ScanningActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View backView;

  @UiThread
  public ScanningActivity_ViewBinding(ScanningActivity target) {
    // Uses the decor view as the root, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanningActivity_ViewBinding(final ScanningActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the field, when the id is missing or the view is not a
    // SurfaceView.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.scanning_preview, "field 'mPreview'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.scanning_back_img_rl, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one another, so a quick
    // double tap calls onViewClicked once.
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
    ScanningActivity target = this.target;
    // A second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
