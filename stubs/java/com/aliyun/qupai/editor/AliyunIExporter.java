/* Stand-in for the Aliyun short-video SDK's exporter interface (no registry serves the SDK). */
package com.aliyun.qupai.editor;

/**
 * Writes the edited video to a file.
 */
public interface AliyunIExporter {

    void setTailWatermark(String tailImgPath, float tailImgSizeX, float tailImgSizeY, float tailImgPosX, float tailImgPosY);

    void clearTailWatermark();

    /** Starts writing the video to outputPath; the result comes to the callback. */
    int startCompose(String outputPath, OnComposeCallback callback);

    void cancel();
}
