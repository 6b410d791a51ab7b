/*
 * Looks up every view that PhoneVerificationCodeActivity marks with @BindView and assigns it to
 * the matching field. unbind clears those fields again.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.verification.VerificationCodeView;

public class PhoneVerificationCodeActivity_ViewBinding implements Unbinder {
  private PhoneVerificationCodeActivity target;

  @UiThread
  public PhoneVerificationCodeActivity_ViewBinding(PhoneVerificationCodeActivity target) {
    // The one-argument form searches from the activity window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerificationCodeActivity_ViewBinding(PhoneVerificationCodeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type.
    target.mPhoneVerBackR = Utils.findRequiredViewAsType(source, R.id.activity_phone_ver_back_r, "field 'mPhoneVerBackR'", RelativeLayout.class);
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_ver_number_tv, "field 'mPhoneNumberTv'", TextView.class);
    target.activityPhoneVerTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_phone_ver_title_tv, "field 'activityPhoneVerTitleTv'", TextView.class);
    target.mVerNumberV = Utils.findRequiredViewAsType(source, R.id.activity_ver_number_v, "field 'mVerNumberV'", VerificationCodeView.class);
    target.mVerCountDownTv = Utils.findRequiredViewAsType(source, R.id.ver_count_down_tv, "field 'mVerCountDownTv'", TextView.class);
    // This field is a plain View, so the view is not cast.
    target.mVerCountDownView = Utils.findRequiredView(source, R.id.ver_count_down_view, "field 'mVerCountDownView'");
    target.mVerCountDownTv1 = Utils.findRequiredViewAsType(source, R.id.ver_count_down_tv1, "field 'mVerCountDownTv1'", TextView.class);
    target.mVerCodeDownOverBtn = Utils.findRequiredViewAsType(source, R.id.phone_verification_code_down_over_btn, "field 'mVerCodeDownOverBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationCodeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneVerBackR = null;
    target.mPhoneNumberTv = null;
    target.activityPhoneVerTitleTv = null;
    target.mVerNumberV = null;
    target.mVerCountDownTv = null;
    target.mVerCountDownView = null;
    target.mVerCountDownTv1 = null;
    target.mVerCodeDownOverBtn = null;
  }
}
