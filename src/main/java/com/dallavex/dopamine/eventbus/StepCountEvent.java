/*
 * Packs a step count, a TodayStepService reference and an Intent into one event, so a subscriber
 * gets all three from a single object.
 */
package com.dallavex.dopamine.eventbus;

import android.content.Intent;

import com.dallavex.dopamine.lib.TodayStepService;

public class StepCountEvent {

    private int stepCount;
    private TodayStepService stepService;
    private Intent mIntent;

    /**
     * Stores the three references as given, without copying; the service and the intent may be
     * null.
     */
    public StepCountEvent(int stepCount, TodayStepService todayStepService, Intent intent){
      this.stepCount = stepCount;
      this.stepService = todayStepService;
      this.mIntent = intent;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public TodayStepService getStepService() {
        return stepService;
    }

    public void setStepService(TodayStepService stepService) {
        this.stepService = stepService;
    }

    public Intent getmIntent() {
        return mIntent;
    }

    public void setmIntent(Intent mIntent) {
        this.mIntent = mIntent;
    }
}
