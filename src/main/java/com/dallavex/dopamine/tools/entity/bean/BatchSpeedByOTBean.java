/*
 * Describes a table row mapped with the litesuits ORM annotations. Each field marked @Column is
 * stored under its given lowercase column name, and the id is generated on insert. Every value
 * except the id is a string, so speeds, coordinates, distances and flags are written and read back
 * as text. Instances are made either empty or through the full constructor, which fills every
 * column field at once.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 批次号
 */
public class BatchSpeedByOTBean implements Serializable {

    /**
     * AUTO_INCREMENT leaves id to be assigned on insert. No constructor or setter here writes it,
     * and there is no getter for it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;


    /**
     * 运动ID
     */
    @Column("sportid")
    private String sportId;
    /**
     * 运动方式
     */
    @Column("sporttitle")
    private String sportTitle;
    /**
     * 用户类型（运动类型）
     */
    @Column("usertype")
    private String userType;
    /**
     * 设备类型
     */
    @Column("devicetype")
    private String deviceType;

    /**
     * 开始时间
     */
    @Column("startdt")
    private String startDt;

    /**
     * 结束时间
     */
    @Column("enddt")
    private String endDt;

    /**
     * 是否完成
     */
    @Column("isfinish")
    private String isFinish;

    /**
     * 完成时间
     */
    @Column("finishdt")
    private String finishDt;

    /**
     * 当前速度
     */
    @Column("nowspeed")
    private String nowSpeed;

    /**
     * 经度
     */
    @Column("coordinatex")
    private String coordinateX;

    /**
     * 纬度
     */
    @Column("coordinatey")
    private String coordinateY;

    /**
     * 公里数
     */
    @Column("kmnum")
    private String kmNum;

    /**
     * 是否加入km
     */
    @Column("iskm")
    private String isKm;

    /**
     * Lets reflective code such as the ORM create an empty instance before filling its fields.
     */
    public BatchSpeedByOTBean() {
    }

    /**
     * The parameter order differs from the field order: startDt and endDt come first, then
     * sportId, sportTitle, userType, deviceType and the rest. Because every argument is a String,
     * a positional mix-up still compiles.
     */
    public BatchSpeedByOTBean(String startDt, String endDt, String sportId, String sportTitle, String userType, String deviceType, String isFinish, String finishDt, String nowSpeed, String coordinateX, String coordinateY, String kmNum, String isKm) {
        // Each parameter goes to its same-named field, and id keeps its default of 0 here.
        this.startDt = startDt;
        this.endDt = endDt;
        this.sportId = sportId;
        this.sportTitle = sportTitle;
        this.userType = userType;
        this.deviceType = deviceType;
        this.isFinish = isFinish;
        this.finishDt = finishDt;
        this.nowSpeed = nowSpeed;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.kmNum = kmNum;
        this.isKm = isKm;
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

    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    /**
     * The flag is a string, so tests must use equals rather than a boolean check, and null means
     * it was never set.
     */
    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }

    public String getFinishDt() {
        return finishDt;
    }

    public void setFinishDt(String finishDt) {
        this.finishDt = finishDt;
    }

    /**
     * Returned as stored text, so parse it before comparing: string order puts "10.5" before
     * "9.0".
     */
    public String getNowSpeed() {
        return nowSpeed;
    }

    public void setNowSpeed(String nowSpeed) {
        this.nowSpeed = nowSpeed;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(String coordinateX) {
        this.coordinateX = coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(String coordinateY) {
        this.coordinateY = coordinateY;
    }

    /**
     * Also text, so summing distances needs parsing and a rule for null entries.
     */
    public String getKmNum() {
        return kmNum;
    }

    public void setKmNum(String kmNum) {
        this.kmNum = kmNum;
    }

    public String getIsKm() {
        return isKm;
    }

    public void setIsKm(String isKm) {
        this.isKm = isKm;
    }
}
