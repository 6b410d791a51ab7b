/*
 * Holds the reply with sport totals for a period. Its payload type is the nested
 * PersonalDataBean.ObjectBean.SportDataBean, so changing that class changes what this reply can
 * hold.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * The reply of the sport totals of a period; objectData reuses the totals type of the personal
 * data.
 */
public class SportDataTypeBean implements Serializable {
    private String msg;
    private boolean success;
    /**
     * Must be Serializable, since it is a field of this Serializable class. It stays null unless
     * it is set.
     */
    private PersonalDataBean.ObjectBean.SportDataBean objectData;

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

    public PersonalDataBean.ObjectBean.SportDataBean getObjectData() {
        return objectData;
    }

    public void setObjectData(PersonalDataBean.ObjectBean.SportDataBean objectData) {
        this.objectData = objectData;
    }
}
