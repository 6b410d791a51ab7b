/*
 * Holds the reply to creating an active. The new id sits one level down, reached through
 * getObjectData().getActiveId(). objectData stays null unless it is set, so check it and success
 * before reading the id.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of creating an active; objectData carries the new activeId.
 */
public class CreateGroupBean implements Serializable {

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
     * Static, so it can be created without an outer instance. It must be Serializable because it
     * is a field of the Serializable outer bean.
     */
    public static class ObjectDataBean implements Serializable {
        private String activeId;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }
    }
}
