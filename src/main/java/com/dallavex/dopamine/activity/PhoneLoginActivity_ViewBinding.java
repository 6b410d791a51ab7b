/*
 * Connects PhoneLoginActivity's annotated fields to views: the constructor finds each id in a
 * source view and casts it to the field's type, and unbind nulls those same fields and detaches
 * from the activity. ButterKnife.bind(activity) in onCreate creates this binding, so the ids and
 * types here must match the activity's @BindView annotations and the layout.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private PhoneLoginActivity target;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With only the activity given, the search starts from the window's decor view, which holds
    // content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view is not the
    // requested class. The quoted text names the failing field in that error.
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_close_r, "field 'mCloseImg'", RelativeLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_number_et, "field 'mPhoneEt'", EditText.class);
    target.mPhoneLoginCode = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_code, "field 'mPhoneLoginCode'", Button.class);
    target.mPhoneLoginTitleTv1 = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_title_tv1, "field 'mPhoneLoginTitleTv1'", TextView.class);
    target.mPhoneLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_password_et, "field 'mPhoneLoginPasswordEt'", EditText.class);
    target.mPhoneLoginPasswordShowImg = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_password_show_img, "field 'mPhoneLoginPasswordShowImg'", ImageView.class);
    target.mPhoneLoginPasswordShowR = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_password_show_r, "field 'mPhoneLoginPasswordShowR'", RelativeLayout.class);
    target.mPhoneLoginPasswordForget = Utils.findRequiredViewAsType(source, R.id.activity_phone_login_password_forget, "field 'mPhoneLoginPasswordForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer reaches its old views through them after
    // unbind.
    target.mCloseImg = null;
    target.mPhoneEt = null;
    target.mPhoneLoginCode = null;
    target.mPhoneLoginTitleTv1 = null;
    target.mPhoneLoginPasswordEt = null;
    target.mPhoneLoginPasswordShowImg = null;
    target.mPhoneLoginPasswordShowR = null;
    target.mPhoneLoginPasswordForget = null;
  }
}
