/*
 * Holds a relay list result in memory: a message text, a success flag and a list of entries, each
 * pairing one RelayBeen record with a list of headImgs strings. Fields are only read and written,
 * so every value read back is the last one set, or the Java default (null, false, 0) if none was.
 * Every class in the nesting implements Serializable, and all fields are Strings, primitives or
 * Lists, so the whole tree serializes whenever the lists put into it are serializable
 * implementations.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接力列表实体
 */
public class RelayBean implements Serializable{

    private String msg;
    /**
     * Never set means false, and isSuccess below exposes it as the bean property named success.
     */
    private boolean success;

    /**
     * getObjectData hands back this same list reference, so changes a caller makes to it show up
     * in the bean; it stays null until setObjectData is called.
     */
    private List<ObjectDataBean> objectData;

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

    public List<ObjectDataBean> getObjectData() {
        return objectData;
    }

    public void setObjectData(List<ObjectDataBean> objectData) {
        this.objectData = objectData;
    }

    public static class ObjectDataBean implements Serializable{

        private RelayBeen relay;
        /**
         * headImgs is kept apart from relay, and nothing here ties its size to joinPerCount, so
         * the two counts can differ.
         */
        private List<String> headImgs;

        public RelayBeen getRelay() {
            return relay;
        }

        public void setRelay(RelayBeen relay) {
            this.relay = relay;
        }

        public List<String> getHeadImgs() {
            return headImgs;
        }

        public void setHeadImgs(List<String> headImgs) {
            this.headImgs = headImgs;
        }

        /**
         * Carries the same eleven fields with the same types as TblRelayBean in RelayDescBean, so
         * values can be copied between them field by field without conversion.
         */
        public static class RelayBeen implements Serializable{
            private String traId;
            private String traCreateDt;
            private String traStartDt;
            /**
             * sportLength is a double while sportTime is a String and sportTimeLong an int, so
             * callers must convert before comparing or combining them.
             */
            private double sportLength;
            private String sportTime;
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
    }
}
