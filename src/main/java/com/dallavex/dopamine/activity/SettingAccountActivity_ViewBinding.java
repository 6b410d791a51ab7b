/*
 * Wires the account screen's views into a SettingAccountActivity. The two-argument constructor
 * finds each required view in the source tree, checks its type and stores it in the activity's
 * field. For the back image and the four account rows, it also keeps the view in a private field
 * and attaches a debouncing listener that calls onViewClicked. The four status labels are bound
 * without listeners. unbind nulls every activity field and detaches and drops the kept views, so
 * it may run only once; a second call throws IllegalStateException.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class SettingAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is what makes a repeated unbind throw.
   */
  private SettingAccountActivity target;

  /**
   * Kept only so unbind can detach the back image's listener; the other four view fields do the
   * same for one account row each.
   */
  private View view2131296655;

  private View view2131296656;

  private View view2131296658;

  private View view2131296659;

  private View view2131296657;

  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
    // Uses the decor view, so setContentView must have run first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAccountActivity_ViewBinding(final SettingAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_setting_account_back_img, "field 'mAccountBackImg' and method 'onViewClicked'");
    target.mAccountBackImg = Utils.castView(view, R.id.activity_setting_account_back_img, "field 'mAccountBackImg'", ImageView.class);
    view2131296655 = view;
    // Click handling goes through the debouncing listener, which filters rapid repeat clicks
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each status label is bound before its row, and as a plain typed lookup with no listener kept
    // for unbind.
    target.mAccountPhoneStatus = Utils.findRequiredViewAsType(source, R.id.setting_account_phone_status, "field 'mAccountPhoneStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_account_phone, "field 'mAccountPhone' and method 'onViewClicked'");
    target.mAccountPhone = Utils.castView(view, R.id.activity_setting_account_phone, "field 'mAccountPhone'", RelativeLayout.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAccountWeiboStatus = Utils.findRequiredViewAsType(source, R.id.setting_account_weibo_status, "field 'mAccountWeiboStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_account_weibo, "field 'mAccountWeibo' and method 'onViewClicked'");
    target.mAccountWeibo = Utils.castView(view, R.id.activity_setting_account_weibo, "field 'mAccountWeibo'", RelativeLayout.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAccountWeixinStatus = Utils.findRequiredViewAsType(source, R.id.setting_account_weixin_status, "field 'mAccountWeixinStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_account_weixin, "field 'mAccountWeixin' and method 'onViewClicked'");
    target.mAccountWeixin = Utils.castView(view, R.id.activity_setting_account_weixin, "field 'mAccountWeixin'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAccountQqStatus = Utils.findRequiredViewAsType(source, R.id.setting_account_qq_status, "field 'mAccountQqStatus'", TextView.class);
    // The QQ row is kept in view2131296657 and detached in unbind like the other rows.
    view = Utils.findRequiredView(source, R.id.activity_setting_account_qq, "field 'mAccountQq' and method 'onViewClicked'");
    target.mAccountQq = Utils.castView(view, R.id.activity_setting_account_qq, "field 'mAccountQq'", RelativeLayout.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountActivity target = this.target;
    // Reading the target into a local first allows its fields to be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are nulled, so code in the activity that runs after unbinding sees
    // null for them.
    target.mAccountBackImg = null;
    target.mAccountPhoneStatus = null;
    target.mAccountPhone = null;
    target.mAccountWeiboStatus = null;
    target.mAccountWeibo = null;
    target.mAccountWeixinStatus = null;
    target.mAccountWeixin = null;
    target.mAccountQqStatus = null;
    target.mAccountQq = null;

    // Detaching each listener releases the anonymous class holding the activity, then the stored
    // view reference is dropped.
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
