/*
 * Forwards export calls to a PlayerControl. Tail watermark settings are copied into one reused
 * TailWatermark and handed on, while compose, cancel and clear are passed straight through.
 */
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIExporter;
import com.aliyun.qupai.editor.OnComposeCallback;
import com.aliyun.qupai.editor.TailWatermark;

/**
 *输出器入口类
 */
class AliyunExporter implements AliyunIExporter{
    private PlayerControl mPlayerControl;

    /**
     * Created on the first setTailWatermark call and reused afterwards, so later calls overwrite
     * the same object's fields before passing it on again.
     */
    private TailWatermark mTailWatermark;

    public AliyunExporter(PlayerControl playerControl, Context context) {
        this.mPlayerControl = playerControl;
    }

    /**
     * 设置片尾watermark信息
     * @param tailImgPath  图片路径
     * @param tailImgSizeX 水印X轴缩放比例,画布的百分比:0-1
     * @param tailImgSizeY 水印Y轴缩放比例
     * @param tailImgPosX  水印X轴的位置
     * @param tailImgPosY  水印Y轴的位置
     */
    @Override
    public void setTailWatermark(String tailImgPath, float tailImgSizeX, float tailImgSizeY, float tailImgPosX, float tailImgPosY) {
        if (mTailWatermark == null) {
            mTailWatermark = new TailWatermark();
        }
        mTailWatermark.setImgPath(tailImgPath);
        mTailWatermark.setSizeX(tailImgSizeX);
        mTailWatermark.setSizeY(tailImgSizeY);
        mTailWatermark.setPosX(tailImgPosX);
        mTailWatermark.setPosY(tailImgPosY);

        mPlayerControl.setTailWatermark(mTailWatermark);
    }

    /**
     * 清除watermark
     */
    @Override
    public void clearTailWatermark() {
        // Only the PlayerControl gets null; mTailWatermark is kept, so the next setTailWatermark
        // reuses it.
        mPlayerControl.setTailWatermark(null);
    }

    /**
     * 开始work
     * @param outputPath 输出路径
     * @param callback   编辑回调
     * @return compose的返回值
     */
    @Override
    public int startCompose(String outputPath, OnComposeCallback callback) {

        // The compose return value is passed back unchanged.
        return mPlayerControl.compose(outputPath, callback);
    }

    /**
     * 取消work
     */
    @Override
    public void cancel() {
        mPlayerControl.cancelCompose();
    }
}
