/*
 * Holds a reply made of a message, a success flag and a payload, all as plain mutable data nested
 * three levels deep: the outer reply carries an ObjectDataBean, which carries an ActiveBean. Each
 * method reads or writes exactly one field. Nothing is validated, derived or kept consistent
 * between levels. A caller reads the flag and message, then walks getObjectData().getActive(),
 * checking each step for null. Every level implements Serializable so the whole tree serializes
 * together, and each nested type is static so it can be built without an enclosing instance.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized identity is computed from the class
 * structure. Adding, removing or retyping a field anywhere in this nested tree makes instances
 * serialized before the change fail to load.
 */
public class GroupDescBean implements Serializable {

    private String msg;
    /**
     * A primitive, so it reads false when never set; a reply missing the flag looks the same as an
     * explicit failure.
     */
    private boolean success;
    /**
     * Stays null until setObjectData is called, and getObjectData hands back that same reference,
     * so callers must null-check it before reaching into it.
     */
    private ObjectDataBean objectData;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Named isSuccess rather than getSuccess, so bean introspection reports the property as
     * success, matching the field name.
     */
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
     * Its nested ActiveBean is a separate type from the ActiveBean in GroupParticipantBean, so an
     * instance of one cannot be passed where the other is expected; converting means copying field
     * by field.
     */
    public static class ObjectDataBean implements Serializable {

        private ActiveBean active;
        private String createUser;
        /**
         * isAttend and isUse are ints, not booleans, defaulting to 0; their getters getIsAttend
         * and getIsUse expose properties named isAttend and isUse.
         */
        private int isAttend;
        private int isUse;

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public int getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(int isAttend) {
            this.isAttend = isAttend;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        /**
         * Stores each value exactly as given with no cross-checks; activeUserCount and
         * activeUserLimit are independent ints the bean never compares, so a count above the limit
         * is kept unchanged.
         */
        public static class ActiveBean implements Serializable {

            private String activeId;
            private String activeName;
            private String activeSportType;
            private String activeAddress;
            /**
             * Longitude and latitude are strings, so any distance or map work must parse them
             * first and cope with null or non-numeric text.
             */
            private String activeLongitude;
            private String activeLatitude;
            private String activeRange;
            /**
             * Date values are strings with no format enforced here; ordering activeStartDt against
             * activeEndDt requires parsing both.
             */
            private String activeCreateDt;
            private String activeCreateUsr;
            private String activeValid;
            private String activeStartDt;
            private String activeEndDt;
            private int activeUserCount;
            private String activeCreateUsrType;
            private int activeUserLimit;
            private String activeSts;
            private String activeDesc;
            private String activeGroupId;
            private String activeIsFreedom;
            private String headImgs;
            /**
             * attendCount is a String while activeUserCount is an int, so the two cannot be
             * compared or added without converting one of them.
             */
            private String attendCount;
            /**
             * An int that reads 0 when absent, unlike the String activeSts, so the two status
             * values are tested differently.
             */
            private int noticeSts;

            public String getActiveIsFreedom() {
                return activeIsFreedom;
            }

            public void setActiveIsFreedom(String activeIsFreedom) {
                this.activeIsFreedom = activeIsFreedom;
            }

            public String getHeadImgs() {
                return headImgs;
            }

            public void setHeadImgs(String headImgs) {
                this.headImgs = headImgs;
            }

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

            public String getAttendCount() {
                return attendCount;
            }

            public void setAttendCount(String attendCount) {
                this.attendCount = attendCount;
            }

            public int getNoticeSts() {
                return noticeSts;
            }

            public void setNoticeSts(int noticeSts) {
                this.noticeSts = noticeSts;
            }
        }
    }
}
