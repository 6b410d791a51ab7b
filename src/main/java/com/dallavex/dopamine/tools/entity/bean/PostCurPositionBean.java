/*
 * Holds the outcome of a position-sharing call. It has the same msg and success pair as
 * ResponseMsg, kept as its own type.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of the position sharing calls of an active: msg and success.
 */
public class PostCurPositionBean implements Serializable {
    private String msg;
    private boolean success;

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
}
