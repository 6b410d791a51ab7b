/*
 * Stand-in for the Aliyun short-video SDK's encoder and clip recorder (no registry serves the SDK). No encoder
 * runs here: it keeps the settings, counts each start..stop as a clip of the project, and reports the audio start.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.common.AliyunEncodeMode;
import com.aliyun.struct.common.VideoQuality;

import java.io.File;

class AliyunMediaRecorder {

    /** finish() found no clip or no output path. */
    private static final int ERROR_NOTHING_TO_FINISH = -1;

    /** Told when the audio track starts, in µs of SystemClock.elapsedRealtimeNanos. */
    interface AudioStartCallback {

        void onAudioStart(long audioStartTime);
    }

    private final ClipManager mClipManager;
    private AudioStartCallback mAudioStartCallback;
    private RecordCallback mRecordCallback;
    private long mSource;
    private int mOutputWidth;
    private int mOutputHeight;
    private String mOutputPath;
    private VideoQuality mVideoQuality;
    private int mGop;
    private AliyunEncodeMode mEncodeMode;
    private int mRotation;
    private String mMusicPath;
    private long mMusicStartTime;
    private long mMusicDuration;
    private boolean mMusicLoop;
    private boolean mMute;
    private boolean mRecording;
    /** Whether a clip was recorded (started and stopped) into the project. */
    private boolean mHasClip;

    AliyunMediaRecorder(Context context) {
        mClipManager = new ClipManager(context);
    }

    /** The native source whose frames are encoded. */
    void source(long handle) {
        mSource = handle;
    }

    void setOutputWidth(int outputWidth) {
        mOutputWidth = outputWidth;
    }

    void setOutputHeight(int outputHeight) {
        mOutputHeight = outputHeight;
    }

    void setAudioStartCallback(AudioStartCallback audioStartCallback) {
        mAudioStartCallback = audioStartCallback;
    }

    AliyunIClipManager getClipManager() {
        return mClipManager;
    }

    void setOutputPath(String outputPath) {
        mOutputPath = outputPath;
    }

    void setVideoQuality(VideoQuality videoQuality) {
        mVideoQuality = videoQuality;
    }

    void setGop(int gop) {
        mGop = gop;
    }

    void setRecordCallback(RecordCallback recordCallback) {
        mRecordCallback = recordCallback;
    }

    void setEncodeMode(AliyunEncodeMode encodeMode) {
        mEncodeMode = encodeMode;
    }

    /** Rotation of the encoded video, in degrees. */
    void setRotation(int rotation) {
        mRotation = rotation;
    }

    /** Background music: startTime and duration in ms of the music file. */
    void setMusic(String path, long startTime, long duration, boolean loop) {
        mMusicPath = path;
        mMusicStartTime = startTime;
        mMusicDuration = duration;
        mMusicLoop = loop;
    }

    /** Playback speed of the clips recorded from now on; no clip is encoded here, so nothing keeps it. */
    void setRate(float rate) {
    }

    void mute(boolean mute) {
        mMute = mute;
    }

    /** Starts a clip and reports the audio start. */
    void start() {
        if (mRecording) {
            return;
        }
        mRecording = true;
        if (mAudioStartCallback != null) {
            mAudioStartCallback.onAudioStart(SystemClock.elapsedRealtimeNanos() / 1000);
        }
    }

    /** Ends the clip in progress and adds it to the project. */
    void stop() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        mHasClip = true;
    }

    /** Ends the clip in progress and drops it. */
    void cancel() {
        mRecording = false;
    }

    /**
     * Ends the recording: 0 when the project holds a clip and an output path is set,
     * ERROR_NOTHING_TO_FINISH otherwise.
     */
    int finish() {
        stop();
        if (!mHasClip || mOutputPath == null || mOutputPath.isEmpty()) {
            return ERROR_NOTHING_TO_FINISH;
        }
        // A 0 here leaves no video at the output path, because no clip is encoded; the SDK's
        // recorder writes the recording there.
        return 0;
    }

    void release() {
        mRecording = false;
        mSource = 0;
    }

    /** The clips of this recorder, as an editor project in the app's files. */
    private static class ClipManager implements AliyunIClipManager {

        private final Uri mProjectUri;

        ClipManager(Context context) {
            mProjectUri = Uri.fromFile(new File(context.getFilesDir(), "aliyun_record/project.json"));
        }

        @Override
        public Uri getProjectUri() {
            return mProjectUri;
        }
    }
}
