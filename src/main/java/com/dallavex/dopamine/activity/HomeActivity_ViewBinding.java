/*
 * Binds the home screen's views into a HomeActivity: a pager, four clickable bottom items, and an
 * icon and a label for each item. The four items get debounced handlers that each forward the
 * clicked view to the activity's onViewClicked. They are also kept here so unbind can detach them.
 * unbind may be called once. It nulls the thirteen activity fields and then removes the four
 * listeners.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.MainViewPagerDis;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null value marks the bindings as already released.
   */
  private HomeActivity target;

  /**
   * Mirror the four activity item fields, held only so unbind can remove their listeners.
   */
  private View searchView;
  private View personalView;
  private View runView;
  private View starView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks under the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Typed against the app's MainViewPagerDis class, so the layout must declare that class for
    // this id.
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", MainViewPagerDis.class);
    // Each bottom item is stored as a RelativeLayout field on the activity and also receives a
    // click handler.
    view = Utils.findRequiredView(source, R.id.activity_home_search, "field 'activityHomeSearch' and method 'onViewClicked'");
    target.activityHomeSearch = Utils.castView(view, R.id.activity_home_search, "field 'activityHomeSearch'", RelativeLayout.class);
    searchView = view;
    // A click arriving before the debouncer re-enables clicks on the main thread is ignored. The
    // clicked view lets onViewClicked tell the four items apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_personal, "field 'activityHomePersonal' and method 'onViewClicked'");
    target.activityHomePersonal = Utils.castView(view, R.id.activity_home_personal, "field 'activityHomePersonal'", RelativeLayout.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_run, "field 'activityHomeRun' and method 'onViewClicked'");
    target.activityHomeRun = Utils.castView(view, R.id.activity_home_run, "field 'activityHomeRun'", RelativeLayout.class);
    runView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_star, "field 'activityHomeStar' and method 'onViewClicked'");
    target.activityHomeStar = Utils.castView(view, R.id.activity_home_star, "field 'activityHomeStar'", RelativeLayout.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels are fields only, with no handlers, so unbind has nothing to detach for
    // them.
    target.mHomeSearchImg = Utils.findRequiredViewAsType(source, R.id.activity_home_search_img, "field 'mHomeSearchImg'", ImageView.class);
    target.mHomeRunImg = Utils.findRequiredViewAsType(source, R.id.activity_home_run_img, "field 'mHomeRunImg'", ImageView.class);
    target.mHomeStarImg = Utils.findRequiredViewAsType(source, R.id.activity_home_star_img, "field 'mHomeStarImg'", ImageView.class);
    target.mHomePersonalImg = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_img, "field 'mHomePersonalImg'", ImageView.class);
    target.mHomeSearchTv = Utils.findRequiredViewAsType(source, R.id.activity_home_search_tv, "field 'mHomeSearchTv'", TextView.class);
    target.mHomeRunTv = Utils.findRequiredViewAsType(source, R.id.activity_home_run_tv, "field 'mHomeRunTv'", TextView.class);
    target.mHomeStarTv = Utils.findRequiredViewAsType(source, R.id.activity_home_star_tv, "field 'mHomeStarTv'", TextView.class);
    target.mHomePersonalTv = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_tv, "field 'mHomePersonalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A repeat call fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewpager = null;
    target.activityHomeSearch = null;
    target.activityHomePersonal = null;
    target.activityHomeRun = null;
    target.activityHomeStar = null;
    target.mHomeSearchImg = null;
    target.mHomeRunImg = null;
    target.mHomeStarImg = null;
    target.mHomePersonalImg = null;
    target.mHomeSearchTv = null;
    target.mHomeRunTv = null;
    target.mHomeStarTv = null;
    target.mHomePersonalTv = null;

    // Removing the handlers drops their captured reference to the activity, so the four item views
    // no longer keep it reachable.
    searchView.setOnClickListener(null);
    searchView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    runView.setOnClickListener(null);
    runView = null;
    starView.setOnClickListener(null);
    starView = null;
  }
}
