/*
 * Connects AboutUserActivity to its layout. It finds the required back image, stores it in the
 * activity's mBackImg field and sends its clicks to onViewClicked. unbind undoes both steps and
 * may run only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class AboutUserActivity_ViewBinding implements Unbinder {
  private AboutUserActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view2131296295;

  @UiThread
  public AboutUserActivity_ViewBinding(AboutUserActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUserActivity_ViewBinding(final AboutUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_about_user_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.activity_about_user_back_img, "field 'mBackImg'", ImageView.class);
    view2131296295 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not reach onViewClicked
    // twice.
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
    AboutUserActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;

    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
