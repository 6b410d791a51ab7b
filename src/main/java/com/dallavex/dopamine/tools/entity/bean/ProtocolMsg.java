/*
 * Holds the login and registration envelope. Check success before reading objectData, which stays
 * null unless it is set, for example on a failed login.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The login and registration reply envelope; objectData holds the user ids and the session.
 */
public class ProtocolMsg implements Serializable {
    private String msg;
    private boolean success;
    /**
     * The ids and the session sit in this nested bean, not on the envelope.
     */
    private RegisterBackBean objectData;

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

    public RegisterBackBean getObjectData() {
        return objectData;
    }

    public void setObjectData(RegisterBackBean objectData) {
        this.objectData = objectData;
    }
}
