/*
 * Binds the four views of a picture grid cell into EndGridViewAdapter.ViewHolder: the thumbnail,
 * the play badge, the selection container and the selection icon. unbind nulls all four and throws
 * if called a second time. Each lookup throws when its id is missing from the cell or has another
 * type.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class EndGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EndGridViewAdapter.ViewHolder target;

  @UiThread
  public EndGridViewAdapter$ViewHolder_ViewBinding(EndGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTypeImg = Utils.findRequiredViewAsType(source, R.id.item_end_grid_view_image, "field 'itemTypeImg'", ImageView.class);
    target.itemPlayImg = Utils.findRequiredViewAsType(source, R.id.item_end_grid_view_play_image, "field 'itemPlayImg'", ImageView.class);
    // In the adapter this container receives the click listener, while itemType inside it only
    // shows the icon.
    target.itemTypeRl = Utils.findRequiredViewAsType(source, R.id.item_end_grid_view_image_isselected_rl, "field 'itemTypeRl'", RelativeLayout.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_end_grid_view_image_isselected, "field 'itemType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeImg = null;
    target.itemPlayImg = null;
    target.itemTypeRl = null;
    target.itemType = null;
  }
}
