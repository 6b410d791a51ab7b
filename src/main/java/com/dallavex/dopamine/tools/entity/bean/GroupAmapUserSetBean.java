/*
 * Holds three text fields, tampId, isPath and isPosition, in a mutable Serializable holder with
 * plain getters and setters; the two flags are Strings, so an unset one reads as null rather than
 * false.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

public class GroupAmapUserSetBean implements Serializable{
    private String tampId;
    private String isPath;
    private String isPosition;

    public String getTampId() {
        return tampId;
    }

    public void setTampId(String tampId) {
        this.tampId = tampId;
    }

    public String getIsPath() {
        return isPath;
    }

    public void setIsPath(String isPath) {
        this.isPath = isPath;
    }

    public String getIsPosition() {
        return isPosition;
    }

    public void setIsPosition(String isPosition) {
        this.isPosition = isPosition;
    }
}
