/*
 * Wires an ActivesAdapter.ViewHolder to the seven views of one inflated row and releases them
 * again. The constructor stores the target, then looks up each view by its id in the row and
 * assigns it to the holder's field. unbind takes the target, clears the stored reference and nulls
 * every field. The stored target also serves as the bound flag, so each binding can be unbound
 * only once.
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
 * Binds the seven row views of an ActivesAdapter holder; unbind nulls them again.
 */
public class ActivesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivesAdapter.ViewHolder target;

  @UiThread
  public ActivesAdapter$ViewHolder_ViewBinding(ActivesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another class,
    // and the quoted field name goes into that error message.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_actives_name_tv, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_actives_type_tv, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_actives_time_tv, "field 'itemTime'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_actives_address_tv, "field 'itemAddress'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_actives_count_tv, "field 'itemCount'", TextView.class);
    target.itemAttend = Utils.findRequiredViewAsType(source, R.id.item_actives_attend_tv, "field 'itemAttend'", TextView.class);
    target.itemHeadLl = Utils.findRequiredViewAsType(source, R.id.item_actives_head_ll, "field 'itemHeadLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemAddress = null;
    target.itemCount = null;
    target.itemAttend = null;
    target.itemHeadLl = null;
  }
}
