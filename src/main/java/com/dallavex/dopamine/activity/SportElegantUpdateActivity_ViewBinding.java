/*
 * Connects SportElegantUpdateActivity to its layout. The constructor looks up the title, date and
 * count labels, the grid and the delete container in the source view and stores them in the
 * activity's fields. It then attaches debouncing click listeners to the back image and the finish
 * button; both call onViewClicked, which tells them apart by view id. The one-argument constructor
 * uses the window decor view as the source. unbind clears the fields and listeners and may run
 * only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SportElegantUpdateActivity_ViewBinding implements Unbinder {
  private SportElegantUpdateActivity target;

  private View view2131296733;

  private View view2131296735;

  @UiThread
  public SportElegantUpdateActivity_ViewBinding(SportElegantUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportElegantUpdateActivity_ViewBinding(final SportElegantUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or its view has another type, and the message names
    // the field.
    target.elegantUpdateNameTv = Utils.findRequiredViewAsType(source, R.id.activity_sport_elegant_update_name_tv, "field 'elegantUpdateNameTv'", TextView.class);
    target.elegantUpdateNameTv1 = Utils.findRequiredViewAsType(source, R.id.activity_sport_elegant_update_name_tv1, "field 'elegantUpdateNameTv1'", TextView.class);
    target.elegantUpdateCountTv = Utils.findRequiredViewAsType(source, R.id.activity_sport_elegant_update_count_tv, "field 'elegantUpdateCountTv'", TextView.class);
    target.elegantUpdateGridview = Utils.findRequiredViewAsType(source, R.id.activity_sport_elegant_update_gridview, "field 'elegantUpdateGridview'", GridView.class);
    // This container has its own id, separate from the finish button wired for clicks below;
    // hiding the delete control goes through this field.
    target.elegantUpdateDeleL = Utils.findRequiredViewAsType(source, R.id.activity_sport_elegant_update_finish_ll, "field 'elegantUpdateDeleL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_sport_elegant_update_back_img, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener.
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_sport_elegant_update_finish, "method 'onViewClicked'");
    view2131296735 = view;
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
    SportElegantUpdateActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elegantUpdateNameTv = null;
    target.elegantUpdateNameTv1 = null;
    target.elegantUpdateCountTv = null;
    target.elegantUpdateGridview = null;
    target.elegantUpdateDeleL = null;

    // Detaching the listeners drops their references to the activity.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
