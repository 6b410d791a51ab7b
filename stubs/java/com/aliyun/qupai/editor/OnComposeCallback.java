/* Stand-in for the Aliyun short-video SDK's export callback (no registry serves the SDK). */
package com.aliyun.qupai.editor;

public interface OnComposeCallback {

    /** The video is written to the output path. */
    void onComposeCompleted();
}
