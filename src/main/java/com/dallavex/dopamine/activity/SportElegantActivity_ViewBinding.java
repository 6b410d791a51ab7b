/*
 * Connects SportElegantActivity to its layout. The constructor looks up the grid and the delete
 * label in the source view, stores them in the activity's fields, and wires the delete label and
 * the back area to onViewClicked through debouncing click listeners. The one-argument constructor
 * uses the window's decor view as the source. unbind reverses all of this and may be called only
 * once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SportElegantActivity_ViewBinding implements Unbinder {
  private SportElegantActivity target;

  private View view2131297725;

  private View view2131297727;

  @UiThread
  public SportElegantActivity_ViewBinding(SportElegantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportElegantActivity_ViewBinding(final SportElegantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.sportElegantGridview = Utils.findRequiredViewAsType(source, R.id.sport_elegant_gridview, "field 'sportElegantGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.sport_elegant_title_delete_tv, "field 'sportElegantDeleteTv' and method 'onViewClicked'");
    target.sportElegantDeleteTv = Utils.castView(view, R.id.sport_elegant_title_delete_tv, "field 'sportElegantDeleteTv'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_elegant_back_img_rl, "method 'onViewClicked'");
    view2131297725 = view;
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
    SportElegantActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportElegantGridview = null;
    target.sportElegantDeleteTv = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
  }
}
