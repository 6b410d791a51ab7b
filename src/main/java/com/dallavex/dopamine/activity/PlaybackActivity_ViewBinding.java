/*
 * Looks up PlaybackActivity's back image and video view by id when ButterKnife.bind runs, and
 * nulls both fields again in unbind.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the back image and the video view of PlaybackActivity as fields only; the activity sets
 * its own listener.
 */
public class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    this.target = target;

    // Fails at bind time, naming the field, when the id is missing or the view is of another type.
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.activity_playback_back_img, "field 'mBackImg'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.activity_playback_video, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybackActivity target = this.target;
    // A second unbind is refused, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mVideoView = null;
  }
}
