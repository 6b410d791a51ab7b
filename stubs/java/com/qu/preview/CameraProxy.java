/* Stand-in for the Aliyun short-video SDK's camera proxy (com.qu.preview; no registry serves the SDK): only its frame callback type. */
package com.qu.preview;

import android.hardware.Camera;

public class CameraProxy {

    /** Receives each preview frame (NV21) for face detection inside the SDK. */
    public interface OnFrameCallBackInternal {

        void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);
    }
}
