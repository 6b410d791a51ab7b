/*
 * Holds the reply to joining or creating a relay. The relay's id is reached through
 * getObjectData().getTraId(). objectData stays null unless it is set, so check it and success
 * before reading traId.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of joining or creating a relay; objectData carries the relay's traId.
 */
public class FreeRelayDataBean implements Serializable {

    private String msg;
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
     * Static and Serializable so that it can be built by itself and written together with the
     * outer bean.
     */
    public static class ObjectDataBean implements Serializable {
        private String traId;

        public String getTraId() {
            return traId;
        }

        public void setTraId(String traId) {
            this.traId = traId;
        }
    }
}
