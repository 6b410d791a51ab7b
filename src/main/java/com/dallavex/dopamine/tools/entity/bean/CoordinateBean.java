/*
 * Carries one tracked point as seven strings, with plain getters and setters and a toString that
 * prints every field.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

public class CoordinateBean implements Serializable {

    /**
     * All seven fields share one declaration and start as null; numeric and flag values alike stay
     * as text.
     */
    private String coordinateZ, coordinateY, kmNum, coordinateX, isOnLine, sportDt, isKm;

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

    /**
     * isOnLine and isKm are text flags, so callers compare them with equals.
     */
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

    /**
     * Builds a debug line with each value in single quotes. A null field prints as 'null', for
     * example kmNum='null' when it was never set.
     */
    @Override
    public String toString() {
        return "CoordinateBean{" +
                "coordinateZ='" + coordinateZ + '\'' +
                ", coordinateY='" + coordinateY + '\'' +
                ", kmNum='" + kmNum + '\'' +
                ", coordinateX='" + coordinateX + '\'' +
                ", isOnLine='" + isOnLine + '\'' +
                ", sportDt='" + sportDt + '\'' +
                ", isKm='" + isKm + '\'' +
                '}';
    }
}
