/*
 * Describes the setup of one live broadcast as a row mapped by the LiteOrm annotations: a
 * database-assigned id, the sport id and title, the user and device types, and four on/off
 * switches. Either constructor builds the object, and the accessors then read or change single
 * fields; nothing validates the values.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class OpenLiveBroadcastBean implements Serializable {

    /**
     * AUTO_INCREMENT leaves the id to the database on insert; neither constructor sets it, so a
     * freshly built bean carries 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    @Column("sportid")
    private String sportId;//运动Id
    @Column("sporttitle")
    private String sportTitle;//运动标题
    @Column("usertype")
    private String userType;//用户类型
    @Column("devicetype")
    private String deviceType;//设备类型
    /**
     * The four switches are Strings, not booleans, so they hold whatever text callers choose; no
     * fixed set of values is enforced here.
     */
    @Column("ismapview")
    private String isMapView;//是否关闭了地图显示
    @Column("issportline")
    private String isSportLine;//是否关闭了运动线路显示
    @Column("issoundprompt")
    private String isSoundPrompt;//是否关闭了语音播报
    @Column("isfivetype")
    private String isFiveType;//运动手势识别开关
    /**
     * Leaves every String field null and id at 0.
     */
    public OpenLiveBroadcastBean() {

    }

    /**
     * Sets every field except id, in the order listed. Because all eight parameters are Strings,
     * swapping two arguments still compiles and silently stores values in the wrong columns.
     */
    public OpenLiveBroadcastBean(String sportId, String sportTitle, String userType, String deviceType, String isMapView, String isSportLine, String isSoundPrompt, String isFiveType) {
        this.sportId = sportId;
        this.sportTitle = sportTitle;
        this.userType = userType;
        this.deviceType = deviceType;
        this.isMapView = isMapView;
        this.isSportLine = isSportLine;
        this.isSoundPrompt = isSoundPrompt;
        this.isFiveType = isFiveType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIsMapView() {
        return isMapView;
    }

    public void setIsMapView(String isMapView) {
        this.isMapView = isMapView;
    }

    public String getIsSportLine() {
        return isSportLine;
    }

    public void setIsSportLine(String isSportLine) {
        this.isSportLine = isSportLine;
    }

    public String getIsSoundPrompt() {
        return isSoundPrompt;
    }

    public void setIsSoundPrompt(String isSoundPrompt) {
        this.isSoundPrompt = isSoundPrompt;
    }

    public String getIsFiveType() {
        return isFiveType;
    }

    public void setIsFiveType(String isFiveType) {
        this.isFiveType = isFiveType;
    }
}
