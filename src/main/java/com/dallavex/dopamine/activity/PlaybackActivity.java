/*
 * Plays the video at the URL handed to start in a VideoView with the platform MediaController.
 * onCreate binds the views and wires the back image, then initUi checks the URL and starts
 * playback; a missing URL shows a toast and closes the screen. onPause saves the position and
 * pauses, onResume seeks back to it and plays on, and onDestroy stops playback.
 */
package com.dallavex.dopamine.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;

/**
 * Plays one video full screen (a run photo whose URL is not an image), with play/pause controls.
 */
public class PlaybackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key that start writes and initUi reads; both sides must use this same constant.
     */
    private static final String VIDEO_URL_KEY = "videoUrlKey";

    @BindView(R.id.activity_playback_back_img)
    ImageView mBackImg;
    @BindView(R.id.activity_playback_video)
    VideoView mVideoView;

    /**
     * Position in ms saved by onPause; it stays 0 until the first pause, so the first onResume
     * does nothing.
     */
    private int mPosition;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity as the context.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PlaybackActivity.class);
        intent.putExtra(VIDEO_URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        // Must run after setContentView and before initListener and initUi, which both use the
        // bound views.
        ButterKnife.bind(this);
        initListener();
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        String url = getIntent().getStringExtra(VIDEO_URL_KEY);
        // When StringCheck.StringNull reports the URL as missing, nothing is set on the video view
        // and the screen closes.
        if (StringCheck.StringNull(url)) {
            DDToast.makeText(this, "视频地址不存在哦~");
            finish();
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DDToast.makeText(PlaybackActivity.this, "视频无法播放");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and only this toast appears.
                return true;
            }
        });
        mVideoView.start();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_playback_back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the place, so the video goes on from there when the screen comes back.
        mPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a position saved by an earlier onPause leads to a seek. On the first resume
        // mPosition is 0, and the start() in initUi is what plays.
        if (mPosition > 0) {
            mVideoView.seekTo(mPosition);
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that VideoView holds once the screen is gone.
        mVideoView.stopPlayback();
    }
}
