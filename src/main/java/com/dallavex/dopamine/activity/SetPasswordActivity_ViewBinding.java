/*
 * Looks up the back area, the password field, the submit button and the show-password icon and
 * area from a source view, and stores them in SetPasswordActivity's fields. It installs no
 * listeners, since the activity sets its own in initListener. unbind nulls the same fields once
 * and throws on a second call.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The lookups use the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, rather than
    // leaving a null field.
    target.mSetPasswordBackR = Utils.findRequiredViewAsType(source, R.id.activity_set_password_back_r, "field 'mSetPasswordBackR'", RelativeLayout.class);
    target.mSetPasswordEt = Utils.findRequiredViewAsType(source, R.id.activity_set_password_et, "field 'mSetPasswordEt'", EditText.class);
    target.mSetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.activity_set_password_btn, "field 'mSetPasswordBtn'", Button.class);
    target.mSetPasswordShowImg = Utils.findRequiredViewAsType(source, R.id.activity_set_password_show_img, "field 'mSetPasswordShowImg'", ImageView.class);
    target.mSetPasswordShowR = Utils.findRequiredViewAsType(source, R.id.activity_set_password_show_r, "field 'mSetPasswordShowR'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetPasswordBackR = null;
    target.mSetPasswordEt = null;
    target.mSetPasswordBtn = null;
    target.mSetPasswordShowImg = null;
    target.mSetPasswordShowR = null;
  }
}
