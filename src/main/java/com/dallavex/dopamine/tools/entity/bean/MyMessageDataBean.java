/*
 * Holds a user-list reply whose rows are MyMessageBean. Each row carries three avatar fields,
 * three name fields, and string flags for live running, active membership and follow state. The
 * snake_case names such as wc_headimg and friend_type are the same in the fields and the
 * accessors, so keep the two in step when renaming.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of the friends, following and fans lists; objectData is one row per user.
 */
public class MyMessageDataBean implements Serializable {

    private String msg;
    private boolean success;

    /**
     * Null unless it is set. Rows keep the order in which they were set.
     */
    private List<MyMessageBean> objectData;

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

    public List<MyMessageBean> getObjectData() {
        return objectData;
    }

    public void setObjectData(List<MyMessageBean> objectData) {
        this.objectData = objectData;
    }

    /**
     * Static and Serializable so that a single row can be built by itself or passed in an extra,
     * and so that serializing the outer list works.
     */
    public static class MyMessageBean implements Serializable {
        private String userId;
        /**
         * One of three avatar fields. The bean keeps all three side by side and does not choose
         * between them.
         */
        private String userHeadImage;
        private String wc_headimg;
        private String qq_headimg;
        /**
         * One of three name fields, again with no fallback here. Choosing which one to show is up
         * to the caller.
         */
        private String userName;
        private String wc_nickname;
        private String qq_nickname;
        /**
         * "0" = not running live.
         */
        private String isLive;
        /**
         * "0" = in no active.
         */
        private String isActive;
        /**
         * userSex, userStar and userSign are kept as text exactly as received, with no parsing or
         * range check.
         */
        private String userSex;
        private String userStar;
        private String userSign;
        /**
         * "0" = I follow the user, "1" = we follow each other.
         */
        private String friend_type;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserHeadImage() {
            return userHeadImage;
        }

        public void setUserHeadImage(String userHeadImage) {
            this.userHeadImage = userHeadImage;
        }

        public String getWc_headimg() {
            return wc_headimg;
        }

        public void setWc_headimg(String wc_headimg) {
            this.wc_headimg = wc_headimg;
        }

        public String getQq_headimg() {
            return qq_headimg;
        }

        public void setQq_headimg(String qq_headimg) {
            this.qq_headimg = qq_headimg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWc_nickname() {
            return wc_nickname;
        }

        public void setWc_nickname(String wc_nickname) {
            this.wc_nickname = wc_nickname;
        }

        public String getQq_nickname() {
            return qq_nickname;
        }

        public void setQq_nickname(String qq_nickname) {
            this.qq_nickname = qq_nickname;
        }

        /**
         * The flag is text, so compare with "0".equals. Null is possible when the key was absent.
         */
        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        /**
         * Like isLive, only "0" has a stated meaning. Other values pass through unchanged.
         */
        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserStar() {
            return userStar;
        }

        public void setUserStar(String userStar) {
            this.userStar = userStar;
        }

        public String getUserSign() {
            return userSign;
        }

        public void setUserSign(String userSign) {
            this.userSign = userSign;
        }

        /**
         * Only "0" and "1" have stated meanings. Anything else, including null, is returned as
         * stored.
         */
        public String getFriend_type() {
            return friend_type;
        }

        public void setFriend_type(String friend_type) {
            this.friend_type = friend_type;
        }
    }
}
