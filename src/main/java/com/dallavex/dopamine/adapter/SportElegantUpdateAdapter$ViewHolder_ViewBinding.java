/*
 * Binds the three views of a SportElegantUpdateAdapter row to its ViewHolder fields by id, and
 * fails if any view is missing or has the wrong type. Later it sets those fields back to null.
 * Create it once per holder on the UI thread, then call unbind at most once.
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

public class SportElegantUpdateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SportElegantUpdateAdapter.ViewHolder target;

  @UiThread
  public SportElegantUpdateAdapter$ViewHolder_ViewBinding(SportElegantUpdateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTypeImg = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_update_grid_view_image, "field 'itemTypeImg'", ImageView.class);
    target.itemSelectRl = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_update_grid_view_image_isselected_rl, "field 'itemSelectRl'", RelativeLayout.class);
    target.itemIm = Utils.findRequiredViewAsType(source, R.id.item_sport_elegant_update_grid_view_image_isselected, "field 'itemIm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportElegantUpdateAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTypeImg = null;
    target.itemSelectRl = null;
    target.itemIm = null;
  }
}
