/* Stand-in for the Aliyun short-video SDK's end-of-video watermark (no registry serves the SDK). */
package com.aliyun.qupai.editor;

/**
 * An image shown at the end of the video; size and position as fractions (0..1) of the canvas.
 */
public class TailWatermark {

    private String mImgPath;
    private float mSizeX;
    private float mSizeY;
    private float mPosX;
    private float mPosY;

    public void setImgPath(String imgPath) {
        mImgPath = imgPath;
    }

    public void setSizeX(float sizeX) {
        mSizeX = sizeX;
    }

    public void setSizeY(float sizeY) {
        mSizeY = sizeY;
    }

    public void setPosX(float posX) {
        mPosX = posX;
    }

    public void setPosY(float posY) {
        mPosY = posY;
    }
}
