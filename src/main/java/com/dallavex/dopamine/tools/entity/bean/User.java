/*
 * Holds one user's profile as plain string properties and picks the name and head image the UI
 * should show. Every value is a String, including the flag-like and number-like settings, so
 * callers compare or parse text themselves. AudioUtils.setVoiceSex, for example, treats soundSex
 * "1" as the man's voice. The class has the implicit no-argument constructor and getter/setter
 * pairs, which is the shape fastjson needs when FastJsonTools turns cached JSON back into a User.
 * The two static helpers read only getters, so they work the same for the subclass
 * UserDataBean.ObjectDataBean.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.dallavex.dopamine.tools.utils.StringCheck;

import java.io.Serializable;

/**
 * A user profile: the logged-in user (cached as JSON under "SAVE_USER"+userId) or the user of a home page.
 */
public class User implements Serializable {
    /**
     * Every field stays null until a setter or the JSON mapper fills it, so any getter may return
     * null.
     */
    private String userId;
    private String userNum;
    private String userNickname;
    private String userHeadImage;
    private String userSex;
    private String userPhone;
    private String signature;
    private String constellation;
    private String lastLoginType;
    /**
     * The wc and qq nickname and head image fields are the fallbacks that shownName and
     * shownHeadImage try, in that order, after the user's own values.
     */
    private String wcNickname;
    private String wcHeadimg;
    private String qqNickname;
    private String qqHeadimg;
    private String wbNickname;
    private String webboId;
    private String wcUnionId;
    private String qqId;
    /**
     * AudioUtils.setVoiceSex reads this value: "1" selects the man's voice, and any other value,
     * null included, selects the woman's.
     */
    private String soundSex;
    private String soundType;
    /**
     * These settings are kept as text rather than booleans or numbers. Code that parses them must
     * allow for null and for text that does not parse.
     */
    private String isSoundCountDt;
    private String isSoundLastSpeed;
    private String isSoundAvgSpeed;
    private String isPicAutoUpload;
    private String runTargetTime;
    private String runStartDescTime;
    private String isLockViewData;
    private String mapIsViewKm;
    private String mapIsViewPic;
    private String isHomepageIncurSport;
    private String mapLineColor;
    private String mapType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getLastLoginType() {
        return lastLoginType;
    }

    public void setLastLoginType(String lastLoginType) {
        this.lastLoginType = lastLoginType;
    }

    public String getWcNickname() {
        return wcNickname;
    }

    public void setWcNickname(String wcNickname) {
        this.wcNickname = wcNickname;
    }

    public String getWcHeadimg() {
        return wcHeadimg;
    }

    public void setWcHeadimg(String wcHeadimg) {
        this.wcHeadimg = wcHeadimg;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getQqHeadimg() {
        return qqHeadimg;
    }

    public void setQqHeadimg(String qqHeadimg) {
        this.qqHeadimg = qqHeadimg;
    }

    public String getWbNickname() {
        return wbNickname;
    }

    public void setWbNickname(String wbNickname) {
        this.wbNickname = wbNickname;
    }

    public String getWebboId() {
        return webboId;
    }

    public void setWebboId(String webboId) {
        this.webboId = webboId;
    }

    public String getWcUnionId() {
        return wcUnionId;
    }

    public void setWcUnionId(String wcUnionId) {
        this.wcUnionId = wcUnionId;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getSoundSex() {
        return soundSex;
    }

    public void setSoundSex(String soundSex) {
        this.soundSex = soundSex;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public String getIsSoundCountDt() {
        return isSoundCountDt;
    }

    public void setIsSoundCountDt(String isSoundCountDt) {
        this.isSoundCountDt = isSoundCountDt;
    }

    public String getIsSoundLastSpeed() {
        return isSoundLastSpeed;
    }

    public void setIsSoundLastSpeed(String isSoundLastSpeed) {
        this.isSoundLastSpeed = isSoundLastSpeed;
    }

    public String getIsSoundAvgSpeed() {
        return isSoundAvgSpeed;
    }

    public void setIsSoundAvgSpeed(String isSoundAvgSpeed) {
        this.isSoundAvgSpeed = isSoundAvgSpeed;
    }

    public String getIsPicAutoUpload() {
        return isPicAutoUpload;
    }

    public void setIsPicAutoUpload(String isPicAutoUpload) {
        this.isPicAutoUpload = isPicAutoUpload;
    }

    public String getRunTargetTime() {
        return runTargetTime;
    }

    public void setRunTargetTime(String runTargetTime) {
        this.runTargetTime = runTargetTime;
    }

    public String getRunStartDescTime() {
        return runStartDescTime;
    }

    public void setRunStartDescTime(String runStartDescTime) {
        this.runStartDescTime = runStartDescTime;
    }

    public String getIsLockViewData() {
        return isLockViewData;
    }

    public void setIsLockViewData(String isLockViewData) {
        this.isLockViewData = isLockViewData;
    }

    public String getMapIsViewKm() {
        return mapIsViewKm;
    }

    public void setMapIsViewKm(String mapIsViewKm) {
        this.mapIsViewKm = mapIsViewKm;
    }

    public String getMapIsViewPic() {
        return mapIsViewPic;
    }

    public void setMapIsViewPic(String mapIsViewPic) {
        this.mapIsViewPic = mapIsViewPic;
    }

    public String getIsHomepageIncurSport() {
        return isHomepageIncurSport;
    }

    public void setIsHomepageIncurSport(String isHomepageIncurSport) {
        this.isHomepageIncurSport = isHomepageIncurSport;
    }

    public String getMapLineColor() {
        return mapLineColor;
    }

    public void setMapLineColor(String mapLineColor) {
        this.mapLineColor = mapLineColor;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    /** The name to show: the nickname, else the WeChat one, else the QQ one. */
    public static String shownName(User user) {
        // The user must not be null, because it is dereferenced at once. StringCheck.StringNull
        // decides what counts as missing, so a nickname that it rejects falls through to the
        // WeChat one.
        if (!StringCheck.StringNull(user.getUserNickname())) {
            return user.getUserNickname();
        }
        // The QQ nickname is returned unchecked, so when all three are missing the result is
        // whatever qqNickname holds, possibly null. Example: nickname null and wcNickname "Ann"
        // gives "Ann".
        return !StringCheck.StringNull(user.getWcNickname()) ? user.getWcNickname() : user.getQqNickname();
    }

    /** The head image to show: the user's own, else the WeChat one, else the QQ one. */
    public static String shownHeadImage(User user) {
        // Same order as shownName: the user's own image is tried first, and StringCheck.StringNull
        // decides whether it counts as missing.
        if (!StringCheck.StringNull(user.getUserHeadImage())) {
            return user.getUserHeadImage();
        }
        // The QQ head image is returned unchecked, so it may be null or empty when no source has
        // an image.
        return !StringCheck.StringNull(user.getWcHeadimg()) ? user.getWcHeadimg() : user.getQqHeadimg();
    }
}
