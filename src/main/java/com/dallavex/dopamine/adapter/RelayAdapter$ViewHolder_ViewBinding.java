/*
 * Wires a RelayAdapter.ViewHolder to the seven views of one inflated relay row and releases them
 * on unbind. The constructor stores the target first, then looks up each view by its id and
 * assigns it. unbind takes the target, clears the stored reference and nulls every field, so each
 * binding serves only one unbind.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the seven row views of a RelayAdapter holder; unbind nulls them again.
 */
public class RelayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelayAdapter.ViewHolder target;

  @UiThread
  public RelayAdapter$ViewHolder_ViewBinding(RelayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of a different class throws right here, and the
    // message names the field.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_relay_name_tv, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_relay_type_tv, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_relay_time_tv, "field 'itemTime'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_relay_count_tv, "field 'itemCount'", TextView.class);
    target.itemKm = Utils.findRequiredViewAsType(source, R.id.item_relay_km_tv, "field 'itemKm'", TextView.class);
    target.itemSportTime = Utils.findRequiredViewAsType(source, R.id.item_relay_sport_time_tv, "field 'itemSportTime'", TextView.class);
    target.itemHeadLl = Utils.findRequiredViewAsType(source, R.id.item_relay_head_ll, "field 'itemHeadLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelayAdapter.ViewHolder target = this.target;
    // Calling unbind again after the target was cleared ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemCount = null;
    target.itemKm = null;
    target.itemSportTime = null;
    target.itemHeadLl = null;
  }
}
