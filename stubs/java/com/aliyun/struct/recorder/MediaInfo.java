/* Stand-in for the Aliyun short-video SDK's recording format (no registry serves the SDK). */
package com.aliyun.struct.recorder;

/**
 * Frame rate and video size of a recording.
 */
public class MediaInfo {

    private int mFps;
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mHWAutoSize;

    public int getFps() {
        return mFps;
    }

    public void setFps(int fps) {
        mFps = fps;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        mVideoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        mVideoHeight = videoHeight;
    }

    public boolean isHWAutoSize() {
        return mHWAutoSize;
    }
}
