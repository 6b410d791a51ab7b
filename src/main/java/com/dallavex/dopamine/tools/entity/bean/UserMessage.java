/*
 * Holds the local login session as a bean that fastjson can write out and read back. Unlike User,
 * loginType and sex are ints and loginStatus is a boolean. A field missing from the stored JSON
 * therefore reads back as 0 or false, not null.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The local session, stored as JSON under "SAVE_USER_MESSAGE".
 */
public class UserMessage implements Serializable {
    private String userId;
    private String userNum;
    private String sessionId;
    /**
     * loginType and sex default to 0 when never set, so 0 cannot be told apart from "missing".
     */
    private int loginType;
    /**
     * false is both the logged-out state and the value of a freshly built object. A new
     * UserMessage therefore counts as logged out until this is set.
     */
    private boolean loginStatus;
    private String phoneNumber;
    private String password;
    private String userName;
    private int sex;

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

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
