/*
 * Holds the reply to the free relay query. The count sits in the nested ObjectDataBean, so read
 * getObjectData().getFreeRelayCount() after checking success. objectData stays null unless it is
 * set, as happens when the reply has no payload.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of the free relay query; objectData carries how many relays are open to join.
 */
public class FreeRelayBean implements Serializable {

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
     * Static and Serializable for the same reasons as the outer bean, because serializing the
     * outer bean also writes this field.
     */
    public static class ObjectDataBean implements Serializable {
        /**
         * 0 means no open relay, so the home screen offers to create one.
         */
        private int freeRelayCount;

        /**
         * An int, so a reply that leaves it unset reads as 0, the same as no open relay.
         */
        public int getFreeRelayCount() {
            return freeRelayCount;
        }

        public void setFreeRelayCount(int freeRelayCount) {
            this.freeRelayCount = freeRelayCount;
        }
    }
}
