/*
 * Wraps one server reply: msg and success describe the outcome, and objectData carries the
 * profile. ObjectDataBean extends User, so it can go wherever a User is expected, such as
 * User.shownName. It adds three body values, also kept as strings.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * Reply of iUser/getUser: the user's profile, which the app caches as JSON under "SAVE_USER"+userId.
 */
public class UserDataBean implements Serializable {

    private String msg;
    /**
     * Nothing here ties success to objectData. objectData stays null whenever the reply had no
     * such field, whatever success says.
     */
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
     * The profile: every User field plus the body values edited on the profile screen (height in
     * cm, weight in kg, birthday yyyy-MM-dd).
     */
    public static class ObjectDataBean extends User implements Serializable {

        /**
         * Stored as text in the units the class comment gives. Turning them into numbers or dates
         * is the caller's job, and null or empty text must be allowed for.
         */
        private String height;
        private String weight;
        private String birthday;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
