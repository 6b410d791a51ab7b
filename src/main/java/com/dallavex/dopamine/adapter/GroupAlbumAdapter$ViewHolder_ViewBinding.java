/*
 * Connects the album grid row holder to its views: the constructor looks up three views by id in
 * the inflated row and stores them in the holder's fields, and unbind clears them again, so the
 * holder's fields are usable only between the two calls.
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

public class GroupAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAlbumAdapter.ViewHolder target;

  @UiThread
  public GroupAlbumAdapter$ViewHolder_ViewBinding(GroupAlbumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class; the quoted field
    // name goes into that error message.
    target.itemTypeImg = Utils.findRequiredViewAsType(source, R.id.item_group_album_view_image, "field 'itemTypeImg'", ImageView.class);
    target.itemTypeRl = Utils.findRequiredViewAsType(source, R.id.item_group_album_view_image_isselected_rl, "field 'itemTypeRl'", RelativeLayout.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_group_album_view_image_isselected, "field 'itemType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.itemTypeImg = null;
    target.itemTypeRl = null;
    target.itemType = null;
  }
}
