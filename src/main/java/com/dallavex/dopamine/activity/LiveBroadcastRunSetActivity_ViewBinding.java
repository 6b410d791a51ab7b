/*
 * Wires LiveBroadcastRunSetActivity's nine annotated view fields to layout views looked up by id
 * under a root view. Five of those views also get click listeners that forward to the activity's
 * onViewClicked. The constructor does all binding eagerly. unbind undoes it by nulling the
 * activity's fields, clearing each stored listener and dropping the activity reference. Calling
 * unbind a second time throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Unbinder implementation for the activity. Its lifetime runs from the constructor to a single
 * unbind call.
 */
public class LiveBroadcastRunSetActivity_ViewBinding implements Unbinder {
  private LiveBroadcastRunSetActivity target;

  /**
   * Keeps the five clickable views so unbind can remove their listeners without looking them up
   * again.
   */
  private View setBackRClickView;
  private View mapShowClickView;
  private View lineClickView;
  private View huClickView;
  private View setNameBtnClickView;

  @UiThread
  public LiveBroadcastRunSetActivity_ViewBinding(LiveBroadcastRunSetActivity target) {
    // With no root view given, binding searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBroadcastRunSetActivity_ViewBinding(final LiveBroadcastRunSetActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the source view, and castView fails if the view
    // is not a RelativeLayout. The message string names the field and method used in that error.
    view = Utils.findRequiredView(source, R.id.activity_live_broadcast_run_set_back_r, "field 'mSetBackR' and method 'onViewClicked'");
    target.mSetBackR = Utils.castView(view, R.id.activity_live_broadcast_run_set_back_r, "field 'mSetBackR'", RelativeLayout.class);
    setBackRClickView = view;
    // A debouncing listener wraps each click, so rapid repeated taps do not all reach
    // onViewClicked. Every one forwards the clicked view, and the activity's switch on its id
    // picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The name field and the three icon views are bound without listeners; they are only read or
    // updated by the activity.
    target.mSetNameEt = Utils.findRequiredViewAsType(source, R.id.activity_live_broadcast_run_set_name_et, "field 'mSetNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_live_broadcast_run_map_show, "field 'mRunMapShow' and method 'onViewClicked'");
    target.mRunMapShow = Utils.castView(view, R.id.activity_live_broadcast_run_map_show, "field 'mRunMapShow'", RelativeLayout.class);
    mapShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_broadcast_run_line, "field 'mRunLine' and method 'onViewClicked'");
    target.mRunLine = Utils.castView(view, R.id.activity_live_broadcast_run_line, "field 'mRunLine'", RelativeLayout.class);
    lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_broadcast_run_hu, "field 'mRunHu' and method 'onViewClicked'");
    target.mRunHu = Utils.castView(view, R.id.activity_live_broadcast_run_hu, "field 'mRunHu'", RelativeLayout.class);
    huClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_live_broadcast_run_set_name_btn, "field 'mRunSetNameBtn' and method 'onViewClicked'");
    target.mRunSetNameBtn = Utils.castView(view, R.id.activity_live_broadcast_run_set_name_btn, "field 'mRunSetNameBtn'", Button.class);
    setNameBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mMapShowImg = Utils.findRequiredViewAsType(source, R.id.activity_live_broadcast_run_map_show_img, "field 'mMapShowImg'", ImageView.class);
    target.mRunLineImg = Utils.findRequiredViewAsType(source, R.id.activity_live_broadcast_run_line_img, "field 'mRunLineImg'", ImageView.class);
    target.mRunHuImg = Utils.findRequiredViewAsType(source, R.id.activity_live_broadcast_run_hu_img, "field 'mRunHuImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastRunSetActivity target = this.target;
    // The target is cleared first. A second unbind therefore finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetBackR = null;
    target.mSetNameEt = null;
    target.mRunMapShow = null;
    target.mRunLine = null;
    target.mRunHu = null;
    target.mRunSetNameBtn = null;
    target.mMapShowImg = null;
    target.mRunLineImg = null;
    target.mRunHuImg = null;

    // Removing the listeners breaks the link from the views back to the activity held by the
    // anonymous listeners.
    setBackRClickView.setOnClickListener(null);
    setBackRClickView = null;
    mapShowClickView.setOnClickListener(null);
    mapShowClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
    huClickView.setOnClickListener(null);
    huClickView = null;
    setNameBtnClickView.setOnClickListener(null);
    setNameBtnClickView = null;
  }
}
