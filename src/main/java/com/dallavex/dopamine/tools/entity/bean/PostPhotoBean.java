/*
 * Records one posted photo or video as a row mapped by LiteOrm: a database id, the sport it
 * belongs to, coordinates, post time, a view flag, two picture URLs, local-file fields, and a
 * media type with a video URL. Three constructors cover different starting data, the setters fill
 * the rest, and toString prints every field.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class PostPhotoBean implements Serializable {

    /**
     * The only constructor that sets mediaType and videoUrl. isNoNet, locaPath, fileNameS and
     * fileNameB stay null in all three constructors and can only be filled through setters.
     */
    public PostPhotoBean(String sportId, String coordinateX, String coordinateY, String postDt, String isView, String picBUrl, String picSUrl,String mediaType,String videoUrl) {
        this.sportId = sportId;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postDt = postDt;
        this.isView = isView;
        this.picBUrl = picBUrl;
        this.picSUrl = picSUrl;
        this.mediaType = mediaType;
        this.videoUrl = videoUrl;
    }

    /**
     * Same as above but without the media type and video URL, which stay null; id stays 0, the
     * value AUTO_INCREMENT leaves for the database to fill.
     */
    public PostPhotoBean(String sportId, String coordinateX, String coordinateY, String postDt, String isView, String picBUrl, String picSUrl) {
        this.sportId = sportId;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postDt = postDt;
        this.isView = isView;
        this.picBUrl = picBUrl;
        this.picSUrl = picSUrl;
    }

    /**
     * Sets id explicitly instead of leaving it at 0; mediaType and videoUrl stay null.
     */
    public PostPhotoBean(int id, String sportId, String coordinateX, String coordinateY, String postDt, String isView, String picBUrl, String picSUrl) {
        this.id = id;
        this.sportId = sportId;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postDt = postDt;
        this.isView = isView;
        this.picBUrl = picBUrl;
        this.picSUrl = picSUrl;
    }

    /**
     * The fields are declared after the constructors, but none has an initializer, so their
     * position does not affect what the constructors set.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    @Column("sportid")
    private String sportId;
    @Column("coordinatex")
    private String coordinateX;
    @Column("coordinatey")
    private String coordinateY;
    @Column("postdt")
    private String postDt;
    @Column("isview")
    private String isView;
    @Column("picburl")
    private String picBUrl;
    @Column("picsurl")
    private String picSUrl;
    @Column("isnonet")
    private String isNoNet;  //无网标记
    @Column("locapath")
    private String locaPath;  //文件绝对路径
    @Column("filenames")
    private String fileNameS;  //文件名称s
    @Column("filenameb")
    private String fileNameB;  //文件名称b
    @Column("mediatype")
    private String mediaType;  //推送类型
    @Column("videourl")
    private String videoUrl;  //视频地址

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

    public String getPostDt() {
        return postDt;
    }

    public void setPostDt(String postDt) {
        this.postDt = postDt;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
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

    public String getIsNoNet() {
        return isNoNet;
    }

    public void setIsNoNet(String isNoNet) {
        this.isNoNet = isNoNet;
    }

    public String getLocaPath() {
        return locaPath;
    }

    public void setLocaPath(String locaPath) {
        this.locaPath = locaPath;
    }

    public String getFileNameS() {
        return fileNameS;
    }

    public void setFileNameS(String fileNameS) {
        this.fileNameS = fileNameS;
    }

    public String getFileNameB() {
        return fileNameB;
    }

    public void setFileNameB(String fileNameB) {
        this.fileNameB = fileNameB;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Joins all fourteen fields, wrapping each String in single quotes so that a null shows as
        // 'null'. For example, id 3 and sportId s1 with everything else unset gives
        // PostPhotoBean{id=3, sportId='s1', coordinateX='null', ...}.
        return "PostPhotoBean{" +
                "id=" + id +
                ", sportId='" + sportId + '\'' +
                ", coordinateX='" + coordinateX + '\'' +
                ", coordinateY='" + coordinateY + '\'' +
                ", postDt='" + postDt + '\'' +
                ", isView='" + isView + '\'' +
                ", picBUrl='" + picBUrl + '\'' +
                ", picSUrl='" + picSUrl + '\'' +
                ", isNoNet='" + isNoNet + '\'' +
                ", locaPath='" + locaPath + '\'' +
                ", fileNameS='" + fileNameS + '\'' +
                ", fileNameB='" + fileNameB + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
