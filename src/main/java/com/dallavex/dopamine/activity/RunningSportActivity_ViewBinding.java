/*
 * Attaches the bound views to the activity's fields, routes clicks on the back image and the four
 * period rows to onViewClicked, and undoes both in unbind. The constructor looks up each view in
 * the given root, using Utils so a missing id is reported with the field or method it was needed
 * for. unbind nulls the fields, removes the five click listeners and may run only once. The
 * activity works only while this object is bound, since its methods read these fields.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.ScrollViewWithListView;

public class RunningSportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and later checks it to reject a
   * second call.
   */
  private RunningSportActivity target;

  /**
   * Holds the back image so unbind can remove its listener. The next four fields do the same for
   * the all, week, month and year rows.
   */
  private View view2131296606;

  private View view2131296603;

  private View view2131296627;

  private View view2131296622;

  private View view2131296630;

  @UiThread
  public RunningSportActivity_ViewBinding(RunningSportActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunningSportActivity_ViewBinding(final RunningSportActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so it is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.activity_running_sport_back_img, "field 'activityRunningSportBackImg' and method 'onViewClicked'");
    target.activityRunningSportBackImg = Utils.castView(view, R.id.activity_running_sport_back_img, "field 'activityRunningSportBackImg'", ImageView.class);
    view2131296606 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are needed only as fields, so each is found and cast in one step.
    target.activityRunningSportTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_back_title, "field 'activityRunningSportTitleTv'", TextView.class);
    target.runningSportListview = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_listview, "field 'runningSportListview'", ScrollViewWithListView.class);
    target.mPersonalAllTv = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_all_tv, "field 'mPersonalAllTv'", TextView.class);
    // The underline views are kept as plain View, so they need no cast.
    target.mPersonalAllView = Utils.findRequiredView(source, R.id.activity_running_sport_all_view, "field 'mPersonalAllView'");
    target.mPersonalWeekTv = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_week_tv, "field 'mPersonalWeekTv'", TextView.class);
    target.mPersonalWeekView = Utils.findRequiredView(source, R.id.activity_running_sport_week_view, "field 'mPersonalWeekView'");
    target.mPersonalMouthTv = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_mouth_tv, "field 'mPersonalMouthTv'", TextView.class);
    target.mPersonalMouthView = Utils.findRequiredView(source, R.id.activity_running_sport_mouth_view, "field 'mPersonalMouthView'");
    target.mPersonalYearsTv = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_year_tv, "field 'mPersonalYearsTv'", TextView.class);
    target.mPersonalYearsView = Utils.findRequiredView(source, R.id.activity_running_sport_year_view, "field 'mPersonalYearsView'");
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_start, "field 'mStartTimeTV'", TextView.class);
    target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_end, "field 'mEndTimeTV'", TextView.class);
    target.mCountTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_count_tv, "field 'mCountTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_time_tv, "field 'mTimeTV'", TextView.class);
    target.mSvpTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_svp_tv, "field 'mSvpTV'", TextView.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.activity_running_sport_data_number_tv, "field 'mNumberTV'", TextView.class);
    // The period rows have no fields; they are found only to attach listeners and are kept so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.activity_running_sport_all_rl, "method 'onViewClicked'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_running_sport_week_rl, "method 'onViewClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_running_sport_mouth_rl, "method 'onViewClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_running_sport_year_rl, "method 'onViewClicked'");
    view2131296630 = view;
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
    RunningSportActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as gone even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views once the bindings end.
    target.activityRunningSportBackImg = null;
    target.activityRunningSportTitleTv = null;
    target.runningSportListview = null;
    target.mPersonalAllTv = null;
    target.mPersonalAllView = null;
    target.mPersonalWeekTv = null;
    target.mPersonalWeekView = null;
    target.mPersonalMouthTv = null;
    target.mPersonalMouthView = null;
    target.mPersonalYearsTv = null;
    target.mPersonalYearsView = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
    target.mCountTV = null;
    target.mTimeTV = null;
    target.mSvpTV = null;
    target.mNumberTV = null;

    // Each listener captures the activity, so it is removed before the stored view reference is
    // dropped.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
