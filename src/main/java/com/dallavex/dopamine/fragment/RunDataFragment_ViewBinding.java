/*
 * Connects RunDataFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's field. It also wires the pause, continue, stop, live-set and
 * album views to the fragment's single onViewClicked, which tells them apart by the clicked view.
 * unbind reverses all of this and may run only once.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the views of RunDataFragment and routes the five control clicks to onViewClicked; unbind
 * drops the fields and listeners.
 */
public class RunDataFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private RunDataFragment target;

  /**
   * The five click views are kept here as well as in the fragment's fields so unbind can take
   * their listeners off; the album view has no fragment field at all.
   */
  private View runDataPauseBtnView;

  private View runDataContinueBtnView;

  private View runDataStopBtnView;

  private View runDataAlbumTvView;

  private View runDataLiveSetTvView;

  @UiThread
  public RunDataFragment_ViewBinding(final RunDataFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with the quoted field name, when the layout lacks the
    // id, instead of leaving a null field to fail later.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.run_data_name_tv, "field 'mNameTv'", TextView.class);
    target.mGpsTv = Utils.findRequiredViewAsType(source, R.id.run_data_gps_tv, "field 'mGpsTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.run_data_distance_tv, "field 'mDistanceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.run_data_time_tv, "field 'mTimeTv'", TextView.class);
    target.mNowSpeedTv = Utils.findRequiredViewAsType(source, R.id.run_data_now_speed_tv, "field 'mNowSpeedTv'", TextView.class);
    target.mAvgSpeedTv = Utils.findRequiredViewAsType(source, R.id.run_data_avg_speed_tv, "field 'mAvgSpeedTv'", TextView.class);
    target.mStepTv = Utils.findRequiredViewAsType(source, R.id.run_data_step_tv, "field 'mStepTv'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so the same object gets the listener and goes into the field.
    view = Utils.findRequiredView(source, R.id.run_data_pause_btn, "field 'mPauseBtn' and method 'onViewClicked'");
    target.mPauseBtn = Utils.castView(view, R.id.run_data_pause_btn, "field 'mPauseBtn'", Button.class);
    runDataPauseBtnView = view;
    // The listener captures target; its debouncing base drops a click that arrives while another
    // is still being handled, so one tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_data_continue_btn, "field 'mContinueBtn' and method 'onViewClicked'");
    target.mContinueBtn = Utils.castView(view, R.id.run_data_continue_btn, "field 'mContinueBtn'", Button.class);
    runDataContinueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_data_stop_btn, "field 'mStopBtn' and method 'onViewClicked'");
    target.mStopBtn = Utils.castView(view, R.id.run_data_stop_btn, "field 'mStopBtn'", Button.class);
    runDataStopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.run_data_live_set_tv, "field 'mLiveSetTv' and method 'onViewClicked'");
    target.mLiveSetTv = Utils.castView(view, R.id.run_data_live_set_tv, "field 'mLiveSetTv'", TextView.class);
    runDataLiveSetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountDownRl = Utils.findRequiredViewAsType(source, R.id.run_data_count_down_rl, "field 'mCountDownRl'", RelativeLayout.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.run_data_count_down_tv, "field 'mCountDownTv'", TextView.class);
    // Only a click target: the fragment keeps no field for the album view, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.run_data_album_tv, "method 'onViewClicked'");
    runDataAlbumTvView = view;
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
    RunDataFragment target = this.target;
    // A second unbind throws here instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mGpsTv = null;
    target.mDistanceTv = null;
    target.mTimeTv = null;
    target.mNowSpeedTv = null;
    target.mAvgSpeedTv = null;
    target.mStepTv = null;
    target.mPauseBtn = null;
    target.mContinueBtn = null;
    target.mStopBtn = null;
    target.mLiveSetTv = null;
    target.mCountDownRl = null;
    target.mCountDownTv = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    runDataPauseBtnView.setOnClickListener(null);
    runDataPauseBtnView = null;
    runDataContinueBtnView.setOnClickListener(null);
    runDataContinueBtnView = null;
    runDataStopBtnView.setOnClickListener(null);
    runDataStopBtnView = null;
    runDataAlbumTvView.setOnClickListener(null);
    runDataAlbumTvView = null;
    runDataLiveSetTvView.setOnClickListener(null);
    runDataLiveSetTvView = null;
  }
}
