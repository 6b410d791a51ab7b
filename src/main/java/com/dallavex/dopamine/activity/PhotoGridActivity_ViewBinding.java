/*
 * Connects a PhotoGridActivity's bound fields to views found under a source view and routes clicks
 * on the back image and the finish text to onViewClicked; unbind reverses all of this and can run
 * only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PhotoGridActivity_ViewBinding implements Unbinder {
  private PhotoGridActivity target;

  /**
   * Holds the back-image view so unbind can still detach its click listener after the activity's
   * field has been cleared.
   */
  private View view2131296562;

  private View view2131296563;

  @UiThread
  public PhotoGridActivity_ViewBinding(PhotoGridActivity target) {
    // Searches the whole window, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoGridActivity_ViewBinding(final PhotoGridActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with the quoted field and method names in its
    // message.
    view = Utils.findRequiredView(source, R.id.activity_photo_grid_back_img, "field 'activityPhotoGridBackImg' and method 'onViewClicked'");
    target.activityPhotoGridBackImg = Utils.castView(view, R.id.activity_photo_grid_back_img, "field 'activityPhotoGridBackImg'", ImageView.class);
    view2131296562 = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPhotoGridTitleRl = Utils.findRequiredViewAsType(source, R.id.activity_photo_grid_title_rl, "field 'activityPhotoGridTitleRl'", RelativeLayout.class);
    target.activityPhotoGridGridview = Utils.findRequiredViewAsType(source, R.id.activity_photo_grid_gridview, "field 'activityPhotoGridGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.activity_photo_grid_finish, "field 'activityPhotoGridFinish' and method 'onViewClicked'");
    target.activityPhotoGridFinish = Utils.castView(view, R.id.activity_photo_grid_finish, "field 'activityPhotoGridFinish'", TextView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGridActivity target = this.target;
    // target is nulled before the views are released, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPhotoGridBackImg = null;
    target.activityPhotoGridTitleRl = null;
    target.activityPhotoGridGridview = null;
    target.activityPhotoGridFinish = null;

    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
