/*
 * Connects ShortMessageLoginActivity to its layout: it finds the close area, the phone field and
 * the code button under the root view, casts them and stores them in the activity's fields. Clicks
 * on the close area and the code button go to onViewClicked through debouncing listeners. unbind
 * clears those fields and listeners and may be called only once. A missing or wrongly typed view
 * throws during construction.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds ShortMessageLoginActivity's views and routes close and the code button to onViewClicked.
 */
public class ShortMessageLoginActivity_ViewBinding implements Unbinder {
  private ShortMessageLoginActivity target;

  /**
   * The close area, kept so unbind can remove its click listener.
   */
  private View view2131297322;

  /**
   * The code button, kept for the same reason.
   */
  private View view2131297970;

  @UiThread
  public ShortMessageLoginActivity_ViewBinding(ShortMessageLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortMessageLoginActivity_ViewBinding(final ShortMessageLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_short_message_login_close_r, "field 'mCloseR' and method 'onViewClicked'");
    target.mCloseR = Utils.castView(view, R.id.activity_short_message_login_close_r, "field 'mCloseR'", RelativeLayout.class);
    view2131297322 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field gets no listener; it is only looked up and type-checked as an EditText.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.activity_short_message_login_number_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_short_message_login_code, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.activity_short_message_login_code, "field 'mCodeBtn'", Button.class);
    view2131297970 = view;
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
    ShortMessageLoginActivity target = this.target;
    // Throws on a second call; target is cleared first so that check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseR = null;
    target.mPhoneEt = null;
    target.mCodeBtn = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
  }
}
