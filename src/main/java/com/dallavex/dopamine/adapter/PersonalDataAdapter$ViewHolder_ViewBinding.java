/*
 * Connects the six view fields of a PersonalDataAdapter row holder to views in the inflated row,
 * and clears them on unbind. The holder's ButterKnife.bind call reaches this constructor before
 * the holder applies its typeface, so those fields are already set by then.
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

public class PersonalDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalDataAdapter.ViewHolder target;

  @UiThread
  public PersonalDataAdapter$ViewHolder_ViewBinding(PersonalDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the quoted field.
    target.itemPersonalDataMessageDate = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_date, "field 'itemPersonalDataMessageDate'", TextView.class);
    target.itemPersonalDataMessageTitle = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_title, "field 'itemPersonalDataMessageTitle'", TextView.class);
    target.itemPersonalDataMessageTime = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_time, "field 'itemPersonalDataMessageTime'", TextView.class);
    target.itemPersonalDataMessageNumber = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_number, "field 'itemPersonalDataMessageNumber'", TextView.class);
    target.itemPersonalDataMessageTypeImg = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_type_img, "field 'itemPersonalDataMessageTypeImg'", ImageView.class);
    // itemTypeImg is bound to the title_img id. The type_img id goes to
    // itemPersonalDataMessageTypeImg above.
    target.itemTypeImg = Utils.findRequiredViewAsType(source, R.id.item_personal_data_message_title_img, "field 'itemTypeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataAdapter.ViewHolder target = this.target;
    // Clearing target first means a second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPersonalDataMessageDate = null;
    target.itemPersonalDataMessageTitle = null;
    target.itemPersonalDataMessageTime = null;
    target.itemPersonalDataMessageNumber = null;
    target.itemPersonalDataMessageTypeImg = null;
    target.itemTypeImg = null;
  }
}
