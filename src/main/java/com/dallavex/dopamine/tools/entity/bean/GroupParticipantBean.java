/*
 * Holds a reply whose payload pairs one active record with a list of participant records, each of
 * which can carry a nested sport record, all as plain mutable data. Values enter only through
 * setters and leave through getters across four levels: the reply, ObjectDataBean, its ActiveBean
 * and PersonsBean entries, and TblSportMasterBean inside a participant. No method validates,
 * derives or links values across levels. Identifiers repeated at several levels therefore agree
 * only if whoever fills the objects sets them that way. Every type implements Serializable and
 * each nested type is static, so the tree serializes as a whole and can be built without enclosing
 * instances.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any field in this nested tree
 * changes the computed serialized identity and stops older serialized instances from loading.
 */
public class GroupParticipantBean implements Serializable {

    private String msg;
    /**
     * Defaults to false when never set, so a reply without the flag reads as unsuccessful.
     */
    private boolean success;
    /**
     * Null until set; callers must check it before calling getActive or getPersons on it.
     */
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
     * Groups one ActiveBean with a list of participants. Nothing checks a participant's activeId
     * against active.activeId, so the list can hold entries for any activity.
     */
    public static class ObjectDataBean implements Serializable {

        /**
         * Set independently of persons, so a payload can carry participants with no active record,
         * or an active record with no participants.
         */
        private ActiveBean active;
        /**
         * Null until setPersons is called, which differs from an empty list; loops over
         * getPersons() must handle both.
         */
        private List<PersonsBean> persons;

        public ActiveBean getActive() {
            return active;
        }

        public void setActive(ActiveBean active) {
            this.active = active;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<PersonsBean> getPersons() {
            return persons;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * through getPersons.
         */
        public void setPersons(List<PersonsBean> persons) {
            this.persons = persons;
        }

        /**
         * Same shape as GroupDescBean's nested ActiveBean but without activeIsFreedom, headImgs
         * and attendCount. The two are unrelated types, so moving data between them means copying
         * each field.
         */
        public static class ActiveBean implements Serializable {

            private String activeId;
            private String activeName;
            private String activeSportType;
            private String activeAddress;
            /**
             * Coordinates are strings, so map or distance code must parse them and handle null or
             * non-numeric values.
             */
            private String activeLongitude;
            private String activeLatitude;
            private String activeRange;
            /**
             * Date fields are strings with no format fixed by the bean; comparing activeStartDt
             * with activeEndDt needs parsing first.
             */
            private String activeCreateDt;
            private String activeCreateUsr;
            private String activeValid;
            private String activeStartDt;
            private String activeEndDt;
            /**
             * activeUserCount and activeUserLimit are independent ints defaulting to 0; the bean
             * never compares them, so a count above the limit is stored as given.
             */
            private int activeUserCount;
            private String activeCreateUsrType;
            private int activeUserLimit;
            private String activeSts;
            private String activeDesc;
            private String activeGroupId;
            /**
             * noticeSts is an int defaulting to 0 while activeSts is a String, so the two status
             * values are read and compared differently.
             */
            private int noticeSts;

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }

            public String getActiveSportType() {
                return activeSportType;
            }

            public void setActiveSportType(String activeSportType) {
                this.activeSportType = activeSportType;
            }

            public String getActiveAddress() {
                return activeAddress;
            }

            public void setActiveAddress(String activeAddress) {
                this.activeAddress = activeAddress;
            }

            public String getActiveLongitude() {
                return activeLongitude;
            }

            public void setActiveLongitude(String activeLongitude) {
                this.activeLongitude = activeLongitude;
            }

            public String getActiveLatitude() {
                return activeLatitude;
            }

            public void setActiveLatitude(String activeLatitude) {
                this.activeLatitude = activeLatitude;
            }

            public String getActiveRange() {
                return activeRange;
            }

            public void setActiveRange(String activeRange) {
                this.activeRange = activeRange;
            }

            public String getActiveCreateDt() {
                return activeCreateDt;
            }

            public void setActiveCreateDt(String activeCreateDt) {
                this.activeCreateDt = activeCreateDt;
            }

            public String getActiveCreateUsr() {
                return activeCreateUsr;
            }

            public void setActiveCreateUsr(String activeCreateUsr) {
                this.activeCreateUsr = activeCreateUsr;
            }

            public String getActiveValid() {
                return activeValid;
            }

            public void setActiveValid(String activeValid) {
                this.activeValid = activeValid;
            }

            public String getActiveStartDt() {
                return activeStartDt;
            }

            public void setActiveStartDt(String activeStartDt) {
                this.activeStartDt = activeStartDt;
            }

            public String getActiveEndDt() {
                return activeEndDt;
            }

            public void setActiveEndDt(String activeEndDt) {
                this.activeEndDt = activeEndDt;
            }

            public int getActiveUserCount() {
                return activeUserCount;
            }

            public void setActiveUserCount(int activeUserCount) {
                this.activeUserCount = activeUserCount;
            }

            public String getActiveCreateUsrType() {
                return activeCreateUsrType;
            }

            public void setActiveCreateUsrType(String activeCreateUsrType) {
                this.activeCreateUsrType = activeCreateUsrType;
            }

            public int getActiveUserLimit() {
                return activeUserLimit;
            }

            public void setActiveUserLimit(int activeUserLimit) {
                this.activeUserLimit = activeUserLimit;
            }

            public String getActiveSts() {
                return activeSts;
            }

            public void setActiveSts(String activeSts) {
                this.activeSts = activeSts;
            }

            public String getActiveDesc() {
                return activeDesc;
            }

            public void setActiveDesc(String activeDesc) {
                this.activeDesc = activeDesc;
            }

            public String getActiveGroupId() {
                return activeGroupId;
            }

            public void setActiveGroupId(String activeGroupId) {
                this.activeGroupId = activeGroupId;
            }

            public int getNoticeSts() {
                return noticeSts;
            }

            public void setNoticeSts(int noticeSts) {
                this.noticeSts = noticeSts;
            }
        }

        /**
         * One participant entry. Most values are strings, including activeTeamNum,
         * activeSportLength and activeSportTime, so arithmetic on any of them needs parsing first.
         */
        public static class PersonsBean implements Serializable {

            /**
             * The enclosing ActiveBean and the nested sport record also hold an activeId. The
             * three copies are set separately and are never reconciled, so they can disagree.
             */
            private String activeId;
            private String activeUsr;
            /**
             * Join and last dates are strings kept exactly as set, with no ordering or format
             * check between them.
             */
            private String activeJoinDt;
            private String activeUsrSts;
            private String activeTeamNum;
            private String activeValid;
            private String activeSportLength;
            private String activeSportTime;
            private String activeSportSts;
            /**
             * The participant's own coordinates, again as strings; they sit beside the activity's
             * activeLongitude and activeLatitude but are not derived from or compared with them.
             */
            private String curLongitude;
            private String curLatitude;
            private String activeUsrNickname;
            private String acpId;
            private String activeUsrHeadimg;
            private String activeUsrType;
            /**
             * sportId here and the sportId inside the nested sport record are separate fields;
             * setting one leaves the other unchanged.
             */
            private String sportId;
            /**
             * valid and activeValid are two distinct string fields, and neither getter falls back
             * to the other, so validity checks must read the intended one explicitly.
             */
            private String valid;
            private String activeSportMode;
            private String activeSportHeight;
            private String activeSportLastDt;
            private TblSportMasterBean tblSportMaster;

            public String getAcpId() {
                return acpId;
            }

            public void setAcpId(String acpId) {
                this.acpId = acpId;
            }

            public String getActiveId() {
                return activeId;
            }

            public void setActiveId(String activeId) {
                this.activeId = activeId;
            }

            public String getActiveUsr() {
                return activeUsr;
            }

            public void setActiveUsr(String activeUsr) {
                this.activeUsr = activeUsr;
            }

            public String getActiveValid() {
                return activeValid;
            }

            public void setActiveValid(String activeValid) {
                this.activeValid = activeValid;
            }

            public String getActiveJoinDt() {
                return activeJoinDt;
            }

            public void setActiveJoinDt(String activeJoinDt) {
                this.activeJoinDt = activeJoinDt;
            }

            public String getActiveUsrSts() {
                return activeUsrSts;
            }

            public void setActiveUsrSts(String activeUsrSts) {
                this.activeUsrSts = activeUsrSts;
            }

            public String getActiveTeamNum() {
                return activeTeamNum;
            }

            public void setActiveTeamNum(String activeTeamNum) {
                this.activeTeamNum = activeTeamNum;
            }

            public String getActiveSportLength() {
                return activeSportLength;
            }

            public void setActiveSportLength(String activeSportLength) {
                this.activeSportLength = activeSportLength;
            }

            public String getActiveSportTime() {
                return activeSportTime;
            }

            public void setActiveSportTime(String activeSportTime) {
                this.activeSportTime = activeSportTime;
            }

            public String getActiveSportSts() {
                return activeSportSts;
            }

            public void setActiveSportSts(String activeSportSts) {
                this.activeSportSts = activeSportSts;
            }

            public String getActiveUsrNickname() {
                return activeUsrNickname;
            }

            public void setActiveUsrNickname(String activeUsrNickname) {
                this.activeUsrNickname = activeUsrNickname;
            }

            public String getActiveUsrHeadimg() {
                return activeUsrHeadimg;
            }

            public void setActiveUsrHeadimg(String activeUsrHeadimg) {
                this.activeUsrHeadimg = activeUsrHeadimg;
            }

            public String getActiveUsrType() {
                return activeUsrType;
            }

            public void setActiveUsrType(String activeUsrType) {
                this.activeUsrType = activeUsrType;
            }

            public String getSportId() {
                return sportId;
            }

            public void setSportId(String sportId) {
                this.sportId = sportId;
            }

            public String getCurLongitude() {
                return curLongitude;
            }

            public void setCurLongitude(String curLongitude) {
                this.curLongitude = curLongitude;
            }

            public String getCurLatitude() {
                return curLatitude;
            }

            public void setCurLatitude(String curLatitude) {
                this.curLatitude = curLatitude;
            }

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }

            public String getActiveSportMode() {
                return activeSportMode;
            }

            public void setActiveSportMode(String activeSportMode) {
                this.activeSportMode = activeSportMode;
            }

            public String getActiveSportHeight() {
                return activeSportHeight;
            }

            public void setActiveSportHeight(String activeSportHeight) {
                this.activeSportHeight = activeSportHeight;
            }

            public String getActiveSportLastDt() {
                return activeSportLastDt;
            }

            public void setActiveSportLastDt(String activeSportLastDt) {
                this.activeSportLastDt = activeSportLastDt;
            }

            /**
             * A full sport record nested inside a participant. Like the other beans it only stores
             * values and computes nothing, so averages, counts and altitudes are whatever the
             * producer supplied, with no consistency between them.
             */
            public static class TblSportMasterBean implements Serializable {

                private String sportId;
                private String userId;
                private String sportTitle;
                /**
                 * sportLength is a double while the participant's activeSportLength is a String,
                 * so comparing the two requires parsing the string.
                 */
                private double sportLength;
                /**
                 * Speeds and times in this record are strings; only the counters, the length and
                 * the altitude values are numeric.
                 */
                private String sportAveSpeed;
                private String sportTime;
                private int sportAveFoot;
                /**
                 * sportStartFoot and sportFoot are ints but sportEndFoot is a String, so start and
                 * end cannot be subtracted without parsing the end value; an unset int reads 0
                 * while an unset String reads null.
                 */
                private int sportStartFoot;
                private String sportEndFoot;
                private int sportFoot;
                private String sportAvgFootLength;
                private String sportAvgFootRate;
                private String sportSts;
                private String sportPlaySts;
                /**
                 * Start and end dates are strings with no format fixed here; computing a duration
                 * from them needs parsing both.
                 */
                private String sportStartDt;
                private String sportEndDt;
                /**
                 * These flag-like fields are strings, not booleans, so tests on them must compare
                 * text and handle null.
                 */
                private String isSportView;
                private String isMapView;
                private String isSportLine;
                private String isSportPrompt;
                private String halfMarathonTime;
                private String allMarathonTime;
                /**
                 * Counters defaulting to 0, so an absent value reads the same as zero.
                 */
                private int sportWatchCount;
                private int sportGuliCount;
                private int sportScore;
                private String nowSpeed;
                private String userType;
                private String isLive;
                private String deviceType;
                private String sportType;
                private String sportNum;
                /**
                 * Altitude values are doubles defaulting to 0.0. The bean keeps no relation
                 * between the low, high, current and start values, so altitudeLowMax is not
                 * guaranteed to be at most altitudeHighMax.
                 */
                private double altitudeLowMax;
                private double altitudeHighMax;
                private double altitudeCur;
                private double altitudeStart;
                /**
                 * highCount is a double, so it can hold fractional values; assigning it to an int
                 * needs an explicit cast that truncates, for example 3.7 becomes 3.
                 */
                private double highCount;
                private String sportTimeLong;
                /**
                 * A third activeId in this tree, not linked to the participant's activeId or to
                 * the active record's activeId.
                 */
                private String activeId;
                private String isViewPic;
                private String isViewKm;
                private String color;
                private String traId;
                /**
                 * An int defaulting to 0 when never set, so an absent value and zero look the
                 * same.
                 */
                private int picCount;

                public String getSportId() {
                    return sportId;
                }

                public void setSportId(String sportId) {
                    this.sportId = sportId;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getSportTitle() {
                    return sportTitle;
                }

                public void setSportTitle(String sportTitle) {
                    this.sportTitle = sportTitle;
                }

                /**
                 * Returns a primitive double, so an absent length reads as 0.0 rather than null;
                 * callers cannot tell missing from zero.
                 */
                public double getSportLength() {
                    return sportLength;
                }

                public void setSportLength(double sportLength) {
                    this.sportLength = sportLength;
                }

                public String getSportAveSpeed() {
                    return sportAveSpeed;
                }

                public void setSportAveSpeed(String sportAveSpeed) {
                    this.sportAveSpeed = sportAveSpeed;
                }

                public String getSportTime() {
                    return sportTime;
                }

                public void setSportTime(String sportTime) {
                    this.sportTime = sportTime;
                }

                public int getSportAveFoot() {
                    return sportAveFoot;
                }

                public void setSportAveFoot(int sportAveFoot) {
                    this.sportAveFoot = sportAveFoot;
                }

                public int getSportStartFoot() {
                    return sportStartFoot;
                }

                public void setSportStartFoot(int sportStartFoot) {
                    this.sportStartFoot = sportStartFoot;
                }

                public String getSportEndFoot() {
                    return sportEndFoot;
                }

                public void setSportEndFoot(String sportEndFoot) {
                    this.sportEndFoot = sportEndFoot;
                }

                public int getSportFoot() {
                    return sportFoot;
                }

                public void setSportFoot(int sportFoot) {
                    this.sportFoot = sportFoot;
                }

                public String getSportAvgFootLength() {
                    return sportAvgFootLength;
                }

                public void setSportAvgFootLength(String sportAvgFootLength) {
                    this.sportAvgFootLength = sportAvgFootLength;
                }

                public String getSportAvgFootRate() {
                    return sportAvgFootRate;
                }

                public void setSportAvgFootRate(String sportAvgFootRate) {
                    this.sportAvgFootRate = sportAvgFootRate;
                }

                public String getSportSts() {
                    return sportSts;
                }

                public void setSportSts(String sportSts) {
                    this.sportSts = sportSts;
                }

                public String getSportPlaySts() {
                    return sportPlaySts;
                }

                public void setSportPlaySts(String sportPlaySts) {
                    this.sportPlaySts = sportPlaySts;
                }

                public String getSportStartDt() {
                    return sportStartDt;
                }

                public void setSportStartDt(String sportStartDt) {
                    this.sportStartDt = sportStartDt;
                }

                public String getSportEndDt() {
                    return sportEndDt;
                }

                public void setSportEndDt(String sportEndDt) {
                    this.sportEndDt = sportEndDt;
                }

                public String getIsSportView() {
                    return isSportView;
                }

                public void setIsSportView(String isSportView) {
                    this.isSportView = isSportView;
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

                public String getIsSportPrompt() {
                    return isSportPrompt;
                }

                public void setIsSportPrompt(String isSportPrompt) {
                    this.isSportPrompt = isSportPrompt;
                }

                public String getHalfMarathonTime() {
                    return halfMarathonTime;
                }

                public void setHalfMarathonTime(String halfMarathonTime) {
                    this.halfMarathonTime = halfMarathonTime;
                }

                public String getAllMarathonTime() {
                    return allMarathonTime;
                }

                public void setAllMarathonTime(String allMarathonTime) {
                    this.allMarathonTime = allMarathonTime;
                }

                public int getSportWatchCount() {
                    return sportWatchCount;
                }

                public void setSportWatchCount(int sportWatchCount) {
                    this.sportWatchCount = sportWatchCount;
                }

                public int getSportGuliCount() {
                    return sportGuliCount;
                }

                public void setSportGuliCount(int sportGuliCount) {
                    this.sportGuliCount = sportGuliCount;
                }

                public int getSportScore() {
                    return sportScore;
                }

                public void setSportScore(int sportScore) {
                    this.sportScore = sportScore;
                }

                public String getNowSpeed() {
                    return nowSpeed;
                }

                public void setNowSpeed(String nowSpeed) {
                    this.nowSpeed = nowSpeed;
                }

                public String getUserType() {
                    return userType;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                public String getIsLive() {
                    return isLive;
                }

                public void setIsLive(String isLive) {
                    this.isLive = isLive;
                }

                public String getDeviceType() {
                    return deviceType;
                }

                public void setDeviceType(String deviceType) {
                    this.deviceType = deviceType;
                }

                public String getSportType() {
                    return sportType;
                }

                public void setSportType(String sportType) {
                    this.sportType = sportType;
                }

                public String getSportNum() {
                    return sportNum;
                }

                public void setSportNum(String sportNum) {
                    this.sportNum = sportNum;
                }

                public double getAltitudeLowMax() {
                    return altitudeLowMax;
                }

                public void setAltitudeLowMax(double altitudeLowMax) {
                    this.altitudeLowMax = altitudeLowMax;
                }

                public double getAltitudeHighMax() {
                    return altitudeHighMax;
                }

                public void setAltitudeHighMax(double altitudeHighMax) {
                    this.altitudeHighMax = altitudeHighMax;
                }

                /**
                 * The current and start altitudes are stored separately; any climb figure must be
                 * computed by the caller, for example a start of 120.0 and a current of 150.5 give
                 * 30.5.
                 */
                public double getAltitudeCur() {
                    return altitudeCur;
                }

                public void setAltitudeCur(double altitudeCur) {
                    this.altitudeCur = altitudeCur;
                }

                public double getAltitudeStart() {
                    return altitudeStart;
                }

                public void setAltitudeStart(double altitudeStart) {
                    this.altitudeStart = altitudeStart;
                }

                public double getHighCount() {
                    return highCount;
                }

                public void setHighCount(double highCount) {
                    this.highCount = highCount;
                }

                public String getSportTimeLong() {
                    return sportTimeLong;
                }

                public void setSportTimeLong(String sportTimeLong) {
                    this.sportTimeLong = sportTimeLong;
                }

                public String getActiveId() {
                    return activeId;
                }

                public void setActiveId(String activeId) {
                    this.activeId = activeId;
                }

                public String getIsViewPic() {
                    return isViewPic;
                }

                public void setIsViewPic(String isViewPic) {
                    this.isViewPic = isViewPic;
                }

                public String getIsViewKm() {
                    return isViewKm;
                }

                public void setIsViewKm(String isViewKm) {
                    this.isViewKm = isViewKm;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getTraId() {
                    return traId;
                }

                public void setTraId(String traId) {
                    this.traId = traId;
                }

                public int getPicCount() {
                    return picCount;
                }

                public void setPicCount(int picCount) {
                    this.picCount = picCount;
                }
            }
        }
    }
}
