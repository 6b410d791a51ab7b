/*
 * Looks up the four views that ImageDetailFragment's layout must contain, assigns them to its
 * fields, and clears them again on unbind. Each lookup throws, naming the field, if the id is
 * missing or the view has another type.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class ImageDetailFragment_ViewBinding implements Unbinder {
  private ImageDetailFragment target;

  @UiThread
  public ImageDetailFragment_ViewBinding(ImageDetailFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.video_image_play, "field 'imagePlay'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.imageLoadProgress = Utils.findRequiredViewAsType(source, R.id.image_load_progress, "field 'imageLoadProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDetailFragment target = this.target;
    // A second unbind finds target already null and throws, because that field is cleared before
    // the views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imagePlay = null;
    target.loading = null;
    target.imageLoadProgress = null;
  }
}
