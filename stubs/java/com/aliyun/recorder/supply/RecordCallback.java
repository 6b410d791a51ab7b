/* Stand-in for the Aliyun short-video SDK's recorder callback (no registry serves the SDK). */
package com.aliyun.recorder.supply;

import android.graphics.Bitmap;

public interface RecordCallback {

    /** The native source is ready: recording can start. */
    void onInitReady();

    /** The first preview frame is drawn. */
    void onDrawReady();

    void onPictureDataBack(byte[] data);

    void onPictureBack(Bitmap bitmap);

    void onError(int errorCode);
}
