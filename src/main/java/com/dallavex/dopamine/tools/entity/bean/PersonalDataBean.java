/*
 * Holds one personal-data response: an envelope with a message, a success flag and an ObjectBean
 * that pairs a summary of totals with a list of single sport records. The summary spreads five
 * categories over matching groups of fields, and each record keeps the snake_case names of its
 * attributes. Like the other beans here, every method only stores or returns a field, so formats,
 * units and consistency between summary and records depend entirely on whoever fills the objects.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalDataBean implements Serializable {

    private String msg;
    private boolean success;
    /**
     * Null until set; msg and success carry no check against each other or against this payload.
     */
    private ObjectBean objectData;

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

    public ObjectBean getObjectData() {
        return objectData;
    }

    public void setObjectData(ObjectBean objectData) {
        this.objectData = objectData;
    }

    /**
     * Either part may be null, and nothing relates the length of the sports list to any count in
     * the summary.
     */
    public static class ObjectBean implements Serializable {

        private SportDataBean sportData;
        private List<ObjectDataBean> sports;

        /**
         * Returns the stored list itself, not a copy, so changes through it alter this bean.
         */
        public List<ObjectDataBean> getSports() {
            return sports;
        }

        /**
         * Keeps the caller's list reference, so the caller's later edits to that list appear here.
         */
        public void setSports(List<ObjectDataBean> sports) {
            this.sports = sports;
        }

        public SportDataBean getSportData() {
            return sportData;
        }

        public void setSportData(SportDataBean sportData) {
            this.sportData = sportData;
        }

        /**
         * Totals for five categories, each spread over four fields with a shared prefix: a ...Time
         * string, a bare-name string, an ...AvgSpeed string and an int ...Count. For example, walk
         * uses walkTime, walk, walkAvgSpeed and walkCount. Adding a category means adding all four
         * fields plus their accessors.
         */
        public static class SportDataBean implements Serializable {

            /**
             * sportCount is stored on its own: if walkCount is 2 and runCount is 3, sportCount
             * still holds whatever was set, not 5.
             */
            private int sportCount;
            private String sportCountTime;
            private String sportCountLength;
            private String walkTime;
            private String walk;
            /**
             * Average speeds are text, so no division happens here; a caller wanting numbers must
             * parse them and handle null.
             */
            private String walkAvgSpeed;
            private int walkCount;
            private String runTime;
            private String run;
            private String runAvgSpeed;
            private int runCount;
            private String bikeTime;
            private String bike;
            private String bikeAvgSpeed;
            private int bikeCount;
            private String roomTime;
            private String room;
            private String roomAvgSpeed;
            private int roomCount;
            private String crossTime;
            private String cross;
            private String crossAvgSpeed;
            /**
             * Each per-category count reads 0 when never set, the same as a real zero.
             */
            private int crossCount;

            public int getSportCount() {
                return sportCount;
            }

            public void setSportCount(int sportCount) {
                this.sportCount = sportCount;
            }

            public String getSportCountTime() {
                return sportCountTime;
            }

            public void setSportCountTime(String sportCountTime) {
                this.sportCountTime = sportCountTime;
            }

            public String getSportCountLength() {
                return sportCountLength;
            }

            public void setSportCountLength(String sportCountLength) {
                this.sportCountLength = sportCountLength;
            }

            public String getWalkTime() {
                return walkTime;
            }

            public void setWalkTime(String walkTime) {
                this.walkTime = walkTime;
            }

            public String getWalk() {
                return walk;
            }

            public void setWalk(String walk) {
                this.walk = walk;
            }

            public String getWalkAvgSpeed() {
                return walkAvgSpeed;
            }

            public void setWalkAvgSpeed(String walkAvgSpeed) {
                this.walkAvgSpeed = walkAvgSpeed;
            }

            public int getWalkCount() {
                return walkCount;
            }

            public void setWalkCount(int walkCount) {
                this.walkCount = walkCount;
            }

            public String getRunTime() {
                return runTime;
            }

            public void setRunTime(String runTime) {
                this.runTime = runTime;
            }

            public String getRun() {
                return run;
            }

            public void setRun(String run) {
                this.run = run;
            }

            public String getRunAvgSpeed() {
                return runAvgSpeed;
            }

            public void setRunAvgSpeed(String runAvgSpeed) {
                this.runAvgSpeed = runAvgSpeed;
            }

            public int getRunCount() {
                return runCount;
            }

            public void setRunCount(int runCount) {
                this.runCount = runCount;
            }

            public String getBikeTime() {
                return bikeTime;
            }

            public void setBikeTime(String bikeTime) {
                this.bikeTime = bikeTime;
            }

            public String getBike() {
                return bike;
            }

            public void setBike(String bike) {
                this.bike = bike;
            }

            public String getBikeAvgSpeed() {
                return bikeAvgSpeed;
            }

            public void setBikeAvgSpeed(String bikeAvgSpeed) {
                this.bikeAvgSpeed = bikeAvgSpeed;
            }

            public int getBikeCount() {
                return bikeCount;
            }

            public void setBikeCount(int bikeCount) {
                this.bikeCount = bikeCount;
            }

            public String getRoomTime() {
                return roomTime;
            }

            public void setRoomTime(String roomTime) {
                this.roomTime = roomTime;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getRoomAvgSpeed() {
                return roomAvgSpeed;
            }

            public void setRoomAvgSpeed(String roomAvgSpeed) {
                this.roomAvgSpeed = roomAvgSpeed;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public String getCrossTime() {
                return crossTime;
            }

            public void setCrossTime(String crossTime) {
                this.crossTime = crossTime;
            }

            public String getCross() {
                return cross;
            }

            public void setCross(String cross) {
                this.cross = cross;
            }

            public String getCrossAvgSpeed() {
                return crossAvgSpeed;
            }

            public void setCrossAvgSpeed(String crossAvgSpeed) {
                this.crossAvgSpeed = crossAvgSpeed;
            }

            public int getCrossCount() {
                return crossCount;
            }

            public void setCrossCount(int crossCount) {
                this.crossCount = crossCount;
            }
        }

        /**
         * One sport record. The fields use snake_case names, and the accessors keep the
         * underscores, as in getSport_id and setSport_id.
         */
        public static class ObjectDataBean implements Serializable {

            private String sport_id;
            private String sport_time;
            /**
             * sport_length is the only double and reads 0.0 when unset, while sport_time stays a
             * string, so combining the two needs parsing on one side.
             */
            private double sport_length;
            private String sport_start_dt;
            /**
             * An int, so it reads 0 when never set.
             */
            private int sport_watch_count;
            private String user_type;
            /**
             * is_live, sport_sts and sport_play_sts are strings with no fixed set of values here;
             * any check against them has to be a string comparison.
             */
            private String is_live;
            private String sport_sts;
            private String sport_play_sts;
            private String sport_title;
            private String sport_type;

            public String getSport_id() {
                return sport_id;
            }

            public void setSport_id(String sport_id) {
                this.sport_id = sport_id;
            }

            public String getSport_time() {
                return sport_time;
            }

            public void setSport_time(String sport_time) {
                this.sport_time = sport_time;
            }

            public double getSport_length() {
                return sport_length;
            }

            public void setSport_length(double sport_length) {
                this.sport_length = sport_length;
            }

            public String getSport_start_dt() {
                return sport_start_dt;
            }

            public void setSport_start_dt(String sport_start_dt) {
                this.sport_start_dt = sport_start_dt;
            }

            public int getSport_watch_count() {
                return sport_watch_count;
            }

            public void setSport_watch_count(int sport_watch_count) {
                this.sport_watch_count = sport_watch_count;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public String getIs_live() {
                return is_live;
            }

            public void setIs_live(String is_live) {
                this.is_live = is_live;
            }

            public String getSport_sts() {
                return sport_sts;
            }

            public void setSport_sts(String sport_sts) {
                this.sport_sts = sport_sts;
            }

            public String getSport_play_sts() {
                return sport_play_sts;
            }

            public void setSport_play_sts(String sport_play_sts) {
                this.sport_play_sts = sport_play_sts;
            }

            public String getSport_title() {
                return sport_title;
            }

            public void setSport_title(String sport_title) {
                this.sport_title = sport_title;
            }

            public String getSport_type() {
                return sport_type;
            }

            public void setSport_type(String sport_type) {
                this.sport_type = sport_type;
            }
        }
    }
}
