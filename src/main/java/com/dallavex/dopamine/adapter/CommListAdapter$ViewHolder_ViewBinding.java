/*
 * Binds the two TextViews of a comment row into CommListAdapter.ViewHolder and clears them again
 * on unbind. Lookup is by id within the row view passed in, and a missing or mistyped view throws.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class CommListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommListAdapter.ViewHolder target;

  @UiThread
  public CommListAdapter$ViewHolder_ViewBinding(CommListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_commlist_data_message_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_commlist_data_message_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemContent = null;
  }
}
