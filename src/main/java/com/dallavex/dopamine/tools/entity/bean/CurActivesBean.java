/*
 * Holds a response with a message, a success flag and a single activity record rather than a list.
 * The record mirrors ActivesBean's record, adds an int noticeSts and keeps head images as one
 * string. Getters and setters store and return values unchanged, so null, empty and unparsed text
 * reach callers exactly as set.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

public class CurActivesBean implements Serializable {

    private String msg;
    /**
     * A primitive, so it is false when never set, the same as an explicit failure.
     */
    private boolean success;
    /**
     * Null until set, so callers must check it before reading the record's fields.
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
     * Static, so instances exist without an outer CurActivesBean. With only the default
     * constructor, every field starts as null or 0.
     */
    public static class ObjectDataBean {

        private String activeId;
        private String activeName;
        private String activeSportType;
        private String activeAddress;
        /**
         * Longitude and latitude are strings, so a caller needing numbers parses them and must
         * handle null or non-numeric text.
         */
        private String activeLongitude;
        private String activeLatitude;
        private String activeRange;
        /**
         * Timestamps are strings in whatever format was stored; nothing here parses or compares
         * them.
         */
        private String activeCreateDt;
        private String activeCreateUsr;
        private String activeValid;
        private String activeStartDt;
        private String activeEndDt;
        /**
         * Ints default to 0, so a record with neither a count nor a limit reads as 0 of 0.
         */
        private int activeUserCount;
        private String activeCreateUsrType;
        private int activeUserLimit;
        private String activeSts;
        private String activeDesc;
        private String activeGroupId;
        /**
         * An int code that reads 0 when absent; this class gives no meaning to its values.
         */
        private int noticeSts;
        /**
         * comma-separated head image URLs
         */
        private String headImgs;
        /**
         * A count kept as text, while activeUserCount is an int, so parse it before any
         * arithmetic.
         */
        private String attendCount;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getActiveName() {
            return activeName;
        }

        public void setActiveName(String activeName) {
            this.activeName = activeName;
        }

        public String getActiveSportType() {
            return activeSportType;
        }

        public void setActiveSportType(String activeSportType) {
            this.activeSportType = activeSportType;
        }

        public String getActiveAddress() {
            return activeAddress;
        }

        public void setActiveAddress(String activeAddress) {
            this.activeAddress = activeAddress;
        }

        public String getActiveLongitude() {
            return activeLongitude;
        }

        public void setActiveLongitude(String activeLongitude) {
            this.activeLongitude = activeLongitude;
        }

        public String getActiveLatitude() {
            return activeLatitude;
        }

        public void setActiveLatitude(String activeLatitude) {
            this.activeLatitude = activeLatitude;
        }

        public String getActiveRange() {
            return activeRange;
        }

        public void setActiveRange(String activeRange) {
            this.activeRange = activeRange;
        }

        public String getActiveCreateDt() {
            return activeCreateDt;
        }

        public void setActiveCreateDt(String activeCreateDt) {
            this.activeCreateDt = activeCreateDt;
        }

        public String getActiveCreateUsr() {
            return activeCreateUsr;
        }

        public void setActiveCreateUsr(String activeCreateUsr) {
            this.activeCreateUsr = activeCreateUsr;
        }

        public String getActiveValid() {
            return activeValid;
        }

        public void setActiveValid(String activeValid) {
            this.activeValid = activeValid;
        }

        public String getActiveStartDt() {
            return activeStartDt;
        }

        public void setActiveStartDt(String activeStartDt) {
            this.activeStartDt = activeStartDt;
        }

        public String getActiveEndDt() {
            return activeEndDt;
        }

        public void setActiveEndDt(String activeEndDt) {
            this.activeEndDt = activeEndDt;
        }

        public int getActiveUserCount() {
            return activeUserCount;
        }

        public void setActiveUserCount(int activeUserCount) {
            this.activeUserCount = activeUserCount;
        }

        public String getActiveCreateUsrType() {
            return activeCreateUsrType;
        }

        public void setActiveCreateUsrType(String activeCreateUsrType) {
            this.activeCreateUsrType = activeCreateUsrType;
        }

        public int getActiveUserLimit() {
            return activeUserLimit;
        }

        public void setActiveUserLimit(int activeUserLimit) {
            this.activeUserLimit = activeUserLimit;
        }

        public String getActiveSts() {
            return activeSts;
        }

        public void setActiveSts(String activeSts) {
            this.activeSts = activeSts;
        }

        public String getActiveDesc() {
            return activeDesc;
        }

        public void setActiveDesc(String activeDesc) {
            this.activeDesc = activeDesc;
        }

        public String getActiveGroupId() {
            return activeGroupId;
        }

        public void setActiveGroupId(String activeGroupId) {
            this.activeGroupId = activeGroupId;
        }

        public int getNoticeSts() {
            return noticeSts;
        }

        public void setNoticeSts(int noticeSts) {
            this.noticeSts = noticeSts;
        }

        /**
         * Returns the raw string, and a caller wanting separate URLs splits it on commas. For
         * example, "a.jpg,b.jpg" gives two entries, an empty string split with String.split gives
         * one empty entry, and null throws a NullPointerException when split.
         */
        public String getHeadImgs() {
            return headImgs;
        }

        /**
         * Stores the string as given, with no check that it is comma-separated.
         */
        public void setHeadImgs(String headImgs) {
            this.headImgs = headImgs;
        }

        public String getAttendCount() {
            return attendCount;
        }

        public void setAttendCount(String attendCount) {
            this.attendCount = attendCount;
        }
    }
}
