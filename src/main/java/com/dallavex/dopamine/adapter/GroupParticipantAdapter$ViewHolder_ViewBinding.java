/*
 * Binds the participant row holder: the constructor finds the avatar, name, status, distance and
 * time views by id in the row and stores them in the holder, and unbind sets those five fields
 * back to null. The holder's own constructor relies on these fields being filled, since it sets a
 * font on three of them right after binding.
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

public class GroupParticipantAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupParticipantAdapter.ViewHolder target;

  @UiThread
  public GroupParticipantAdapter$ViewHolder_ViewBinding(GroupParticipantAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_actives_participant_icon, "field 'itemIcon'", CirclePhotoView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_actives_participant_name, "field 'itemName'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_actives_participant_type_tv, "field 'itemType'", TextView.class);
    target.itemKm = Utils.findRequiredViewAsType(source, R.id.item_actives_participant_km_tv, "field 'itemKm'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_actives_participant_time_tv, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupParticipantAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemType = null;
    target.itemKm = null;
    target.itemTime = null;
  }
}
