/*
 * Bundles six values into one event object: a double step length and five strings named time,
 * nowSpeed, sportAvgSpeed, showCount and hudong. Every value except the step length is held as
 * text, so callers format numbers before building the event.
 */
package com.dallavex.dopamine.eventbus;

public class LockScreenEvent {

    private String time;
    private double  steplength;
    private String nowSpeed;
    private String sportAvgSpeed;
    private String showCount;
    private String hudong;

    /**
     * Takes all six values in field order; there is no shorter constructor, so every value must be
     * supplied, though any of the strings may be null.
     */
    public LockScreenEvent(String time,double  steplength,String nowSpeed
    ,String sportAvgSpeed,String showCount,String hudong){
        this.time = time;
        this.steplength = steplength;
        this.nowSpeed = nowSpeed;
        this.sportAvgSpeed = sportAvgSpeed;
        this.showCount = showCount;
        this.hudong = hudong;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getSteplength() {
        return steplength;
    }

    public void setSteplength(double steplength) {
        this.steplength = steplength;
    }

    public String getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(String nowSpeed) {
        this.nowSpeed = nowSpeed;
    }

    public String getSportAvgSpeed() {
        return sportAvgSpeed;
    }

    public void setSportAvgSpeed(String sportAvgSpeed) {
        this.sportAvgSpeed = sportAvgSpeed;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getHudong() {
        return hudong;
    }

    public void setHudong(String hudong) {
        this.hudong = hudong;
    }
}
