/*
 * Binds TrackPlaybackActivity's map, title, playback area, grid, summary texts and back view from
 * a root view into the activity's fields. Clicks on two views are sent to the activity's
 * onViewClicked. Only trackPlayback and the back view get listeners, and the back view is held
 * only in view2131296750 because the activity has no field for it. unbind clears the fields and
 * both listeners once and throws on a repeat call.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class TrackPlaybackActivity_ViewBinding implements Unbinder {
  private TrackPlaybackActivity target;

  private View view2131297922;

  private View view2131296750;

  @UiThread
  public TrackPlaybackActivity_ViewBinding(TrackPlaybackActivity target) {
    // This form searches the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackPlaybackActivity_ViewBinding(final TrackPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType requires the id and also checks the view's class, failing with
    // the quoted field name if either is wrong; for example, a CirclePhotoView must be found at
    // activity_track_playback_title_img.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_title_name_tv, "field 'mTitle'", TextView.class);
    // trackPlayback is both a field and a click source, so it is found once with findRequiredView
    // and cast separately, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.track_playback_rl, "field 'trackPlayback' and method 'onViewClicked'");
    target.trackPlayback = Utils.castView(view, R.id.track_playback_rl, "field 'trackPlayback'", RelativeLayout.class);
    view2131297922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playAllGroup = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_all_group, "field 'playAllGroup'", RelativeLayout.class);
    target.playGridview = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_grid, "field 'playGridview'", GridView.class);
    target.playMy = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_my, "field 'playMy'", RelativeLayout.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_title_img, "field 'playImage'", CirclePhotoView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_title_name, "field 'playName'", TextView.class);
    target.playKm = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_km_number, "field 'playKm'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_time_number, "field 'playTime'", TextView.class);
    target.playTimeNumber = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_time_two_number, "field 'playTimeNumber'", TextView.class);
    target.playNumber = Utils.findRequiredViewAsType(source, R.id.activity_track_playback_number, "field 'playNumber'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.activity_track_playback_back_img_rl, "method 'onViewClicked'");
    view2131296750 = view;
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
    TrackPlaybackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTitle = null;
    target.trackPlayback = null;
    target.playAllGroup = null;
    target.playGridview = null;
    target.playMy = null;
    target.playImage = null;
    target.playName = null;
    target.playKm = null;
    target.playTime = null;
    target.playTimeNumber = null;
    target.playNumber = null;

    // Listeners are removed through the held views, since the activity's fields were set to null
    // just above.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
  }
}
