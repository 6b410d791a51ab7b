/*
 * Holds the running screen's display state in plain fields and mirrors it onto the bound views.
 * Each public setter stores its value and calls apply, which returns early while the views are
 * unbound. StartRunningActivity may therefore call the setters at any time, and onCreateView calls
 * apply once binding is done, so values pushed earlier appear then. Button taps go back to the
 * host activity's run methods.
 */
package com.dallavex.dopamine.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.StartRunningActivity;

/**
 * Data page of the running screen: countdown, distance, time, current and average pace, steps,
 * GPS state and the run controls. StartRunningActivity pushes the values; they are kept here, so
 * a page whose view is not created yet shows them once it is.
 */
public class RunDataFragment extends BaseFragment {

    /**
     * Bound in onCreateView and cleared by unbind in onDestroyView; apply takes a null mNameTv as
     * the sign that none of them is bound.
     */
    @BindView(R.id.run_data_name_tv)
    TextView mNameTv;
    @BindView(R.id.run_data_gps_tv)
    TextView mGpsTv;
    @BindView(R.id.run_data_distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.run_data_time_tv)
    TextView mTimeTv;
    @BindView(R.id.run_data_now_speed_tv)
    TextView mNowSpeedTv;
    @BindView(R.id.run_data_avg_speed_tv)
    TextView mAvgSpeedTv;
    @BindView(R.id.run_data_step_tv)
    TextView mStepTv;
    @BindView(R.id.run_data_pause_btn)
    Button mPauseBtn;
    @BindView(R.id.run_data_continue_btn)
    Button mContinueBtn;
    @BindView(R.id.run_data_stop_btn)
    Button mStopBtn;
    @BindView(R.id.run_data_live_set_tv)
    TextView mLiveSetTv;
    @BindView(R.id.run_data_count_down_rl)
    RelativeLayout mCountDownRl;
    @BindView(R.id.run_data_count_down_tv)
    TextView mCountDownTv;

    Unbinder unbinder;

    /**
     * Defaults are what a fresh page shows before the activity pushes anything: zero distance and
     * paces, a zero clock, 0 steps, weak GPS and no countdown.
     */
    private String runName = "";
    private String distance = "0.00";
    private String time = "00:00:00";
    private String nowSpeed = "0'00\"";
    private String avgSpeed = "0'00\"";
    private int steps;
    private boolean gpsGood;
    private int countDown;
    private int runState;
    private boolean liveSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_run_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read from assets on every view creation and set only on the number fields and the
        // countdown; the name, GPS text and buttons keep the layout's font.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINCondensedBold.ttf");
        mDistanceTv.setTypeface(fontFace);
        mTimeTv.setTypeface(fontFace);
        mNowSpeedTv.setTypeface(fontFace);
        mAvgSpeedTv.setTypeface(fontFace);
        mStepTv.setTypeface(fontFace);
        mCountDownTv.setTypeface(fontFace);
        apply();
        return view;
    }

    public void setRunName(String name) {
        runName = name;
        apply();
    }

    /**
     * Distance in km as shown ("0.00"), time "HH:mm:ss", paces like 5'30".
     */
    public void showFigures(String distance, String time, String nowSpeed, String avgSpeed, int steps) {
        this.distance = distance;
        this.time = time;
        this.nowSpeed = nowSpeed;
        this.avgSpeed = avgSpeed;
        this.steps = steps;
        apply();
    }

    public void setGpsState(boolean good) {
        gpsGood = good;
        apply();
    }

    /**
     * The number shown over the page before the run starts; 0 hides it.
     */
    public void setCountDown(int number) {
        countDown = number;
        apply();
    }

    /**
     * StartRunningActivity.STATE_*: running shows pause and stop, paused shows continue and stop.
     */
    public void setRunState(int state) {
        runState = state;
        apply();
    }

    /**
     * Shows the live-settings entry (live runs only).
     */
    public void setLiveSetVisible(boolean visible) {
        liveSet = visible;
        apply();
    }

    private void apply() {
        // Views are null before onCreateView and after unbind; values set meanwhile stay in the
        // fields and are shown by the next apply.
        if (mNameTv == null) {
            return;
        }
        mNameTv.setText(runName);
        mGpsTv.setText(gpsGood ? "GPS信号良好" : "GPS信号弱");
        mDistanceTv.setText(distance);
        mTimeTv.setText(time);
        mNowSpeedTv.setText(nowSpeed);
        mAvgSpeedTv.setText(avgSpeed);
        mStepTv.setText(String.valueOf(steps));
        // setCountDown(3) shows the overlay with 3; 0 or a negative number hides it, though its
        // text is still set.
        mCountDownRl.setVisibility(countDown > 0 ? View.VISIBLE : View.GONE);
        mCountDownTv.setText(String.valueOf(countDown));
        // Pause shows only while running, continue only while paused, and stop in either state;
        // any other state hides all three.
        boolean paused = runState == StartRunningActivity.STATE_PAUSE;
        boolean started = runState == StartRunningActivity.STATE_RUNNING || paused;
        mPauseBtn.setVisibility(runState == StartRunningActivity.STATE_RUNNING ? View.VISIBLE : View.GONE);
        mContinueBtn.setVisibility(paused ? View.VISIBLE : View.GONE);
        mStopBtn.setVisibility(started ? View.VISIBLE : View.GONE);
        mLiveSetTv.setVisibility(liveSet ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.run_data_pause_btn, R.id.run_data_continue_btn, R.id.run_data_stop_btn,
            R.id.run_data_album_tv, R.id.run_data_live_set_tv})
    public void onViewClicked(View view) {
        // The host must be StartRunningActivity, since the cast fails for any other activity; with
        // no activity attached the tap is ignored.
        StartRunningActivity activity = (StartRunningActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.run_data_pause_btn:
                activity.pauseRun();
                break;
            case R.id.run_data_continue_btn:
                activity.continueRun();
                break;
            case R.id.run_data_stop_btn:
                activity.askStopRun();
                break;
            case R.id.run_data_album_tv:
                activity.openAlbum();
                break;
            case R.id.run_data_live_set_tv:
                activity.openLiveSet();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the views are null again, so later setter calls only store their values
        // until the view is created anew.
        unbinder.unbind();
    }
}
