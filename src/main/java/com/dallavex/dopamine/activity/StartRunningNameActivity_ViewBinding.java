/*
 * Wires StartRunningNameActivity's views. The constructor looks up the back area, the name field
 * and the start button in the given root view and stores them in the activity's fields. Clicks on
 * the back area and the button go to onViewClicked through DebouncingOnClickListener. unbind
 * undoes this once, clearing the fields and listeners, and throws if it is called a second time.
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

public class StartRunningNameActivity_ViewBinding implements Unbinder {
  private StartRunningNameActivity target;

  private View view2131296742;

  private View view2131296743;

  @UiThread
  public StartRunningNameActivity_ViewBinding(StartRunningNameActivity target) {
    // This constructor uses the activity window's decor view as the search root, so it only finds
    // the views after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartRunningNameActivity_ViewBinding(final StartRunningNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method that need the view, for the error message.
    view = Utils.findRequiredView(source, R.id.activity_start_running_name_back_r, "field 'mNameBackR' and method 'onViewClicked'");
    target.mNameBackR = Utils.castView(view, R.id.activity_start_running_name_back_r, "field 'mNameBackR'", RelativeLayout.class);
    view2131296742 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handed off on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.activity_start_running_name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_start_running_name_btn, "field 'mStartRunBtn' and method 'onViewClicked'");
    target.mStartRunBtn = Utils.castView(view, R.id.activity_start_running_name_btn, "field 'mStartRunBtn'", Button.class);
    view2131296743 = view;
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
    StartRunningNameActivity target = this.target;
    // target serves as the bound flag: setting it to null first makes a second unbind throw
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameBackR = null;
    target.mNameEt = null;
    target.mStartRunBtn = null;

    // The held view references are used here because the activity's fields were already set to
    // null above.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
  }
}
