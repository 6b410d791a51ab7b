/*
 * Holds a response with a message, a success flag and a list of activity records, each record a
 * flat set of fields with getters and setters. Values are stored and returned as given, with no
 * checks or conversion, so nulls and malformed strings pass straight through to callers. The outer
 * class and its nested record both implement Serializable, so a whole response can go through Java
 * serialization as long as the list implementation is serializable too.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

public class ActivesBean implements Serializable {

    private String msg;
    /**
     * A primitive, so it reads false when never set, and callers cannot tell that apart from an
     * explicit failure.
     */
    private boolean success;
    /**
     * Null until set. The getter returns this same list object, so changes one caller makes are
     * seen by every holder of the bean.
     */
    private List<ObjectDataBean> objectData;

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

    public List<ObjectDataBean> getObjectData() {
        return objectData;
    }

    public void setObjectData(List<ObjectDataBean> objectData) {
        this.objectData = objectData;
    }

    /**
     * One record per entry in objectData. Being static, it can be built and serialized without an
     * outer ActivesBean instance.
     */
    public static class ObjectDataBean implements Serializable {

        private String activeId;
        private String activeName;
        private String activeSportType;
        private String activeAddress;
        /**
         * Coordinates are kept as strings, so a caller needing numbers must parse them, for
         * example with Double.parseDouble, and must handle null or non-numeric text itself.
         */
        private String activeLongitude;
        private String activeLatitude;
        private String activeRange;
        /**
         * Date-time values are strings in whatever format they arrived in; nothing here parses or
         * orders them.
         */
        private String activeCreateDt;
        private String activeCreateUsr;
        private String activeValid;
        private String activeStartDt;
        private String activeEndDt;
        /**
         * Int counts default to 0 when absent, unlike the string fields, which default to null.
         */
        private int activeUserCount;
        private String activeCreateUsrType;
        /**
         * Also 0 when unset, so a check such as activeUserCount >= activeUserLimit is true for a
         * record that lacks both values.
         */
        private int activeUserLimit;
        private String activeSts;
        private String activeDesc;
        private String activeGroupId;
        /**
         * A count held as a string, so it needs parsing before arithmetic, unlike activeUserCount.
         */
        private String attendCount;
        /**
         * A list of strings here, whereas CurActivesBean keeps headImgs as one comma-separated
         * string. Converting between the two forms is left to callers.
         */
        private List<String> headImgs;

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

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<String> getHeadImgs() {
            return headImgs;
        }

        public void setHeadImgs(List<String> headImgs) {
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
