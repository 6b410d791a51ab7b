/*
 * Wires the single circular avatar of a TrackImageAdapter row into its holder and clears it again
 * on unbind.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

/**
 * Binds the avatar of one TrackImageAdapter row; unbind nulls it.
 */
public class TrackImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackImageAdapter.ViewHolder target;

  @UiThread
  public TrackImageAdapter$ViewHolder_ViewBinding(TrackImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id, or a view that is not a CirclePhotoView, throws here.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_track_image_icon, "field 'itemIcon'", CirclePhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackImageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
  }
}
