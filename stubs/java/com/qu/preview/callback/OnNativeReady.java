/* Stand-in for the Aliyun short-video SDK's native life-cycle callback (com.qu.preview; no registry serves the SDK). */
package com.qu.preview.callback;

public interface OnNativeReady {

    /** The native source exists; its handle can be read from the camera. */
    void onNativeReady();

    /** The first preview frame is drawn. */
    void onDrawReady();

    void onNativeDestroy();
}
