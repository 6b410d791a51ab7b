/*
 * Connects SettingTargetDisActivity to its layout: it finds the back image and the list view under
 * the root view, stores them in the activity's fields and sends back-image clicks to
 * onViewClicked. unbind undoes all of it and may run only once. The constructor needs the layout
 * already set, because each lookup throws when its view is missing.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the target-distance screen's back image (field and click) and its list.
 */
public class SettingTargetDisActivity_ViewBinding implements Unbinder {
  private SettingTargetDisActivity target;

  /**
   * Kept only so unbind can take the click listener off the back image again.
   */
  private View backImgView;

  @UiThread
  public SettingTargetDisActivity_ViewBinding(SettingTargetDisActivity target) {
    // The window's decor view is the root, so every view of the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTargetDisActivity_ViewBinding(final SettingTargetDisActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and only shows up in the error when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.activity_setting_target_dis_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.activity_setting_target_dis_back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_setting_target_dis_listview, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTargetDisActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first so that check
    // catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mListView = null;

    // The listener is removed before the reference is dropped, so the image no longer holds the
    // activity through the anonymous listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
