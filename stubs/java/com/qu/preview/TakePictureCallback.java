/* Stand-in for the Aliyun short-video SDK's still-picture callback (com.qu.preview; no registry serves the SDK). */
package com.qu.preview;

public interface TakePictureCallback {

    /** The picture as JPEG bytes. */
    void onPictureAvailable(byte[] data);

    void onShutter();
}
