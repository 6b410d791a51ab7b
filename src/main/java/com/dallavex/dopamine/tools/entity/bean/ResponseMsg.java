/*
 * The minimal reply shape. The same msg and success pair recurs in every other reply bean, but
 * none of them extends this class.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The plain reply envelope: msg and success; the payload is not read.
 */
public class ResponseMsg implements Serializable {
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
