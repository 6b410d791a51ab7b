/*
 * Wires UpdateUserNameActivity's five annotated fields to views in its layout and routes clicks on
 * the back image and the submit button to onViewClicked. Views that are both fields and click
 * targets are found once with findRequiredView and then cast to their field type. The untyped
 * reference is kept for unbinding. unbind nulls the activity's fields and removes both listeners,
 * and may be called only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
  private UpdateUserNameActivity target;

  /**
   * Held apart from the typed field so unbind can still clear the listener after the activity's
   * field is nulled.
   */
  private View titleBackImgView;

  private View activityUpdateUserNameBtnView;

  @UiThread
  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target) {
    // Uses the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserNameActivity_ViewBinding(final UpdateUserNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.update_user_name_title_back_img, "field 'updateUserNameTitleBackImg' and method 'onViewClicked'");
    // castView checks the type of the view just found; a mismatch throws with the field name in
    // the message.
    target.updateUserNameTitleBackImg = Utils.castView(view, R.id.update_user_name_title_back_img, "field 'updateUserNameTitleBackImg'", ImageView.class);
    titleBackImgView = view;
    // Debounced so rapid repeat taps reach onViewClicked once, which keeps setResult and finish
    // from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updateUserNameTitleBackTv = Utils.findRequiredViewAsType(source, R.id.update_user_name_title_back_tv, "field 'updateUserNameTitleBackTv'", TextView.class);
    target.updateUserNameTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_name_title, "field 'updateUserNameTv'", TextView.class);
    target.activityUpdateUserNameEt = Utils.findRequiredViewAsType(source, R.id.activity_update_user_name_et, "field 'activityUpdateUserNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_name_btn, "field 'activityUpdateUserNameBtn' and method 'onViewClicked'");
    target.activityUpdateUserNameBtn = Utils.castView(view, R.id.activity_update_user_name_btn, "field 'activityUpdateUserNameBtn'", Button.class);
    activityUpdateUserNameBtnView = view;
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
    UpdateUserNameActivity target = this.target;
    // Guards against a second unbind, when the view fields here would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateUserNameTitleBackImg = null;
    target.updateUserNameTitleBackTv = null;
    target.updateUserNameTv = null;
    target.activityUpdateUserNameEt = null;
    target.activityUpdateUserNameBtn = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    activityUpdateUserNameBtnView.setOnClickListener(null);
    activityUpdateUserNameBtnView = null;
  }
}
