/*
 * Holds a response with a message, a success flag and a list of picture records, each with ids,
 * two URLs, coordinates and text flags. Values are plain strings or a boolean, stored and returned
 * unchanged. Both classes implement Serializable, so the whole response can go through Java
 * serialization when its list can.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;
import java.util.List;

public class GroupAlbumBean implements Serializable {

    private String msg;
    /**
     * A primitive flag, false when never set.
     */
    private boolean success;
    /**
     * Null until set; the getter hands back this same list, not a copy.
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

    /**
     * A static nested record whose fields all start as null.
     */
    public static class ObjectDataBean implements Serializable {

        private String picId;
        /**
         * Text, so comparing it with another record's sportId, such as BatchSpeedByOTBean's, uses
         * equals, since both are strings.
         */
        private String sportId;
        private String picBUrl;
        private String picSUrl;
        /**
         * Coordinates are strings and need parsing before they can be used as numbers.
         */
        private String coordinateX;
        private String coordinateY;
        private String createDt;
        /**
         * isView and valid are text flags, so compare them with equals and treat null as unset.
         */
        private String isView;
        private String valid;

        public String getPicId() {
            return picId;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public String getSportId() {
            return sportId;
        }

        public void setSportId(String sportId) {
            this.sportId = sportId;
        }

        public String getPicBUrl() {
            return picBUrl;
        }

        public void setPicBUrl(String picBUrl) {
            this.picBUrl = picBUrl;
        }

        public String getPicSUrl() {
            return picSUrl;
        }

        public void setPicSUrl(String picSUrl) {
            this.picSUrl = picSUrl;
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

        public String getCreateDt() {
            return createDt;
        }

        public void setCreateDt(String createDt) {
            this.createDt = createDt;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getValid() {
            return valid;
        }

        public void setValid(String valid) {
            this.valid = valid;
        }
    }
}
