/*
 * Defines one persisted row for LiteOrm: the @Column values map each field to a lowercase table
 * column and @PrimaryKey makes id an auto-increment key. A row can be built empty and filled
 * through setters, or built in one call through the seventeen-argument constructor that sets every
 * field except id. id has no getter or setter, and within the class only toString reads it; the
 * class holds no other logic.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class RunBatchBean implements Serializable{
    /**
     * AUTO_INCREMENT leaves the key to the database, so a freshly constructed bean has id 0 until
     * the ORM assigns one on insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * Column names come from these annotation values, not from the field names, so renaming a
     * field keeps its column while editing a value points the field at a different column.
     */
    @Column(value = "sportid")
    private String sportId;//当前跑步流水号
    @Column(value = "sporttitle")
    private String sportTitle;//跑步名称
    @Column(value = "usertype")
    private String userType;//用户类型
    @Column(value = "devicetype")
    private String deviceType;//设备类型
    @Column(value = "coordinatex")
    private double coordinateX;//当前纬度
    @Column(value = "coordinatey")
    private double coordinateY;//当前经度
    @Column(value = "altitude")
    private double altitude;//当前高度
    /**
     * sportFoot is an int here while SportsLockBean keeps its sportFoot as a String, so copying
     * between them needs parsing.
     */
    @Column(value = "sportfoot")
    private int sportFoot;//步数
    @Column(value = "sportdt")
    private String sportDt;//跑步时间
    @Column(value = "sportlength")
    private double sportLength;//跑步总长度
    @Column(value = "nowspeed")
    private String nowSpeed;//当前速度
    @Column(value = "sportavgspeed")
    private String sportAvgSpeed;//平均速度
    @Column(value = "isonline")
    private String isOnLine;//是否连接在线状态
    @Column(value = "sporttime")
    private String sportTime;//时长
    @Column(value = "iskm")
    private String isKm;//是否整公里
    @Column(value = "kmnum")
    private String kmNum;//公里数
    @Column(value = "highcount")
    private double highCount;//当前高度累计

    /**
     * Declared explicitly because the other constructor removes Java's implicit no-argument one;
     * new RunBatchBean() yields null Strings and zero numbers.
     */
    public RunBatchBean() {
    }

    /**
     * Arguments are positional and several neighbours share a type, such as coordinateX and
     * coordinateY as doubles or the six Strings from nowSpeed to kmNum, so swapped arguments still
     * compile; keep call sites in this exact order.
     */
    public RunBatchBean(String sportId, String sportTitle, String userType, String deviceType, double coordinateX, double coordinateY, double altitude, int sportFoot, String sportDt, double sportLength, String nowSpeed, String sportAvgSpeed, String isOnLine, String sportTime, String isKm, String kmNum, double highCount) {
        this.sportId = sportId;
        this.sportTitle = sportTitle;
        this.userType = userType;
        this.deviceType = deviceType;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.altitude = altitude;
        this.sportFoot = sportFoot;
        this.sportDt = sportDt;
        this.sportLength = sportLength;
        this.nowSpeed = nowSpeed;
        this.sportAvgSpeed = sportAvgSpeed;
        this.isOnLine = isOnLine;
        this.sportTime = sportTime;
        this.isKm = isKm;
        this.kmNum = kmNum;
        this.highCount = highCount;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getSportTitle() {
        return sportTitle;
    }

    public void setSportTitle(String sportTitle) {
        this.sportTitle = sportTitle;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public double getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(double coordinateX) {
        this.coordinateX = coordinateX;
    }

    public double getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(double coordinateY) {
        this.coordinateY = coordinateY;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getSportFoot() {
        return sportFoot;
    }

    public void setSportFoot(int sportFoot) {
        this.sportFoot = sportFoot;
    }

    public String getSportDt() {
        return sportDt;
    }

    public void setSportDt(String sportDt) {
        this.sportDt = sportDt;
    }

    public double getSportLength() {
        return sportLength;
    }

    public void setSportLength(double sportLength) {
        this.sportLength = sportLength;
    }

    public String getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(String nowSpeed) {

        this.nowSpeed = nowSpeed;
    }

    public String getSportAvgSpeed() {
        return sportAvgSpeed;
    }

    public void setSportAvgSpeed(String sportAvgSpeed) {
        this.sportAvgSpeed = sportAvgSpeed;
    }

    public String getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(String isOnLine) {
        this.isOnLine = isOnLine;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getIsKm() {
        return isKm;
    }

    public void setIsKm(String isKm) {
        this.isKm = isKm;
    }

    public String getKmNum() {
        return kmNum;
    }

    public void setKmNum(String kmNum) {
        this.kmNum = kmNum;
    }

    public double getHighCount() {
        return highCount;
    }

    public void setHighCount(double highCount) {
        this.highCount = highCount;
    }

    /**
     * Prints only eleven of the eighteen fields: sportTitle, userType, deviceType, altitude, isKm,
     * kmNum and highCount are left out. A bean made with sportId "a" and nothing else gives
     * RunBatchBean{id=0, sportId='a', coordinateX=0.0, coordinateY=0.0, sportFoot=0,
     * sportDt='null', ...}, with null Strings shown as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "RunBatchBean{" +
                "id=" + id +
                ", sportId='" + sportId + '\'' +
                ", coordinateX=" + coordinateX +
                ", coordinateY=" + coordinateY +
                ", sportFoot=" + sportFoot +
                ", sportDt='" + sportDt + '\'' +
                ", sportLength=" + sportLength +
                ", nowSpeed='" + nowSpeed + '\'' +
                ", sportAvgSpeed='" + sportAvgSpeed + '\'' +
                ", isOnLine='" + isOnLine + '\'' +
                ", sportTime='" + sportTime + '\'' +
                '}';
    }
}
