/*
 * Binds the map-user row holder to its views: the constructor finds seven views by id in the row
 * and stores them in the holder, and unbind sets every one of those fields back to null. The
 * holder must be bound before any field is read, and unbind may run only once.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class GroupAmapUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAmapUserAdapter.ViewHolder target;

  @UiThread
  public GroupAmapUserAdapter$ViewHolder_ViewBinding(GroupAmapUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws when the id is absent or the view's class does not match; the quoted text
    // names the field in that error.
    target.itemNumber = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_number, "field 'itemNumber'", TextView.class);
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_icon, "field 'itemIcon'", CirclePhotoView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_name, "field 'itemName'", TextView.class);
    target.linesRl = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_lines_rl, "field 'linesRl'", RelativeLayout.class);
    target.itemLines = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_lines, "field 'itemLines'", ImageView.class);
    target.positionRl = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_position_rl, "field 'positionRl'", RelativeLayout.class);
    target.itemPosition = Utils.findRequiredViewAsType(source, R.id.item_group_amap_user_position, "field 'itemPosition'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAmapUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.itemNumber = null;
    target.itemIcon = null;
    target.itemName = null;
    target.linesRl = null;
    target.itemLines = null;
    target.positionRl = null;
    target.itemPosition = null;
  }
}
