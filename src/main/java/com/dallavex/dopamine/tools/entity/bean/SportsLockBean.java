/*
 * Holds a response with a message, a success flag and a single ObjectDataBean whose twenty-one
 * fields are all Strings. Even values that read as counts, times or yes/no flags, such as
 * sportFoot, sportTime or isLive, stay text, so no type or range checking happens when they are
 * set and each caller parses what it needs. As in the other wrapper beans, every getter returns
 * the stored field as is, defaulting to null or false.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

public class SportsLockBean implements Serializable{

    private String msg;
    /**
     * isSuccess returns false until setSuccess(true) is called, so an unfilled bean reads as
     * failed rather than succeeded.
     */
    private boolean success;

    /**
     * A single object, not a list as in RelayBean; it is null until set, so
     * getObjectData().getUserId() on an unfilled bean throws NullPointerException.
     */
    private ObjectDataBean objectData;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjectDataBean getObjectData() {
        return objectData;
    }

    public void setObjectData(ObjectDataBean objectData) {
        this.objectData = objectData;
    }

    /**
     * Serializable with only String fields, so default serialization handles it whenever the outer
     * bean is serialized with this payload attached.
     */
    public static class ObjectDataBean implements Serializable{
        /**
         * allMarathonTime and halfMarathonTime are text, so comparing them as durations needs the
         * caller to parse whatever format fills them.
         */
        private String allMarathonTime;
        private String sportWatchCount;
        private String halfMarathonTime;
        /**
         * sportFoot is text here but an int in RunBatchBean; Integer.parseInt is needed to move it
         * across and throws NumberFormatException on null or non-numeric values, including a
         * decimal such as 12.5.
         */
        private String sportFoot;
        private String sportGuliCount;
        private String isMapView;
        private String sportStartDt;
        private String sportPlaySts;
        private String sportTime;
        private String userId;
        /**
         * sportLength is a String here, while RunBatchBean and RelayBean keep a double of the same
         * name; Double.parseDouble bridges them and throws NumberFormatException on non-numeric
         * text.
         */
        private String sportLength;
        private String sportAvgFootLength;
        private String isLive;
        /**
         * Spelled sportAveSpeed, not sportAvgSpeed as in RunBatchBean and SaveStartRunDataBean, so
         * copying by matching property names skips this field.
         */
        private String sportAveSpeed;
        private String sportScore;
        private String sportAvgFootRate;
        /**
         * sportSts and sportPlaySts are separate Strings, and nothing in the bean keeps them
         * consistent with each other.
         */
        private String sportSts;
        private String nowSpeed;
        private String userType;
        private String sportTitle;
        private String isSportLine;

        public String getSportGuliCount() {
            return sportGuliCount;
        }

        public void setSportGuliCount(String sportGuliCount) {
            this.sportGuliCount = sportGuliCount;
        }

        public String getAllMarathonTime() {
            return allMarathonTime;
        }

        public void setAllMarathonTime(String allMarathonTime) {
            this.allMarathonTime = allMarathonTime;
        }

        public String getSportWatchCount() {
            return sportWatchCount;
        }

        public void setSportWatchCount(String sportWatchCount) {
            this.sportWatchCount = sportWatchCount;
        }

        public String getHalfMarathonTime() {
            return halfMarathonTime;
        }

        public void setHalfMarathonTime(String halfMarathonTime) {
            this.halfMarathonTime = halfMarathonTime;
        }

        public String getSportFoot() {
            return sportFoot;
        }

        public void setSportFoot(String sportFoot) {
            this.sportFoot = sportFoot;
        }

        public String getIsMapView() {
            return isMapView;
        }

        public void setIsMapView(String isMapView) {
            this.isMapView = isMapView;
        }

        public String getSportStartDt() {
            return sportStartDt;
        }

        public void setSportStartDt(String sportStartDt) {
            this.sportStartDt = sportStartDt;
        }

        public String getSportPlaySts() {
            return sportPlaySts;
        }

        public void setSportPlaySts(String sportPlaySts) {
            this.sportPlaySts = sportPlaySts;
        }

        public String getSportTime() {
            return sportTime;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSportLength() {
            return sportLength;
        }

        public void setSportLength(String sportLength) {
            this.sportLength = sportLength;
        }

        public String getSportAvgFootLength() {
            return sportAvgFootLength;
        }

        public void setSportAvgFootLength(String sportAvgFootLength) {
            this.sportAvgFootLength = sportAvgFootLength;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getSportAveSpeed() {
            return sportAveSpeed;
        }

        public void setSportAveSpeed(String sportAveSpeed) {
            this.sportAveSpeed = sportAveSpeed;
        }

        public String getSportScore() {
            return sportScore;
        }

        public void setSportScore(String sportScore) {
            this.sportScore = sportScore;
        }

        public String getSportAvgFootRate() {
            return sportAvgFootRate;
        }

        public void setSportAvgFootRate(String sportAvgFootRate) {
            this.sportAvgFootRate = sportAvgFootRate;
        }

        public String getSportSts() {
            return sportSts;
        }

        public void setSportSts(String sportSts) {
            this.sportSts = sportSts;
        }

        public String getNowSpeed() {
            return nowSpeed;
        }

        public void setNowSpeed(String nowSpeed) {
            this.nowSpeed = nowSpeed;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getSportTitle() {
            return sportTitle;
        }

        public void setSportTitle(String sportTitle) {
            this.sportTitle = sportTitle;
        }

        public String getIsSportLine() {
            return isSportLine;
        }

        public void setIsSportLine(String isSportLine) {
            this.isSportLine = isSportLine;
        }
    }
}
