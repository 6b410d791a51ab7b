/* Stand-in for the Aliyun short-video SDK's rendered-frame picture callback (com.qu.preview; no registry serves the SDK). */
package com.qu.preview.callback;

import android.hardware.Camera;

import java.nio.ByteBuffer;

public interface OnPictureCallBack {

    /** The rendered frame as ARGB_8888 pixels. */
    void onPictureBufferBack(int width, int height, Camera.CameraInfo info, ByteBuffer buffer);
}
