/*
 * Looks up the eight views of a split row (two layouts, two progress bars and four text views) and
 * writes them into the given SpeedsAdapter holder; unbind later nulls the same eight fields. A
 * lookup throws when its id is missing from the row or the view is not of the requested class.
 * Only one unbind is allowed per binder.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SpeedsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedsAdapter.ViewHolder target;

  @UiThread
  public SpeedsAdapter$ViewHolder_ViewBinding(SpeedsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemNumberRl = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_name_rl, "field 'itemNumberRl'", RelativeLayout.class);
    target.itemContentRl = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_content_rl, "field 'itemContentRl'", RelativeLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_name, "field 'itemName'", TextView.class);
    // Two progress bars share the row: the normal one and the one SpeedsAdapter shows for a row
    // marked fastest, and the adapter toggles which is visible.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_img, "field 'itemImage'", ProgressBar.class);
    target.itemImagef = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_fast_img, "field 'itemImagef'", ProgressBar.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_content, "field 'itemContent'", TextView.class);
    target.itemContentFinish = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_cont_finish_tv, "field 'itemContentFinish'", TextView.class);
    target.itemContentTv = Utils.findRequiredViewAsType(source, R.id.item_speeds_data_message_content_tv, "field 'itemContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what makes a repeated unbind throw
    // above.
    this.target = null;

    target.itemNumberRl = null;
    target.itemContentRl = null;
    target.itemName = null;
    target.itemImage = null;
    target.itemImagef = null;
    target.itemContent = null;
    target.itemContentFinish = null;
    target.itemContentTv = null;
  }
}
