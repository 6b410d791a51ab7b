/*
 * Holds one home-page response in memory: an outer envelope with a message, a success flag and one
 * PageBean payload. PageBean carries per-category counters as strings and ints, a User reference
 * and two picture lists. Apart from the picture item's equality methods, no method computes,
 * checks or converts a value, so whatever fills the beans decides every format. The objects link
 * only by reference, so the envelope, its PageBean and the list items form one tree that Java
 * serialization walks as a whole.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization needs the objects reachable from here to be Serializable too, and each nested
 * class declared in this file implements it. No serialVersionUID is declared, so the JVM derives
 * one from the class shape; adding or removing a field changes it and makes earlier serialized
 * forms unreadable.
 */
public class HomePageBean implements Serializable {

    private String msg;
    /**
     * success and msg are set independently: nothing here requires a message when success is
     * false, and a success that was never set reads as false.
     */
    private boolean success;
    /**
     * Stays null until the setter runs, so callers reading nested data must check it first.
     */
    private PageBean objectData;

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

    public PageBean getObjectData() {
        return objectData;
    }

    public void setObjectData(PageBean objectData) {
        this.objectData = objectData;
    }

    /**
     * Static nested, so it needs no outer HomePageBean instance and can be built or serialized on
     * its own.
     */
    public static class PageBean implements Serializable {

        private String curSportId;
        /**
         * The int counters (sportCount, dbaScore, fans, isAttend, watchCount, guliCount) read 0
         * when never set, which cannot be told apart from a real 0; the String fields read null
         * instead.
         */
        private int sportCount;
        /**
         * The time and length totals, and each category's pair below (walkTime/walk, runTime/run,
         * bikeTime/bike, roomTime/room, crossTime/cross), are kept as text, so any arithmetic on
         * them needs parsing by the caller.
         */
        private String sportCountTime;
        private String sportCountLength;
        private String walkTime;
        private String walk;
        private String runTime;
        private String run;
        private String bikeTime;
        private String bike;
        private String roomTime;
        private String room;
        private String crossTime;
        private String cross;
        private int dbaScore;
        private int fans;
        /**
         * isAttend has no link in code to the separate attention field further down; each has its
         * own getter and setter, and setting one leaves the other unchanged.
         */
        private int isAttend;
        private int watchCount;
        /**
         * Held by reference: the getter hands back the same User object, so changes made through
         * it show up here.
         */
        private User user;
        private int guliCount;
        private String curSportPlaySts;

        public int getGuliCount() {
            return guliCount;
        }

        public void setGuliCount(int guliCount) {
            this.guliCount = guliCount;
        }

        public String getCurSportId() {
            return curSportId;
        }

        public void setCurSportId(String curSportId) {
            this.curSportId = curSportId;
        }

        public String getWalkTime() {
            return walkTime;
        }

        public void setWalkTime(String walkTime) {
            this.walkTime = walkTime;
        }

        public String getSportCountLength() {
            return sportCountLength;
        }

        public void setSportCountLength(String sportCountLength) {
            this.sportCountLength = sportCountLength;
        }

        public String getRun() {
            return run;
        }

        public void setRun(String run) {
            this.run = run;
        }

        public String getBike() {
            return bike;
        }

        public void setBike(String bike) {
            this.bike = bike;
        }

        public int getSportCount() {
            return sportCount;
        }

        public void setSportCount(int sportCount) {
            this.sportCount = sportCount;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getBikeTime() {
            return bikeTime;
        }

        public void setBikeTime(String bikeTime) {
            this.bikeTime = bikeTime;
        }

        public String getRoomTime() {
            return roomTime;
        }

        public void setRoomTime(String roomTime) {
            this.roomTime = roomTime;
        }

        /**
         * curSportSts is declared after its accessors; Java lets methods use a field before its
         * textual declaration, so moving the declaration changes nothing.
         */
        public String getCurSportSts() {
            return curSportSts;
        }

        public void setCurSportSts(String curSportSts) {
            this.curSportSts = curSportSts;
        }

        private String curSportSts;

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

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public int getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(int isAttend) {
            this.isAttend = isAttend;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getDbaScore() {
            return dbaScore;
        }

        public void setDbaScore(int dbaScore) {
            this.dbaScore = dbaScore;
        }

        public String getCurSportStsDesc() {
            return curSportStsDesc;
        }

        public void setCurSportStsDesc(String curSportStsDesc) {
            this.curSportStsDesc = curSportStsDesc;
        }

        /**
         * curSportStsDesc, picList and picView sit among the methods rather than with the other
         * fields; their position has no effect on behaviour.
         */
        private String curSportStsDesc;
        /**
         * Either list is null until set, and an empty list and a missing one are different states
         * here.
         */
        private List<PicListAllBean> picList;
        private List<PicViewBean> picView;

        public String getSportCountTime() {
            return sportCountTime;
        }

        public void setSportCountTime(String sportCountTime) {
            this.sportCountTime = sportCountTime;
        }

        public String getCurSportPlaySts() {
            return curSportPlaySts;
        }

        public void setCurSportPlaySts(String curSportPlaySts) {
            this.curSportPlaySts = curSportPlaySts;
        }

        public int getAttention() {
            return this.attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        private int attention;

        public String getWalk() {
            return walk;
        }

        public void setWalk(String walk) {
            this.walk = walk;
        }

        public int getWatchCount() {
            return watchCount;
        }

        public void setWatchCount(int watchCount) {
            this.watchCount = watchCount;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this PageBean's contents.
         */
        public List<PicViewBean> getPicView() {
            return picView;
        }

        public void setPicView(List<PicViewBean> picView) {
            this.picView = picView;
        }

        public List<PicListAllBean> getPicList() {
            return picList;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * are seen here.
         */
        public void setPicList(List<PicListAllBean> picList) {
            this.picList = picList;
        }

        /**
         * One picture entry whose identity is its pic_id alone, through the equals and hashCode
         * overrides below.
         */
        public static class PicListAllBean implements Serializable {

            private String sport_id;
            private String pic_id;
            /**
             * Coordinates, the view flag and the creation time are all strings, with no parsing or
             * range check here.
             */
            private String coordinate_x;
            private String coordinate_y;
            private String is_view;
            private String create_dt;
            private String pic_s_url;
            private String sport_title;
            private String pic_b_url;
            private String valid;
            /**
             * Selection state exists only on the in-memory object and takes no part in equals or
             * hashCode.
             */
            private boolean isSelectFlag;

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }

            public String getSport_id() {
                return sport_id;
            }

            public void setSport_id(String sport_id) {
                this.sport_id = sport_id;
            }

            public String getPic_id() {
                return pic_id;
            }

            public void setPic_id(String pic_id) {
                this.pic_id = pic_id;
            }

            public String getCoordinate_x() {
                return coordinate_x;
            }

            public void setCoordinate_x(String coordinate_x) {
                this.coordinate_x = coordinate_x;
            }

            public String getCoordinate_y() {
                return coordinate_y;
            }

            public void setCoordinate_y(String coordinate_y) {
                this.coordinate_y = coordinate_y;
            }

            public String getIs_view() {
                return is_view;
            }

            public void setIs_view(String is_view) {
                this.is_view = is_view;
            }

            public String getCreate_dt() {
                return create_dt;
            }

            public void setCreate_dt(String create_dt) {
                this.create_dt = create_dt;
            }

            public String getPic_s_url() {
                return pic_s_url;
            }

            public void setPic_s_url(String pic_s_url) {
                this.pic_s_url = pic_s_url;
            }

            public String getSport_title() {
                return sport_title;
            }

            public void setSport_title(String sport_title) {
                this.sport_title = sport_title;
            }

            public String getPic_b_url() {
                return pic_b_url;
            }

            public void setPic_b_url(String pic_b_url) {
                this.pic_b_url = pic_b_url;
            }

            public boolean isSelectFlag() {
                return isSelectFlag;
            }

            /**
             * The parameter name differs from the field, so the assignment needs no this prefix;
             * isSelectFlag() reads the same field.
             */
            public void setSelectFlag(boolean selectFlag) {
                isSelectFlag = selectFlag;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Uses instanceof rather than a class comparison, so a subclass instance with the
                // same pic_id also compares equal, and a null argument returns false here.
                if (!(o instanceof PicListAllBean)) return false;

                PicListAllBean that = (PicListAllBean) o;

                // Only pic_id decides equality. Two entries with pic_id "12" are equal even if
                // their URLs, valid flag or selection differ, and two entries whose pic_id is null
                // are equal to each other.
                return pic_id != null ? pic_id.equals(that.pic_id) : that.pic_id == null;
            }

            @Override
            public int hashCode() {
                // Hashes the same single field that equals uses, so equal entries share a hash,
                // and a null pic_id hashes to 0. Because isSelectFlag is left out, toggling
                // selection on an entry held in a HashSet does not move it to another bucket.
                return pic_id != null ? pic_id.hashCode() : 0;
            }
        }

        /**
         * Picture summary per sport. It keeps Object's identity-based equals, so two instances
         * with identical fields are still unequal in lists and sets.
         */
        public static class PicViewBean implements Serializable {

            private String sport_id;
            private String sport_start_dt;
            private String pic_s_url;
            private String sport_title;
            /**
             * Reads 0 when never set, and nothing here ties it to the size of any picture list.
             */
            private int picCount;
            private boolean selectFlag;

            public String getSport_id() {
                return sport_id;
            }

            public void setSport_id(String sport_id) {
                this.sport_id = sport_id;
            }

            public int getPicCount() {
                return picCount;
            }

            public void setPicCount(int picCount) {
                this.picCount = picCount;
            }

            public String getSport_start_dt() {
                return sport_start_dt;
            }

            public void setSport_start_dt(String sport_start_dt) {
                this.sport_start_dt = sport_start_dt;
            }

            public String getPic_s_url() {
                return pic_s_url;
            }

            public void setPic_s_url(String pic_s_url) {
                this.pic_s_url = pic_s_url;
            }

            public String getSport_title() {
                return sport_title;
            }

            public void setSport_title(String sport_title) {
                this.sport_title = sport_title;
            }


            public boolean isSelectFlag() {
                return selectFlag;
            }

            public void setSelectFlag(boolean selectFlag) {
                this.selectFlag = selectFlag;
            }

        }
    }
}
