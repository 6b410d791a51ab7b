/*
 * Holds the member rows of an active's map settings. Each row pairs a member's avatar and nickname
 * with two text flags, one for showing the track and one for showing the position. tampId
 * identifies the row when changes go back. The list stays null unless it is set, and an empty list
 * means no rows.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of the per-member map display settings of an active; objectData is one row per
 * member.
 */
public class GroupAmapUserBean implements Serializable {

    private String msg;
    private boolean success;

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
     * Static and Serializable so that a row can be built by itself and serialized together with
     * the list.
     */
    public static class ObjectDataBean implements Serializable {
        /**
         * The id a GroupAmapUserSetBean sends back with the changed flags.
         */
        private String tampId;
        /**
         * A reference as received from the server. Nothing here loads or checks it.
         */
        private String userImg;
        private String userNickname;
        /**
         * "1" = the member's track is shown on the map, "0" = hidden.
         */
        private String isPath;
        /**
         * "1" = the member's position is shown on the map, "0" = hidden.
         */
        private String isPosition;

        public String getTampId() {
            return tampId;
        }

        public void setTampId(String tampId) {
            this.tampId = tampId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        /**
         * Returned as stored. Values other than "1" and "0", and null, are not checked here, so
         * compare with equals on the string.
         */
        public String getIsPath() {
            return isPath;
        }

        public void setIsPath(String isPath) {
            this.isPath = isPath;
        }

        /**
         * Like isPath, this is text, so "1".equals(value) is the test. A numeric comparison would
         * not compile.
         */
        public String getIsPosition() {
            return isPosition;
        }

        public void setIsPosition(String isPosition) {
            this.isPosition = isPosition;
        }
    }
}
