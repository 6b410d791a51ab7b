/*
 * Connects the four view fields of a PersonalHDataAdapter row holder to views in the inflated row,
 * and clears them on unbind, which throws if called a second time.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PersonalHDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalHDataAdapter.ViewHolder target;

  @UiThread
  public PersonalHDataAdapter$ViewHolder_ViewBinding(PersonalHDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view
    // has another type.
    target.itemImageType = Utils.findRequiredViewAsType(source, R.id.item_personal_h_data_message_img, "field 'itemImageType'", ImageView.class);
    target.itemTvType = Utils.findRequiredViewAsType(source, R.id.item_personal_h_data_message_tv, "field 'itemTvType'", TextView.class);
    target.itemCountTv = Utils.findRequiredViewAsType(source, R.id.item_personal_h_data_message_count_tv, "field 'itemCountTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_personal_h_data_message_time_tv, "field 'itemTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the next unbind hit the check above.
    this.target = null;

    target.itemImageType = null;
    target.itemTvType = null;
    target.itemCountTv = null;
    target.itemTimeTv = null;
  }
}
