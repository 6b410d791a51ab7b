/*
 * Butter Knife binder for GroupAlbumActivity. It binds the grid field and forwards clicks on the
 * back row to onViewClicked through a debouncing listener; unbind clears both and throws if called
 * again.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class GroupAlbumActivity_ViewBinding implements Unbinder {
  private GroupAlbumActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View backImgView;

  @UiThread
  public GroupAlbumActivity_ViewBinding(GroupAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAlbumActivity_ViewBinding(final GroupAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming groupAlbumGridview if the id is missing or the view is not a
    // GridView.
    target.groupAlbumGridview = Utils.findRequiredViewAsType(source, R.id.group_album_gridview, "field 'groupAlbumGridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.group_album_back_img_rl, "method 'onViewClicked'");
    backImgView = view;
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
    GroupAlbumActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAlbumGridview = null;

    // Detaching the listener removes the back row's hold on the listener, which captures the
    // activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
