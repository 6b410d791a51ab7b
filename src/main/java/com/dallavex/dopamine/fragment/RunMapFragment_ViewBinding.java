/*
 * Connects RunMapFragment to its layout: the map view goes into mMapView, and the locate image,
 * which has no field, is wired to onViewClicked. unbind clears both and throws if called twice.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.dopamine.R;

/**
 * Binds the map of RunMapFragment and routes the locate click to onViewClicked.
 */
public class RunMapFragment_ViewBinding implements Unbinder {
  private RunMapFragment target;

  private View runMapLocationImgView;

  @UiThread
  public RunMapFragment_ViewBinding(final RunMapFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.run_map_map, "field 'mMapView'", MapView.class);
    // Required lookup; a layout without this id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.run_map_location_img, "method 'onViewClicked'");
    runMapLocationImgView = view;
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
    RunMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    // Removing the listener releases the anonymous class that holds the fragment.
    runMapLocationImgView.setOnClickListener(null);
    runMapLocationImgView = null;
  }
}
