/*
 * Connects a MainAMapFragment to the views of its layout. The constructor finds each view by id
 * under the given root, stores most of them in fields of the fragment, and sends clicks on
 * fourteen of them to the fragment's single onViewClicked method. The clickable views are also
 * kept in this binding's own fields, which unbind uses to remove the listeners after it has nulled
 * the fragment's 28 view fields. Construction must happen on the main thread, with a layout that
 * holds every listed id, and unbind may run only once.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.dopamine.R;

public class MainAMapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to refuse a second call.
   */
  private MainAMapFragment target;

  /**
   * One field per clickable view, kept so unbind can detach listeners even from views the fragment
   * has no field for, such as the two top content rows below.
   */
  private View homeStartBtnView;
  private View homeLiveBroadcastBtnView;
  private View bottomPhotographView;
  private View bottomSetView;
  private View homeMainStepCrossRlView;
  private View homeMainStepHealthyRlView;
  private View homeMainStepOutdoorRlView;
  private View homeMainStepIndoorRlView;
  private View homeMainStepRidingRlView;
  private View homeUpdateNameRlView;
  private View homeGroupImgView;
  private View homeRelayImgView;
  /**
   * These two rows have no field on the fragment, so this reference is the only one kept to them.
   */
  private View homeMainStepContentTopDataRlView;
  private View homeMainStepContentTopSetRlView;

  /**
   * The fragment parameter is final because every anonymous listener below captures it and calls
   * onViewClicked on it.
   */
  @UiThread
  public MainAMapFragment_ViewBinding(final MainAMapFragment target, View source) {
    this.target = target;

    View view;
    // The map view gets a field but no listener.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // Each clickable view with a field follows this pattern: a required lookup whose message names
    // the field and the handler, castView to check the type on the same view, a reference kept
    // here, and a debounced listener.
    view = Utils.findRequiredView(source, R.id.home_start_btn, "field 'homeStartBtn' and method 'onViewClicked'");
    target.homeStartBtn = Utils.castView(view, R.id.home_start_btn, "field 'homeStartBtn'", Button.class);
    homeStartBtnView = view;
    // DebouncingOnClickListener lets a click through only while clicks are enabled, then disables
    // them until the main thread runs its re-enable message, so a double tap on one view, or quick
    // taps on two of them, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same method with the clicked view, so
        // that method is the one place where click behaviour is chosen.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_live_broadcast_btn, "field 'homeLiveBroadcastBtn' and method 'onViewClicked'");
    target.homeLiveBroadcastBtn = Utils.castView(view, R.id.home_live_broadcast_btn, "field 'homeLiveBroadcastBtn'", Button.class);
    homeLiveBroadcastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three text views, bound as fields without listeners.
    target.homeCountTV = Utils.findRequiredViewAsType(source, R.id.home_main_step_count_tv, "field 'homeCountTV'", TextView.class);
    target.topTypeTv = Utils.findRequiredViewAsType(source, R.id.home_main_step_content_top_data_type_tv, "field 'topTypeTv'", TextView.class);
    target.topCountTv = Utils.findRequiredViewAsType(source, R.id.home_main_step_content_top_data_count_tv, "field 'topCountTv'", TextView.class);
    // The bottom rows are cast to RelativeLayout; the cast fails if the layout declares another
    // type for either id.
    view = Utils.findRequiredView(source, R.id.home_main_step_content_bottom_photograph_rl, "field 'bottomPhotograph' and method 'onViewClicked'");
    target.bottomPhotograph = Utils.castView(view, R.id.home_main_step_content_bottom_photograph_rl, "field 'bottomPhotograph'", RelativeLayout.class);
    bottomPhotographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_main_step_content_bottom_set_rl, "field 'bottomSet' and method 'onViewClicked'");
    target.bottomSet = Utils.castView(view, R.id.home_main_step_content_bottom_set_rl, "field 'bottomSet'", RelativeLayout.class);
    bottomSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cross, healthy, outdoor, indoor and riding groups each bind three ids: a TextView, a
    // second view kept as a plain View, and a clickable RelativeLayout row.
    target.homeMainStepCross = Utils.findRequiredViewAsType(source, R.id.home_main_step_cross, "field 'homeMainStepCross'", TextView.class);
    // findRequiredView does no type check, so any View subclass at this id is accepted.
    target.homeMainStepCrossView = Utils.findRequiredView(source, R.id.home_main_step_cross_view, "field 'homeMainStepCrossView'");
    // Only the row gets a listener; the TextView and plain view of the group get none.
    view = Utils.findRequiredView(source, R.id.home_main_step_cross_rl, "field 'homeMainStepCrossRl' and method 'onViewClicked'");
    target.homeMainStepCrossRl = Utils.castView(view, R.id.home_main_step_cross_rl, "field 'homeMainStepCrossRl'", RelativeLayout.class);
    homeMainStepCrossRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeMainStepHealthy = Utils.findRequiredViewAsType(source, R.id.home_main_step_healthy, "field 'homeMainStepHealthy'", TextView.class);
    target.homeMainStepHealthyView = Utils.findRequiredView(source, R.id.home_main_step_healthy_view, "field 'homeMainStepHealthyView'");
    view = Utils.findRequiredView(source, R.id.home_main_step_healthy_rl, "field 'homeMainStepHealthyRl' and method 'onViewClicked'");
    target.homeMainStepHealthyRl = Utils.castView(view, R.id.home_main_step_healthy_rl, "field 'homeMainStepHealthyRl'", RelativeLayout.class);
    homeMainStepHealthyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeMainStepOutdoor = Utils.findRequiredViewAsType(source, R.id.home_main_step_outdoor, "field 'homeMainStepOutdoor'", TextView.class);
    target.homeMainStepOutdoorView = Utils.findRequiredView(source, R.id.home_main_step_outdoor_view, "field 'homeMainStepOutdoorView'");
    view = Utils.findRequiredView(source, R.id.home_main_step_outdoor_rl, "field 'homeMainStepOutdoorRl' and method 'onViewClicked'");
    target.homeMainStepOutdoorRl = Utils.castView(view, R.id.home_main_step_outdoor_rl, "field 'homeMainStepOutdoorRl'", RelativeLayout.class);
    homeMainStepOutdoorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeMainStepIndoor = Utils.findRequiredViewAsType(source, R.id.home_main_step_indoor, "field 'homeMainStepIndoor'", TextView.class);
    target.homeMainStepIndoorView = Utils.findRequiredView(source, R.id.home_main_step_indoor_view, "field 'homeMainStepIndoorView'");
    view = Utils.findRequiredView(source, R.id.home_main_step_indoor_rl, "field 'homeMainStepIndoorRl' and method 'onViewClicked'");
    target.homeMainStepIndoorRl = Utils.castView(view, R.id.home_main_step_indoor_rl, "field 'homeMainStepIndoorRl'", RelativeLayout.class);
    homeMainStepIndoorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeMainStepRiding = Utils.findRequiredViewAsType(source, R.id.home_main_step_riding, "field 'homeMainStepRiding'", TextView.class);
    target.homeMainStepRidingView = Utils.findRequiredView(source, R.id.home_main_step_riding_view, "field 'homeMainStepRidingView'");
    view = Utils.findRequiredView(source, R.id.home_main_step_riding_rl, "field 'homeMainStepRidingRl' and method 'onViewClicked'");
    target.homeMainStepRidingRl = Utils.castView(view, R.id.home_main_step_riding_rl, "field 'homeMainStepRidingRl'", RelativeLayout.class);
    homeMainStepRidingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is spelled home_updata_name_layout while the field is homeUpdateNameRl; the lookup is
    // by id, so the id string in the layout must keep this exact spelling.
    view = Utils.findRequiredView(source, R.id.home_updata_name_layout, "field 'homeUpdateNameRl' and method 'onViewClicked'");
    target.homeUpdateNameRl = Utils.castView(view, R.id.home_updata_name_layout, "field 'homeUpdateNameRl'", RelativeLayout.class);
    homeUpdateNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group and relay controls are cast to ImageView, so they must be image views in the
    // layout.
    view = Utils.findRequiredView(source, R.id.home_main_step_content_top_btn_group, "field 'homeGroupImg' and method 'onViewClicked'");
    target.homeGroupImg = Utils.castView(view, R.id.home_main_step_content_top_btn_group, "field 'homeGroupImg'", ImageView.class);
    homeGroupImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_main_step_content_top_btn_relay, "field 'homeRelayImg' and method 'onViewClicked'");
    target.homeRelayImg = Utils.castView(view, R.id.home_main_step_content_top_btn_relay, "field 'homeRelayImg'", ImageView.class);
    homeRelayImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice row and its text get fields but no listener.
    target.homeNoticeRl = Utils.findRequiredViewAsType(source, R.id.home_main_step_content_top_notice_rl, "field 'homeNoticeRl'", RelativeLayout.class);
    target.homeNoticeTv = Utils.findRequiredViewAsType(source, R.id.home_main_step_content_top_notice_tv, "field 'homeNoticeTv'", TextView.class);
    // This row is bound for its click only: the message names just the method, nothing is stored
    // on the fragment, and the view is reachable only through homeMainStepContentTopDataRlView.
    view = Utils.findRequiredView(source, R.id.home_main_step_content_top_data_rl, "method 'onViewClicked'");
    homeMainStepContentTopDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as the data row above; with this one, the clickable views number
    // fourteen.
    view = Utils.findRequiredView(source, R.id.home_main_step_content_top_set_rl, "method 'onViewClicked'");
    homeMainStepContentTopSetRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires an overriding subclass to call this version, so the fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing makes any later unbind throw instead of running on a
    // fragment that was already released.
    MainAMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 view fields the constructor set are nulled, including those with listeners, so the
    // fragment holds no view of the old layout.
    target.mMapView = null;
    target.homeStartBtn = null;
    target.homeLiveBroadcastBtn = null;
    target.homeCountTV = null;
    target.topTypeTv = null;
    target.topCountTv = null;
    target.bottomPhotograph = null;
    target.bottomSet = null;
    target.homeMainStepCross = null;
    target.homeMainStepCrossView = null;
    target.homeMainStepCrossRl = null;
    target.homeMainStepHealthy = null;
    target.homeMainStepHealthyView = null;
    target.homeMainStepHealthyRl = null;
    target.homeMainStepOutdoor = null;
    target.homeMainStepOutdoorView = null;
    target.homeMainStepOutdoorRl = null;
    target.homeMainStepIndoor = null;
    target.homeMainStepIndoorView = null;
    target.homeMainStepIndoorRl = null;
    target.homeMainStepRiding = null;
    target.homeMainStepRidingView = null;
    target.homeMainStepRidingRl = null;
    target.homeUpdateNameRl = null;
    target.homeGroupImg = null;
    target.homeRelayImg = null;
    target.homeNoticeRl = null;
    target.homeNoticeTv = null;

    // Listeners come off through the binding's own references, one per clickable view. Setting the
    // listener to null detaches the anonymous listener, which captured the fragment, from the
    // view, and the binding then drops its own reference.
    homeStartBtnView.setOnClickListener(null);
    homeStartBtnView = null;
    homeLiveBroadcastBtnView.setOnClickListener(null);
    homeLiveBroadcastBtnView = null;
    bottomPhotographView.setOnClickListener(null);
    bottomPhotographView = null;
    bottomSetView.setOnClickListener(null);
    bottomSetView = null;
    homeMainStepCrossRlView.setOnClickListener(null);
    homeMainStepCrossRlView = null;
    homeMainStepHealthyRlView.setOnClickListener(null);
    homeMainStepHealthyRlView = null;
    homeMainStepOutdoorRlView.setOnClickListener(null);
    homeMainStepOutdoorRlView = null;
    homeMainStepIndoorRlView.setOnClickListener(null);
    homeMainStepIndoorRlView = null;
    homeMainStepRidingRlView.setOnClickListener(null);
    homeMainStepRidingRlView = null;
    homeUpdateNameRlView.setOnClickListener(null);
    homeUpdateNameRlView = null;
    homeGroupImgView.setOnClickListener(null);
    homeGroupImgView = null;
    homeRelayImgView.setOnClickListener(null);
    homeRelayImgView = null;
    // The two click-only rows are cleared last, in the same way as the rows that have fields.
    homeMainStepContentTopDataRlView.setOnClickListener(null);
    homeMainStepContentTopDataRlView = null;
    homeMainStepContentTopSetRlView.setOnClickListener(null);
    homeMainStepContentTopSetRlView = null;
  }
}
