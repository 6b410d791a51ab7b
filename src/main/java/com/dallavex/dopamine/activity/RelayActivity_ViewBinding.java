/*
 * Connects a RelayActivity to its layout: the constructor finds the list and refresh views by id
 * and writes them into the activity's fields, then routes clicks on the back area to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallavex.dopamine.R;

public class RelayActivity_ViewBinding implements Unbinder {
  private RelayActivity target;

  /**
   * Kept only so unbind can detach the back area's click listener.
   */
  private View view2131297627;

  @UiThread
  public RelayActivity_ViewBinding(RelayActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelayActivity_ViewBinding(final RelayActivity target, View source) {
    this.target = target;

    View view;
    target.relayListview = Utils.findRequiredViewAsType(source, R.id.activity_relay_listview, "field 'relayListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.relay_participant_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relay_back_img_rl, "method 'onViewClicked'");
    view2131297627 = view;
    // The anonymous listener captures target, so it holds the activity until unbind removes the
    // listener.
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
    RelayActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relayListview = null;
    target.refreshLayout = null;

    view2131297627.setOnClickListener(null);
    view2131297627 = null;
  }
}
