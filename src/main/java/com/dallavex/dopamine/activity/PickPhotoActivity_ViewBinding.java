/*
 * Binds PickPhotoActivity's back image and bucket list to views under a source view, sends
 * back-image clicks to onViewClicked, and undoes both in unbind.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PickPhotoActivity_ViewBinding implements Unbinder {
  private PickPhotoActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view2131296566;

  @UiThread
  public PickPhotoActivity_ViewBinding(PickPhotoActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickPhotoActivity_ViewBinding(final PickPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_pick_photo_back_img, "field 'activityPickPhotoBackImg' and method 'onViewClicked'");
    target.activityPickPhotoBackImg = Utils.castView(view, R.id.activity_pick_photo_back_img, "field 'activityPickPhotoBackImg'", ImageView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click binding here; its item clicks are set up in initUi.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPhotoActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityPickPhotoBackImg = null;
    target.list = null;

    view2131296566.setOnClickListener(null);
    view2131296566 = null;
  }
}
