/*
 * Stand-in for the Aliyun short-video SDK's camera (no registry serves the SDK). No camera preview or GL
 * source runs here: it reads the device's cameras from android.hardware.Camera, keeps the settings, and
 * reports the native source ready when the preview starts; no frame or picture comes back.
 */
package com.aliyun.recorder;

import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.CameraProxy;
import com.qu.preview.TakePictureCallback;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

class AliyunCamera {

    private static long sLastHandle;

    /** 0 while no native source exists. */
    private long mNativeHandle;
    private OnNativeReady mOnNativeReady;
    private OnPictureCallBack mOnPictureCallBack;
    private CameraProxy.OnFrameCallBackInternal mOnFrameCallBackInternal;
    private OnFrameCallBack mOnFrameCallBack;
    private OnTextureIdCallBack mOnTextureIdCallBack;
    private GLSurfaceView mDisplayView;
    private CameraParam mCameraParam;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int mFps;
    private int mOutputWidth;
    private int mOutputHeight;
    private boolean mPreviewing;
    private long mStartRecordTime;
    private Point mFocus;
    private int mFocusMode;
    private float mZoom;
    /** 0..1 of the camera's exposure compensation range; the middle is no compensation. */
    private float mExposureCompensationRatio = 0.5f;
    private FlashType mFlashType = FlashType.OFF;

    void setOnNativeReadyListener(OnNativeReady onNativeReady) {
        mOnNativeReady = onNativeReady;
    }

    long getNativeHandle() {
        return mNativeHandle;
    }

    int getOutputWidth() {
        return mOutputWidth;
    }

    int getOutputHeight() {
        return mOutputHeight;
    }

    /** Start of the recording on the audio clock, to which video timestamps are aligned. */
    void setStartRecordTime(long startRecordTime) {
        mStartRecordTime = startRecordTime;
    }

    void setOnPictureCallback(OnPictureCallBack onPictureCallBack) {
        mOnPictureCallBack = onPictureCallBack;
    }

    /** Degrees between the picture as captured and as displayed; none here. */
    int getOrientationDiff() {
        return 0;
    }

    void setFocus(Point point) {
        mFocus = point;
    }

    void setFps(int fps) {
        mFps = fps;
    }

    /**
     * Sets the preview and output size; -1 when width or height is not a positive multiple of 16,
     * 0 otherwise.
     */
    int setPreviewSize(int width, int height, boolean hwAutoSize) {
        if (width <= 0 || height <= 0 || width % 16 != 0 || height % 16 != 0) {
            return -1;
        }
        mOutputWidth = width;
        mOutputHeight = height;
        return 0;
    }

    void setCameraId(int cameraId) {
        mCameraId = cameraId;
    }

    void setDisplayView(GLSurfaceView displayView) {
        mDisplayView = displayView;
    }

    void setOnFrameCallbackInternal(CameraProxy.OnFrameCallBackInternal onFrameCallBackInternal) {
        mOnFrameCallBackInternal = onFrameCallBackInternal;
    }

    void setOnFrameCallback(OnFrameCallBack onFrameCallBack) {
        mOnFrameCallBack = onFrameCallBack;
    }

    void setOnTextureIdCallback(OnTextureIdCallBack onTextureIdCallBack) {
        mOnTextureIdCallBack = onTextureIdCallBack;
    }

    /**
     * Starts the preview. The first start creates the native source and reports it ready; every
     * start reports the first frame drawn.
     */
    void startPreview() {
        mPreviewing = true;
        if (mNativeHandle == 0) {
            mNativeHandle = ++sLastHandle;
            if (mOnNativeReady != null) {
                mOnNativeReady.onNativeReady();
            }
        }
        if (mOnNativeReady != null) {
            mOnNativeReady.onDrawReady();
        }
    }

    void stopPreview() {
        mPreviewing = false;
    }

    /** Stops the preview and destroys the native source. */
    void release() {
        stopPreview();
        if (mNativeHandle != 0) {
            mNativeHandle = 0;
            if (mOnNativeReady != null) {
                mOnNativeReady.onNativeDestroy();
            }
        }
    }

    int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    void setCameraParam(CameraParam cameraParam) {
        mCameraParam = cameraParam;
    }

    /** Turns to the other camera when the device has two; returns the camera id in use. */
    int switchCamera() {
        if (getCameraCount() > 1) {
            mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        return mCameraId;
    }

    /** Steps to the next flash mode and returns it. */
    FlashType switchLight() {
        FlashType[] types = FlashType.values();
        mFlashType = types[(mFlashType.ordinal() + 1) % types.length];
        return mFlashType;
    }

    boolean setFlashMode(FlashType flashType) {
        mFlashType = flashType;
        return true;
    }

    void setZoom(float zoom) {
        mZoom = zoom;
    }

    void setExposureCompensationRatio(float ratio) {
        mExposureCompensationRatio = ratio;
    }

    float getCurrentExposureCompensationRatio() {
        return mExposureCompensationRatio;
    }

    void setFocusMode(int focusMode) {
        mFocusMode = focusMode;
    }

    /** Frames captured but not yet drawn; none, as no frame is captured. */
    int getDirtyFreshCount() {
        return 0;
    }

    /** Facing and orientation of the camera in use, as the device reports them. */
    Camera.CameraInfo getCameraInfo() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (mCameraId < getCameraCount()) {
            Camera.getCameraInfo(mCameraId, info);
        }
        return info;
    }

    /** Would grab the next drawn frame for the picture callback; no frame is drawn here. */
    void takePhoto() {
    }

    /** Would take a still picture with the camera; no camera runs here. */
    void takePicture(TakePictureCallback callback) {
    }
}
