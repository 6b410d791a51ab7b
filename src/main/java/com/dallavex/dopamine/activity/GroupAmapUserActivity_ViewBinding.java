/*
 * Looks up the list and save views under a root view and stores them in the activity's fields. It
 * attaches debounced click listeners to the save and back views, and both listeners call
 * onViewClicked. The clickable views are kept so that unbind can detach their listeners and clear
 * the fields, and it can run only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the member list and save button of GroupAmapUserActivity and routes the back and save
 * clicks to its onViewClicked.
 */
public class GroupAmapUserActivity_ViewBinding implements Unbinder {
  private GroupAmapUserActivity target;

  private View saveView;

  private View backView;

  @UiThread
  public GroupAmapUserActivity_ViewBinding(GroupAmapUserActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAmapUserActivity_ViewBinding(final GroupAmapUserActivity target, View source) {
    this.target = target;

    View view;
    target.mListview = Utils.findRequiredViewAsType(source, R.id.group_amap_user_listview, "field 'mListview'", ListView.class);
    // The save view is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.group_amap_user_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.group_amap_user_save_tv, "field 'mSaveTv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_amap_user_back_img_rl, "method 'onViewClicked'");
    backView = view;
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
    GroupAmapUserActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mSaveTv = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
