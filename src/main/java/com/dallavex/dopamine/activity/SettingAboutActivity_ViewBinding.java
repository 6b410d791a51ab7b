/*
 * Wires the about screen's views into a SettingAboutActivity and routes their clicks to it. The
 * two-argument constructor looks up each required view in the source tree and stores it in the
 * activity's field. It keeps each clickable view in a private field and gives it a debouncing
 * listener that calls the activity's single onViewClicked. The one-argument form uses the window's
 * decor view as the source. unbind clears the activity's fields, detaches every listener and drops
 * the kept views, so it works once per binding and throws IllegalStateException on a second call.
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

public class SettingAboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that the views are written into. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private SettingAboutActivity target;

  /**
   * Kept so unbind can remove the back image's click listener; each of the other view fields does
   * the same for one row.
   */
  private View view2131296648;

  private View view2131296650;

  private View view2131296651;

  private View view2131296647;

  private View view2131296649;

  private View view2131296652;

  private View view2131296653;

  @UiThread
  public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
    // The decor view contains the layout set by setContentView, so this form needs the layout in
    // place first; otherwise findRequiredView fails on the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutActivity_ViewBinding(final SettingAboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_setting_about_back_img, "field 'mAboutBackImg' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the field name if
    // the layout uses another type.
    target.mAboutBackImg = Utils.castView(view, R.id.activity_setting_about_back_img, "field 'mAboutBackImg'", ImageView.class);
    view2131296648 = view;
    // DebouncingOnClickListener filters rapid repeat clicks across its listeners, so a fast double
    // tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same lookup, cast, keep and listen steps repeat for each of the six rows, each cast to
    // RelativeLayout; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_setting_about_desc, "field 'mAboutDesc' and method 'onViewClicked'");
    target.mAboutDesc = Utils.castView(view, R.id.activity_setting_about_desc, "field 'mAboutDesc'", RelativeLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_feedback, "field 'mAboutFeedback' and method 'onViewClicked'");
    target.mAboutFeedback = Utils.castView(view, R.id.activity_setting_about_feedback, "field 'mAboutFeedback'", RelativeLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_agreement, "field 'mAboutAgreement' and method 'onViewClicked'");
    target.mAboutAgreement = Utils.castView(view, R.id.activity_setting_about_agreement, "field 'mAboutAgreement'", RelativeLayout.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_bean_rule, "field 'mAboutBeanRule' and method 'onViewClicked'");
    target.mAboutBeanRule = Utils.castView(view, R.id.activity_setting_about_bean_rule, "field 'mAboutBeanRule'", RelativeLayout.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_privacy_protocol, "field 'mAboutPrivacyProtocol' and method 'onViewClicked'");
    target.mAboutPrivacyProtocol = Utils.castView(view, R.id.activity_setting_about_privacy_protocol, "field 'mAboutPrivacyProtocol'", RelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_about_user, "field 'mAboutUser' and method 'onViewClicked'");
    target.mAboutUser = Utils.castView(view, R.id.activity_setting_about_user, "field 'mAboutUser'", RelativeLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The version text only gets a field and no listener, so there is no kept view for it to clean
    // up in unbind.
    target.version = Utils.findRequiredViewAsType(source, R.id.activity_setting_about_version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutActivity target = this.target;
    // Copying the field to a local first lets the method keep nulling the activity's fields after
    // this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity sees null rather than a view from the
    // old layout.
    target.mAboutBackImg = null;
    target.mAboutDesc = null;
    target.mAboutFeedback = null;
    target.mAboutAgreement = null;
    target.mAboutBeanRule = null;
    target.mAboutPrivacyProtocol = null;
    target.mAboutUser = null;
    target.version = null;

    // Removing each listener drops the anonymous class that refers to the activity, then the kept
    // reference itself is released.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
