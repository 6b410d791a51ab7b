/*
 * Collects running-state values in one Serializable object: names, flags, positions, step and
 * distance counters, and a set of long time values. All fields are primitives or Strings, so
 * default Java serialization covers every one of them. The bean computes nothing; each getter
 * returns the last value given to its setter, or zero or null if none was, so keeping related
 * fields consistent is up to the code that fills it. Several fields match RunBatchBean by name and
 * type (sportId, coordinateX, coordinateY, altitude, highCount, nowSpeed, sportAvgSpeed,
 * sportTime), so those copy across directly.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * 开始、结束、暂停、继续跑步保存的数据
 */
public class SaveStartRunDataBean implements Serializable{

    private String runName;//跑步名称
    private double altitude;//当前高度
    private double highCount;//当前高度累计
    /**
     * stateFlag is a bare int with no constants or checks here, so any value is accepted; its
     * meaning comes from the code that sets it.
     */
    private int stateFlag;
    private String sportId;//流水号
    private String activesId;
    private String nowSpeed;//当前速度
    private String sportAvgSpeed;//平均速度
    /**
     * oldLatitude and oldLongitude are stored apart from coordinateX and coordinateY; setting one
     * pair never touches the other.
     */
    private double oldLatitude;
    private double oldLongitude;
    /**
     * These four explicit zero initializers match Java's default for int, so removing them changes
     * nothing; the show flags are ints, not booleans, and the bean enforces no allowed values for
     * them.
     */
    private int oldStepNum=0;//上次公里步数
    private int showMap=0;//是否显示地图
    private int showLines=0;//是否显示轨迹
    private int showVoice=0;//是否开始语音播报
    /**
     * time is an int while sportTime is a String, and the bean does not derive one from the other,
     * so both must be set if both are read.
     */
    private int time;//时长
    private  int isFiveType;
    /**
     * startTime, pauseTime, pauseContinueTime and the other long time fields have no unit check or
     * ordering rule here; pauseTime can be set below startTime without error.
     */
    private long startTime;
    private double coordinateX;
    private double coordinateY;
    /**
     * oldLength is an int while oldSteplength is a double, so putting a fractional distance into
     * oldLength needs a cast that drops the fraction, for example 1.8 becomes 1.
     */
    private int oldLength;
    private double oldSteplength;
    private int pauseStepNum;//暂停时的累计步数
    private int oldStepDistanceLength;
    private long pauseTime;
    private long pauseContinueTime;
    private long oldOneThousandTime;
    private String sportTime;//时长
    private int defStepNum;//默认情况下的步数
    /**
     * pauseSteplength pairs with pauseStepNum above; the bean keeps both as given and never adds
     * them into oldSteplength or defStepNum.
     */
    private double pauseSteplength;//暂停时的累计公里数
    private int seconddistance;

    /**
     * The four last*Time values start at 0 and change only through their setters; nothing here
     * resets them when stateFlag changes.
     */
    private long lastFiveTime;
    private long lastTwoTime;
    private long lastOneTime;
    private long lastHalfTime;

    public double getHighCount() {
        return highCount;
    }

    public void setHighCount(double highCount) {
        this.highCount = highCount;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getOldStepDistanceLength() {
        return oldStepDistanceLength;
    }

    public void setOldStepDistanceLength(int oldStepDistanceLength) {
        this.oldStepDistanceLength = oldStepDistanceLength;
    }

    public int getSeconddistance() {
        return seconddistance;
    }

    public void setSeconddistance(int seconddistance) {
        this.seconddistance = seconddistance;
    }

    public long getLastFiveTime() {
        return lastFiveTime;
    }

    public void setLastFiveTime(long lastFiveTime) {
        this.lastFiveTime = lastFiveTime;
    }

    public long getLastTwoTime() {
        return lastTwoTime;
    }

    public void setLastTwoTime(long lastTwoTime) {
        this.lastTwoTime = lastTwoTime;
    }

    public long getLastOneTime() {
        return lastOneTime;
    }

    public void setLastOneTime(long lastOneTime) {
        this.lastOneTime = lastOneTime;
    }

    public long getLastHalfTime() {
        return lastHalfTime;
    }

    public void setLastHalfTime(long lastHalfTime) {
        this.lastHalfTime = lastHalfTime;
    }

    public long getPauseContinueTime() {
        return pauseContinueTime;
    }

    public void setPauseContinueTime(long pauseContinueTime) {
        this.pauseContinueTime = pauseContinueTime;
    }

    public double getOldLatitude() {
        return oldLatitude;
    }

    public void setOldLatitude(double oldLatitude) {
        this.oldLatitude = oldLatitude;
    }

    public double getOldLongitude() {
        return oldLongitude;
    }

    public void setOldLongitude(double oldLongitude) {
        this.oldLongitude = oldLongitude;
    }

    public int getOldStepNum() {
        return oldStepNum;
    }

    public void setOldStepNum(int oldStepNum) {
        this.oldStepNum = oldStepNum;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public long getOldOneThousandTime() {
        return oldOneThousandTime;
    }

    public void setOldOneThousandTime(long oldOneThousandTime) {
        this.oldOneThousandTime = oldOneThousandTime;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public double getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(double coordinateX) {
        this.coordinateX = coordinateX;
    }

    public double getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(double coordinateY) {
        this.coordinateY = coordinateY;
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

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getRunName() {
        return runName;
    }

    public void setRunName(String runName) {
        this.runName = runName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getOldLength() {
        return oldLength;
    }

    public void setOldLength(int oldLength) {
        this.oldLength = oldLength;
    }

    public double getOldSteplength() {
        return oldSteplength;
    }

    public void setOldSteplength(double oldSteplength) {
        this.oldSteplength = oldSteplength;
    }

    public int getPauseStepNum() {
        return pauseStepNum;
    }

    public void setPauseStepNum(int pauseStepNum) {
        this.pauseStepNum = pauseStepNum;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getIsFiveType() {
        return isFiveType;
    }

    public void setIsFiveType(int isFiveType) {
        this.isFiveType = isFiveType;
    }

    public int getShowMap() {
        return showMap;
    }

    public void setShowMap(int showMap) {
        this.showMap = showMap;
    }

    public int getShowLines() {
        return showLines;
    }

    public void setShowLines(int showLines) {
        this.showLines = showLines;
    }

    public int getShowVoice() {
        return showVoice;
    }

    public void setShowVoice(int showVoice) {
        this.showVoice = showVoice;
    }

    public int getDefStepNum() {
        return defStepNum;
    }

    public void setDefStepNum(int defStepNum) {
        this.defStepNum = defStepNum;
    }

    public double getPauseSteplength() {
        return pauseSteplength;
    }

    public void setPauseSteplength(double pauseSteplength) {
        this.pauseSteplength = pauseSteplength;
    }

    public String getActivesId() {
        return activesId;
    }

    public void setActivesId(String activesId) {
        this.activesId = activesId;
    }
}
