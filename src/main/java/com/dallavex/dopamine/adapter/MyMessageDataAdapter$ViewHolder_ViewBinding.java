/*
 * Connects each view field of a MyMessageDataAdapter row holder to the view with the matching id
 * in the inflated row, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class, so the constructor runs once for each newly inflated row. A
 * second unbind on the same instance throws.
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
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class MyMessageDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private MyMessageDataAdapter.ViewHolder target;

  @UiThread
  public MyMessageDataAdapter$ViewHolder_ViewBinding(MyMessageDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type, so the layout and the holder must change together.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_title_img, "field 'itemImage'", CirclePhotoView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_username, "field 'itemUserName'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_img, "field 'itemImg'", ImageView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_content_sex, "field 'itemSex'", ImageView.class);
    target.itemXin = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_userxin, "field 'itemXin'", TextView.class);
    target.itemQi = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_title_qi_tv, "field 'itemQi'", TextView.class);
    target.itemAdd = Utils.findRequiredViewAsType(source, R.id.item_my_message_data_add, "field 'itemAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemUserName = null;
    target.itemImg = null;
    target.itemSex = null;
    target.itemXin = null;
    target.itemQi = null;
    target.itemAdd = null;
  }
}
