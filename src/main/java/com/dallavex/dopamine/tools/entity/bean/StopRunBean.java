/*
 * Describes one row of a local database table managed by LiteOrm. The row records a stopped run's
 * id, title, user and device type, step count, distance, average speed, time and status, all as
 * Strings. The id primary key is assigned by the database on insert. The other fields map to the
 * lower-case column names given in their annotations.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class StopRunBean implements Serializable {

    /**
     * AUTO_INCREMENT leaves the key to the database, so an object built with the nine-argument
     * constructor carries 0 here before it is stored.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    /**
     * Column names are fixed strings independent of the field names. Renaming a field keeps the
     * schema, while changing a string points the field at a column that existing rows do not have.
     */
    @Column("sportid")
    private String sportId;

    @Column("sporttitle")
    private String sportTitle;

    @Column("usertype")
    private String userType;

    @Column("devicetype")
    private String deviceType;

    @Column("sportfoot")
    private String sportFoot;

    @Column("sportlength")
    private String sportLength;

    @Column("sportavgspeed")
    private String sportAvgSpeed;

    @Column("sporttime")
    private String sportTime;

    @Column("sportsts")
    private String sportSts;

    /**
     * Declaring the nine-argument constructor removes Java's implicit default one, so this
     * explicit no-argument form keeps reflective creation of empty instances possible.
     */
    public StopRunBean(){}

    /**
     * All arguments are positional Strings, so swapping two, such as sportLength and sportTime,
     * compiles without error and stores the values in the wrong columns; id is left at 0.
     */
    public StopRunBean(String sportId, String sportTitle, String userType, String deviceType,
                       String sportFoot, String sportLength, String sportAvgSpeed, String sportTime,
                       String sportSts) {
        this.sportId = sportId;
        this.sportTitle = sportTitle;
        this.userType = userType;
        this.deviceType = deviceType;
        this.sportFoot = sportFoot;
        this.sportLength = sportLength;
        this.sportAvgSpeed = sportAvgSpeed;
        this.sportTime = sportTime;
        this.sportSts = sportSts;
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

    public String getSportFoot() {
        return sportFoot;
    }

    public void setSportFoot(String sportFoot) {
        this.sportFoot = sportFoot;
    }

    public String getSportLength() {
        return sportLength;
    }

    public void setSportLength(String sportLength) {
        this.sportLength = sportLength;
    }

    public String getSportAvgSpeed() {
        return sportAvgSpeed;
    }

    public void setSportAvgSpeed(String sportAvgSpeed) {
        this.sportAvgSpeed = sportAvgSpeed;
    }

    public String getSportTime() {
        return sportTime;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    public String getSportSts() {
        return sportSts;
    }

    public void setSportSts(String sportSts) {
        this.sportSts = sportSts;
    }
}
