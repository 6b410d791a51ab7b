/*
 * Connects CreateGroupDescActivity's back area to its onViewClicked: the constructor finds the
 * view and sets a debouncing listener, and unbind removes the listener and drops both references
 * exactly once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Routes the back click of CreateGroupDescActivity to its onViewClicked.
 */
public class CreateGroupDescActivity_ViewBinding implements Unbinder {
  private CreateGroupDescActivity target;

  private View backView;

  @UiThread
  public CreateGroupDescActivity_ViewBinding(CreateGroupDescActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupDescActivity_ViewBinding(final CreateGroupDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the text names the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.create_group_desc_back_img_rl, "method 'onViewClicked'");
    backView = view;
    // Repeat clicks that arrive before the first one is handled are ignored.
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
    CreateGroupDescActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
