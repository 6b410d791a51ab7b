/*
 * Holds a relay detail result: the same message and success wrapper as RelayBean, but with one
 * payload object instead of a list. That payload joins a TblRelayBean record with a list of
 * TblRelayPersonListBean entries, each of which also has its own traId field. All members are
 * plain fields with getters and setters, so the class enforces no link between the record and the
 * entries; matching a person entry to its relay, or checking counts, is left to whoever reads the
 * bean.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接力详情实体
 */
public class RelayDescBean implements Serializable{

    private String msg;
    /**
     * Defaults to false when never set, so an unfilled bean reads as unsuccessful through
     * isSuccess.
     */
    private boolean success;

    /**
     * Null until set; this is a single object rather than a list as in RelayBean, so code handling
     * both results cannot share one way of reading objectData.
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
     * Like the list bean, this nested class and its children implement Serializable, so
     * RelayDescBean can be serialized with a non-null objectData.
     */
    public static class ObjectDataBean implements Serializable {

        private TblRelayBean tblRelay;

        /**
         * The getter returns this list itself rather than a copy, so edits by a caller change the
         * bean; while it is null there are no entries, and iterating it needs a null check first.
         */
        private List<TblRelayPersonListBean> tblRelayPersonList;

        public TblRelayBean getTblRelay() {
            return tblRelay;
        }

        public void setTblRelay(TblRelayBean tblRelay) {
            this.tblRelay = tblRelay;
        }

        public List<TblRelayPersonListBean> getTblRelayPersonList() {
            return tblRelayPersonList;
        }

        public void setTblRelayPersonList(List<TblRelayPersonListBean> tblRelayPersonList) {
            this.tblRelayPersonList = tblRelayPersonList;
        }

        /**
         * Field for field and type for type the same as RelayBean.ObjectDataBean.RelayBeen, so the
         * two can be filled from one another with no conversion.
         */
        public static class TblRelayBean implements Serializable {
            private String traId;
            private String traCreateDt;
            private String traStartDt;
            /**
             * A double here, whereas TblRelayPersonListBean keeps its sportLength as a String;
             * adding person lengths into this value needs parsing, and Double.parseDouble throws
             * on null or non-numeric text.
             */
            private double sportLength;
            private String sportTime;
            /**
             * An int count kept exactly as given; it is not derived from the size of
             * tblRelayPersonList, so the two can disagree.
             */
            private int joinPerCount;
            private int sportTimeLong;
            private String traEndDt;
            private String traIsFree;
            private String traCreateId;
            private String traCreateNickname;

            public String getTraId() {
                return traId;
            }

            public void setTraId(String traId) {
                this.traId = traId;
            }

            public String getTraCreateDt() {
                return traCreateDt;
            }

            public void setTraCreateDt(String traCreateDt) {
                this.traCreateDt = traCreateDt;
            }

            public String getTraStartDt() {
                return traStartDt;
            }

            public void setTraStartDt(String traStartDt) {
                this.traStartDt = traStartDt;
            }

            public double getSportLength() {
                return sportLength;
            }

            public void setSportLength(double sportLength) {
                this.sportLength = sportLength;
            }

            public String getSportTime() {
                return sportTime;
            }

            public void setSportTime(String sportTime) {
                this.sportTime = sportTime;
            }

            public int getJoinPerCount() {
                return joinPerCount;
            }

            public void setJoinPerCount(int joinPerCount) {
                this.joinPerCount = joinPerCount;
            }

            public int getSportTimeLong() {
                return sportTimeLong;
            }

            public void setSportTimeLong(int sportTimeLong) {
                this.sportTimeLong = sportTimeLong;
            }

            public String getTraEndDt() {
                return traEndDt;
            }

            public void setTraEndDt(String traEndDt) {
                this.traEndDt = traEndDt;
            }

            public String getTraIsFree() {
                return traIsFree;
            }

            public void setTraIsFree(String traIsFree) {
                this.traIsFree = traIsFree;
            }

            public String getTraCreateId() {
                return traCreateId;
            }

            public void setTraCreateId(String traCreateId) {
                this.traCreateId = traCreateId;
            }

            public String getTraCreateNickname() {
                return traCreateNickname;
            }

            public void setTraCreateNickname(String traCreateNickname) {
                this.traCreateNickname = traCreateNickname;
            }
        }

        /**
         * Every field here is a String, including the ones marked as totals and speed, so no
         * numeric range or format is checked on set; sportLength can hold any text and only fails
         * once a caller parses it.
         */
        public static class TblRelayPersonListBean implements Serializable {
            private String trpId;
            private String userId;
            private String sportId;
            /**
             * Shares the name traId with TblRelayBean.traId; nothing in the bean checks that the
             * two values match.
             */
            private String traId;
            private String headImg;
            private String nickName;
            private String sportLength;//总长度
            private String sportTime;//总时长
            private String avgSpeed;//平均速度
            /**
             * joinDt is a String like traCreateDt, traStartDt and traEndDt of the relay record, so
             * ordering entries by it depends on the text format of whatever code fills it.
             */
            private String joinDt;

            public String getTrpId() {
                return trpId;
            }

            public void setTrpId(String trpId) {
                this.trpId = trpId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getSportId() {
                return sportId;
            }

            public void setSportId(String sportId) {
                this.sportId = sportId;
            }

            public String getTraId() {
                return traId;
            }

            public void setTraId(String traId) {
                this.traId = traId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSportLength() {
                return sportLength;
            }

            public void setSportLength(String sportLength) {
                this.sportLength = sportLength;
            }

            public String getSportTime() {
                return sportTime;
            }

            public void setSportTime(String sportTime) {
                this.sportTime = sportTime;
            }

            public String getAvgSpeed() {
                return avgSpeed;
            }

            public void setAvgSpeed(String avgSpeed) {
                this.avgSpeed = avgSpeed;
            }

            public String getJoinDt() {
                return joinDt;
            }

            public void setJoinDt(String joinDt) {
                this.joinDt = joinDt;
            }
        }
    }
}
