/*
 * Holds one record of seven text fields, three coordinate fields (X, Y, Z), a km number, an online
 * flag, a km flag and a sport date, with a getter and setter each. Nothing is parsed or validated,
 * so callers convert coordinates and numbers from text themselves.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

public class GroupAmapPathBean implements Serializable{

    private String coordinateZ;
    private String coordinateY;
    private String kmNum;
    private String coordinateX;
    /**
     * isOnLine and isKm are Strings, not booleans, so null means unset and the caller decides
     * which text counts as true.
     */
    private String isOnLine;
    private String sportDt;
    private String isKm;

    public String getCoordinateZ() {
        return coordinateZ;
    }

    public void setCoordinateZ(String coordinateZ) {
        this.coordinateZ = coordinateZ;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(String coordinateY) {
        this.coordinateY = coordinateY;
    }

    public String getKmNum() {
        return kmNum;
    }

    public void setKmNum(String kmNum) {
        this.kmNum = kmNum;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(String coordinateX) {
        this.coordinateX = coordinateX;
    }

    public String getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getSportDt() {
        return sportDt;
    }

    public void setSportDt(String sportDt) {
        this.sportDt = sportDt;
    }

    public String getIsKm() {
        return isKm;
    }

    public void setIsKm(String isKm) {
        this.isKm = isKm;
    }
}
