/*
 * Holds one picture entry shared by the image pager and the end-of-run grid. It pairs the big and
 * small urls with a media type and a selection flag that exists only on the client. It is
 * Serializable so that a list of these can be passed between screens.
 */
package com.dallavex.dopamine.tools.entity.bean;

import java.io.Serializable;

/**
 * A picture handed to the image pager and the end-of-run grid: big and small url, media type
 * ("1" = video) and a local selection flag.
 */
public class PicListBean implements Serializable {
    private String picBUrl;
    private String picSUrl;
    /**
     * Text, so test it with "1".equals(mediaType). Null and other values mean nothing is marked as
     * video.
     */
    private String mediaType;
    /**
     * Defaults to false. It is not sent by the server, but it travels along whenever the bean is
     * serialized.
     */
    private boolean selectFlag;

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

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
