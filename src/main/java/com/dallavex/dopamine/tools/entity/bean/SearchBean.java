/*
 * Holds the reply to a user search by number. Its nested ObjectDataBean bundles the found user
 * with current sport state, running totals and counters. The whole nested bean is what gets passed
 * on, so everything it contains must stay Serializable.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of the user search by number; objectData is the found user with the totals and
 * the current sport shown on their home page.
 */
public class SearchBean implements Serializable {

    private String msg;
    private boolean success;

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
     * Handed to PersonalHomePageActivity as the Serializable extra "searchNum".
     */
    public static class ObjectDataBean implements Serializable {
        /**
         * User must be Serializable as well, or writing the extra fails, because the whole
         * ObjectDataBean is serialized.
         */
        private User user;
        private String curSportId;
        private String curSportSts;
        /**
         * "1" = the user is running live now.
         */
        private String curSportPlaySts;
        private String sportDesc;
        /**
         * Total distance in km.
         */
        private double countLength;
        /**
         * countTime and avgSpeed are text, while countLength is a double, so only the distance can
         * be used in arithmetic without parsing.
         */
        private String countTime;
        private String avgSpeed;
        /**
         * playCount, commentCount and watchCount are ints and read as 0 when they are not set.
         */
        private int playCount;
        private int commentCount;
        private int watchCount;
        private int itg_score;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getCurSportId() {
            return curSportId;
        }

        public void setCurSportId(String curSportId) {
            this.curSportId = curSportId;
        }

        public String getCurSportSts() {
            return curSportSts;
        }

        public void setCurSportSts(String curSportSts) {
            this.curSportSts = curSportSts;
        }

        /**
         * Text, so test it with "1".equals(value). Null means the flag was not set.
         */
        public String getCurSportPlaySts() {
            return curSportPlaySts;
        }

        public void setCurSportPlaySts(String curSportPlaySts) {
            this.curSportPlaySts = curSportPlaySts;
        }

        public String getSportDesc() {
            return sportDesc;
        }

        public void setSportDesc(String sportDesc) {
            this.sportDesc = sportDesc;
        }

        public double getCountLength() {
            return countLength;
        }

        public void setCountLength(double countLength) {
            this.countLength = countLength;
        }

        public String getCountTime() {
            return countTime;
        }

        public void setCountTime(String countTime) {
            this.countTime = countTime;
        }

        public String getAvgSpeed() {
            return avgSpeed;
        }

        public void setAvgSpeed(String avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public int getItg_score() {
            return itg_score;
        }

        public void setItg_score(int itg_score) {
            this.itg_score = itg_score;
        }
    }
}
