/*
 * Stand-in for the Aliyun short-video SDK's editor player control (no registry serves the SDK). No encoder
 * runs here: compose records the output path and the watermark it would draw, and reports completion on
 * the main thread unless cancelled first.
 */
package com.aliyun.qupai.editor.impl;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.qupai.editor.OnComposeCallback;
import com.aliyun.qupai.editor.TailWatermark;

public class PlayerControl {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TailWatermark mTailWatermark;
    private String mOutputPath;
    private TailWatermark mComposeTailWatermark;
    private Runnable mPendingCompletion;

    /** The watermark for later composes; null for none. */
    public void setTailWatermark(TailWatermark tailWatermark) {
        mTailWatermark = tailWatermark;
    }

    /** Starts writing the video to outputPath; 0 when started. */
    public int compose(String outputPath, final OnComposeCallback callback) {
        cancelCompose();
        mOutputPath = outputPath;
        mComposeTailWatermark = mTailWatermark;
        mPendingCompletion = new Runnable() {
            @Override
            public void run() {
                mPendingCompletion = null;
                callback.onComposeCompleted();
            }
        };
        mHandler.post(mPendingCompletion);
        return 0;
    }

    /** Stops the compose in progress; its completion is not reported. */
    public void cancelCompose() {
        if (mPendingCompletion != null) {
            mHandler.removeCallbacks(mPendingCompletion);
            mPendingCompletion = null;
        }
    }
}
