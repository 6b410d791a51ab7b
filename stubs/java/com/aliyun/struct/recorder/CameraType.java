/* Stand-in for the Aliyun short-video SDK's camera choice (no registry serves the SDK). */
package com.aliyun.struct.recorder;

import android.hardware.Camera;

public enum CameraType {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int mType;

    CameraType(int type) {
        mType = type;
    }

    /** The camera id, as android.hardware.Camera numbers back and front. */
    public int getType() {
        return mType;
    }
}
