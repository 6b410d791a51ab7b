/*
 * Holds the ids and session handed back on login or registration, exactly as received, with no
 * checks here.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The objectData of a login or registration reply: the user ids and the session.
 */
public class RegisterBackBean implements Serializable {
    private String userId;
    private String userNum;
    /**
     * Kept as given, with no expiry or validation in this class.
     */
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
