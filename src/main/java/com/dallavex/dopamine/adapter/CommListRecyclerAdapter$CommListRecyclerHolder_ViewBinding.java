/*
 * Binds the nickname and content TextViews of a comment row into
 * CommListRecyclerAdapter.CommListRecyclerHolder and nulls them on unbind. Both views are looked
 * up inside the row view passed in; if either id is missing or has another type, the lookup
 * throws.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class CommListRecyclerAdapter$CommListRecyclerHolder_ViewBinding implements Unbinder {
  private CommListRecyclerAdapter.CommListRecyclerHolder target;

  @UiThread
  public CommListRecyclerAdapter$CommListRecyclerHolder_ViewBinding(CommListRecyclerAdapter.CommListRecyclerHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_commlist_data_message_name, "field 'itemName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_commlist_data_message_content, "field 'itemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommListRecyclerAdapter.CommListRecyclerHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemContent = null;
  }
}
