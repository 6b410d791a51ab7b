/*
 * Looks up the map, the address and query text fields, the query list container and the list from
 * a source view and stores them in the SelectAddressActivity's fields. It also sends clicks on the
 * back image and on the confirm text to the activity's one onViewClicked handler. The constructor
 * fails at once if any required view is absent. unbind later clears the same fields and listeners;
 * this works only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.dopamine.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener and drop the reference.
   */
  private View view2131296633;

  private View view2131296636;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.select_address_map, "field 'mMapView'", MapView.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.activity_select_address_et, "field 'mAddressEt'", EditText.class);
    target.mQueryEt = Utils.findRequiredViewAsType(source, R.id.activity_query_address_et, "field 'mQueryEt'", EditText.class);
    target.mQueryListRl = Utils.findRequiredViewAsType(source, R.id.activity_query_address_list_rl, "field 'mQueryListRl'", RelativeLayout.class);
    target.mQueryList = Utils.findRequiredViewAsType(source, R.id.activity_query_address_list, "field 'mQueryList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_select_address_back_img, "method 'onViewClicked'");
    view2131296633 = view;
    // Clicks that come too soon after one another are dropped before doClick runs. Both views call
    // the same onViewClicked, so that method has to tell them apart by the id of the view it is
    // given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_address_true_tv, "method 'onViewClicked'");
    view2131296636 = view;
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
    SelectAddressActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of writing null into fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mAddressEt = null;
    target.mQueryEt = null;
    target.mQueryListRl = null;
    target.mQueryList = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot
    // reach an activity whose fields are already null.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
