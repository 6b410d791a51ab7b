/*
 * Holds the reply to an SMS code request. Unlike most replies here, its payload is a plain string,
 * read directly with getObjectData after checking success.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of the SMS code requests; objectData is a plain string (the userId for a lost
 * password).
 */
public class PhoneVerificationBean implements Serializable {
    private String msg;
    private boolean success;
    /**
     * Null unless it is set. What it contains depends on the request that produced it.
     */
    private String objectData;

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

    public String getObjectData() {
        return objectData;
    }

    public void setObjectData(String objectData) {
        this.objectData = objectData;
    }
}
