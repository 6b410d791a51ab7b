/*
 * Connects UpdateAutoActivity to its layout. The constructor looks up the content EditText and
 * three clickable views, and sends every click to the single onViewClicked method; unbind later
 * undoes all of it. The one-argument constructor binds against the window's decor view, so it must
 * run after the activity's content view is set. The binder holds the listener references and may
 * be unbound only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class UpdateAutoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private UpdateAutoActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View updateAutoBackImgRlView;

  private View activityUpdateAutoContentView;

  private View updateAutoTrueBtnView;

  @UiThread
  public UpdateAutoActivity_ViewBinding(UpdateAutoActivity target) {
    // Searches the whole window, so views added by setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAutoActivity_ViewBinding(final UpdateAutoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, so a layout change
    // shows up as an exception that names the field.
    target.updateAutoContentEt = Utils.findRequiredViewAsType(source, R.id.update_auto_content_et, "field 'updateAutoContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_auto_back_img_rl, "method 'onViewClicked'");
    updateAutoBackImgRlView = view;
    // The debouncing listener suppresses a second click that arrives in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_update_auto_content, "method 'onViewClicked'");
    activityUpdateAutoContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_auto_true_btn, "method 'onViewClicked'");
    updateAutoTrueBtnView = view;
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
    UpdateAutoActivity target = this.target;
    // A second unbind call fails here instead of reaching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateAutoContentEt = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so these
    // views no longer keep it reachable.
    updateAutoBackImgRlView.setOnClickListener(null);
    updateAutoBackImgRlView = null;
    activityUpdateAutoContentView.setOnClickListener(null);
    activityUpdateAutoContentView = null;
    updateAutoTrueBtnView.setOnClickListener(null);
    updateAutoTrueBtnView = null;
  }
}
