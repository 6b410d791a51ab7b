/*
 * Looks up the six views of a relay participant row and stores them in the given holder's fields,
 * then clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when the id is absent from the row or the view has another class, so the row layout must
 * hold all six. ButterKnife.bind in the holder's constructor creates this binder, and unbind may
 * run only once.
 */
package com.dallavex.dopamine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class RelayParticipantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelayParticipantAdapter.ViewHolder target;

  @UiThread
  public RelayParticipantAdapter$ViewHolder_ViewBinding(RelayParticipantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_icon, "field 'itemIcon'", CirclePhotoView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_name, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_type_tv, "field 'itemType'", TextView.class);
    target.itemAddCount = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_add_count_tv, "field 'itemAddCount'", TextView.class);
    target.itemKm = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_km_tv, "field 'itemKm'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_relay_participant_time_tv, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelayParticipantAdapter.ViewHolder target = this.target;
    // target doubles as the bound marker: unbind nulls it, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemType = null;
    target.itemAddCount = null;
    target.itemKm = null;
    target.itemTime = null;
  }
}
