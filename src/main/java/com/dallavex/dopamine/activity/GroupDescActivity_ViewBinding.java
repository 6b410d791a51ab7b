/*
 * Looks up the group description screen's views under a root view and stores them in fields of a
 * GroupDescActivity. It also gives five clickable views debounced handlers that all forward to the
 * activity's onViewClicked. The constructor does every lookup at once, and unbind later undoes it
 * by nulling the activity's fields and detaching each listener. Unbind may run only once. Every
 * view with a handler is also kept in this object's own fields, so unbind can reach the back and
 * add-user areas, which have no field on the activity.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class GroupDescActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind. A null value is how unbind detects
   * that the bindings were already released.
   */
  private GroupDescActivity target;

  /**
   * Kept only so unbind can detach the listener. The activity's groupDescQrCode field refers to
   * the same view.
   */
  private View qrCodeView;
  private View btn1View;
  private View btn2View;
  private View backView;
  private View addUserView;

  @UiThread
  public GroupDescActivity_ViewBinding(GroupDescActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDescActivity_ViewBinding(final GroupDescActivity target, View source) {
    this.target = target;

    View view;
    target.groupDescTitleNameTv = Utils.findRequiredViewAsType(source, R.id.group_desc_title_name_tv, "field 'groupDescTitleNameTv'", TextView.class);
    // findRequiredView throws with this description if the id is absent under source. castView
    // then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.group_desc_title_qr_code, "field 'groupDescQrCode' and method 'onViewClicked'");
    target.groupDescQrCode = Utils.castView(view, R.id.group_desc_title_qr_code, "field 'groupDescQrCode'", ImageView.class);
    qrCodeView = view;
    // A click arriving before the debouncer re-enables clicks on the main thread is dropped. The
    // clicked view is passed through so onViewClicked can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupDescTimeTv = Utils.findRequiredViewAsType(source, R.id.group_desc_time_tv, "field 'groupDescTimeTv'", TextView.class);
    target.groupDescAddressTv = Utils.findRequiredViewAsType(source, R.id.group_desc_address_tv, "field 'groupDescAddressTv'", TextView.class);
    target.groupDescCreateUserTv = Utils.findRequiredViewAsType(source, R.id.group_desc_create_user_tv, "field 'groupDescCreateUserTv'", TextView.class);
    target.groupDescAddUserTv = Utils.findRequiredViewAsType(source, R.id.group_desc_add_user_tv, "field 'groupDescAddUserTv'", TextView.class);
    target.groupDescTv = Utils.findRequiredViewAsType(source, R.id.group_desc_tv, "field 'groupDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_desc_btn_tv1, "field 'groupDescBtn1' and method 'onViewClicked'");
    target.groupDescBtn1 = Utils.castView(view, R.id.group_desc_btn_tv1, "field 'groupDescBtn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_desc_btn_tv2, "field 'groupDescBtn2' and method 'onViewClicked'");
    target.groupDescBtn2 = Utils.castView(view, R.id.group_desc_btn_tv2, "field 'groupDescBtn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, with no activity field, so backView is the only reference unbind
    // has to detach it.
    view = Utils.findRequiredView(source, R.id.group_desc_back_img_rl, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_desc_add_user_rl, "method 'onViewClicked'");
    addUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDescActivity target = this.target;
    // A second call finds target already null and fails fast instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupDescTitleNameTv = null;
    target.groupDescQrCode = null;
    target.groupDescTimeTv = null;
    target.groupDescAddressTv = null;
    target.groupDescCreateUserTv = null;
    target.groupDescAddUserTv = null;
    target.groupDescTv = null;
    target.groupDescBtn1 = null;
    target.groupDescBtn2 = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so these
    // views no longer keep it reachable after unbind.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    backView.setOnClickListener(null);
    backView = null;
    addUserView.setOnClickListener(null);
    addUserView = null;
  }
}
