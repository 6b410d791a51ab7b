/*
 * Connects a RelayParticipantActivity to its layout: the constructor finds nine views by id and
 * assigns them to the activity's fields. It also routes clicks on the status text, back area and
 * share title to onViewClicked. unbind clears those fields and listeners and may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallavex.dopamine.R;

public class RelayParticipantActivity_ViewBinding implements Unbinder {
  private RelayParticipantActivity target;

  /**
   * References kept solely so unbind can remove the three click listeners.
   */
  private View view2131297635;

  private View view2131297629;

  private View view2131297633;

  @UiThread
  public RelayParticipantActivity_ViewBinding(RelayParticipantActivity target) {
    // The window's decor view is the search root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelayParticipantActivity_ViewBinding(final RelayParticipantActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming its description string, when the id is absent or the
    // view has the wrong type.
    target.relayStartTimeTv = Utils.findRequiredViewAsType(source, R.id.relay_participant_start_time_tv, "field 'relayStartTimeTv'", TextView.class);
    target.relayUserCountTv = Utils.findRequiredViewAsType(source, R.id.relay_participant_user_count_tv, "field 'relayUserCountTv'", TextView.class);
    target.relayCountTv = Utils.findRequiredViewAsType(source, R.id.relay_participant_attend_count_tv, "field 'relayCountTv'", TextView.class);
    // The status text is both a field and a click target, so it is found once untyped and then
    // cast, letting the same View receive the listener.
    view = Utils.findRequiredView(source, R.id.relay_participant_type_tv, "field 'relayTypeTv' and method 'onViewClicked'");
    target.relayTypeTv = Utils.castView(view, R.id.relay_participant_type_tv, "field 'relayTypeTv'", TextView.class);
    view2131297635 = view;
    // Debouncing suppresses rapid repeated clicks; the listener captures target until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relayCount = Utils.findRequiredViewAsType(source, R.id.activity_relay_participant_count, "field 'relayCount'", TextView.class);
    target.relayTime = Utils.findRequiredViewAsType(source, R.id.activity_relay_participant_time, "field 'relayTime'", TextView.class);
    target.relaySp = Utils.findRequiredViewAsType(source, R.id.activity_relay_participant_sp, "field 'relaySp'", TextView.class);
    target.relayListview = Utils.findRequiredViewAsType(source, R.id.relay_participant_listview, "field 'relayListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.relay_participant_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.relay_participant_back_img_rl, "method 'onViewClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relay_participant_title_name_share, "method 'onViewClicked'");
    view2131297633 = view;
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
    RelayParticipantActivity target = this.target;
    // Clearing target first makes any second call fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relayStartTimeTv = null;
    target.relayUserCountTv = null;
    target.relayCountTv = null;
    target.relayTypeTv = null;
    target.relayCount = null;
    target.relayTime = null;
    target.relaySp = null;
    target.relayListview = null;
    target.refreshLayout = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
  }
}
