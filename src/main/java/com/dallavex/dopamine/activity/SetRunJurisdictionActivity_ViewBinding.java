/*
 * Binds no fields for SetRunJurisdictionActivity. It only connects clicks on the back image and on
 * the background and sleep buttons to the activity's single onViewClicked method. unbind detaches
 * all three listeners and releases the views once; a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SetRunJurisdictionActivity_ViewBinding implements Unbinder {
  private SetRunJurisdictionActivity target;

  /**
   * The three view fields exist only so unbind can reach the views again to remove their
   * listeners.
   */
  private View view2131296643;

  private View view2131296644;

  private View view2131296645;

  @UiThread
  public SetRunJurisdictionActivity_ViewBinding(SetRunJurisdictionActivity target) {
    // Uses the decor view as the root, so it works only after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRunJurisdictionActivity_ViewBinding(final SetRunJurisdictionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_set_run_jurisdiction_back_img, "method 'onViewClicked'");
    view2131296643 = view;
    // Each listener drops clicks that come too quickly after the previous one. All three pass the
    // clicked view to onViewClicked, which must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_run_jurisdiction_backstage_btn, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_run_jurisdiction_sleep_btn, "method 'onViewClicked'");
    view2131296645 = view;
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
    SetRunJurisdictionActivity target = this.target;
    // Clearing target makes a second unbind throw before it could dereference the already-nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
