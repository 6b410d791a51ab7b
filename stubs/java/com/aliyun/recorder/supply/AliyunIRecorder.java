/* Stand-in for the Aliyun short-video SDK's recorder interface (no registry serves the SDK). */
package com.aliyun.recorder.supply;

import android.graphics.Point;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.effect.EffectBase;
import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

/**
 * Camera preview, effects and recording of short videos.
 */
public interface AliyunIRecorder {

    void setFocus(Point point);

    void setMediaInfo(MediaInfo info);

    AliyunIClipManager getClipManager();

    void setOutputPath(String outputPath);

    void setVideoQuality(VideoQuality quality);

    void setGop(int gop);

    void setCamera(CameraType cameraType);

    void setDisplayView(GLSurfaceView glSurfaceView);

    void startPreview();

    void stopPreview();

    void destroy();

    int addPaster(EffectPaster paster);

    void removePaster(final EffectPaster paster);

    int addImage(EffectImage image);

    void removeImage(EffectImage image);

    int applyFilter(EffectFilter effectFilter);

    int getCameraCount();

    void setCameraParam(CameraParam cameraParam);

    int switchCamera();

    FlashType switchLight();

    boolean setLight(FlashType flashType);

    void setZoom(float value);

    void setExposureCompensationRatio(float ratio);

    void setFocusMode(int focusMode);

    int getBeautyLevel();

    void setBeautyLevel(int beautyLevel);

    void startRecording();

    void stopRecording();

    int finishRecording();

    void cancelRecording();

    Uri finishRecordingForEdit();

    void setEffectView(float width, float height, float centorX, float centorY, EffectBase effectBase);

    void setBeautyStatus(boolean open);

    void setRecordCallback(RecordCallback recordCallback);

    void setRecordCallBack(RecordCallback recordCallback);

    void setOnFrameCallback(OnFrameCallBack onFrameCallBack);

    int setFaces(float[][] faces);

    void setRotation(int degree);

    void setOnTextureIdCallback(OnTextureIdCallBack onTextureIdCallback);

    float getCurrentExposureCompensationRatio();

    void takePhoto(boolean needBitmap);

    void takePicture(final boolean needBitmap);

    void needFaceTrackInternal(boolean needTrack);

    void setFaceTrackInternalModelPath(String modelPath);

    void setMusic(String path, long startTime, long duration);

    void setRate(float rate);

    void setMute(boolean isMute);

    String version();
}
