/*
 * Looks up the six views of a sport photo grid cell (the cover image, title, count, date and the
 * selection overlay with its icon) and stores them in the given SportElegantAdapter holder. Each
 * lookup throws when the id is missing from the cell or the view has a different class. unbind
 * nulls the same fields and may be called only once.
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

public class SportElegantAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private SportElegantAdapter.ViewHolder target;

  @UiThread
  public SportElegantAdapter$ViewHolder_ViewBinding(SportElegantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTypeImg = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_image, "field 'itemTypeImg'", ImageView.class);
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_count_tv, "field 'itemCountTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_time_tv, "field 'itemTimeTv'", TextView.class);
    target.itemSelectedRl = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_isselected_rl, "field 'itemSelectedRl'", RelativeLayout.class);
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_grid_view_isselected, "field 'itemSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportElegantAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeImg = null;
    target.itemTitleTv = null;
    target.itemCountTv = null;
    target.itemTimeTv = null;
    // The overlay and its icon are cleared together, matching how the adapter shows and hides
    // them.
    target.itemSelectedRl = null;
    target.itemSelected = null;
  }
}
