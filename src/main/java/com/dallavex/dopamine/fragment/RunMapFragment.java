/*
 * Shows the run's route on an AMap map. Route points arrive through addRoutePoint and are stored
 * in segments whether or not a map exists. While the view is up, each point is also drawn at once
 * as a two-point line, and when the view is created again the whole stored route is redrawn from
 * segments. Location fixes from EventBus only move the camera and remember the last position,
 * which the locate button returns to. The MapView's lifecycle calls are forwarded from the
 * fragment's own, and onDestroyView nulls aMap so later points are only stored.
 */
package com.dallavex.dopamine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.LocationEvent;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.overlay.MyPointOverlay;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Map page of the running screen: the route so far (one line per segment; a pause starts a new
 * one) with its start marker, in the user's line colour and map type. The camera follows the
 * location fixes (LocationEvent).
 */
public class RunMapFragment extends BaseFragment {

    @BindView(R.id.run_map_map)
    MapView mMapView;

    Unbinder unbinder;
    /**
     * Null while no view exists, before onCreateView and after onDestroyView; addRoutePoint, the
     * location handler and the locate click all check it.
     */
    private AMap aMap;
    /**
     * Stays null when no saved user is found, and is passed as it is to the overlays.
     */
    private String lineColor;
    /** The route, kept here so it is drawn again when the page's view is created again. */
    private final List<List<LatLng>> segments = new ArrayList<>();
    /**
     * Last location fix, kept across view recreation so a new map starts centred on it.
     */
    private LatLng lastLatLng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_run_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // initMap runs before the redraw so the stored route is drawn in the user's line colour.
        initMap();
        // The start marker is drawn first, then each segment; a one-point segment draws nothing.
        if (!segments.isEmpty()) {
            drawStart(segments.get(0));
        }
        for (List<LatLng> segment : segments) {
            drawSegment(segment);
        }
        // Registered only after the map exists and unregistered in onDestroyView, so location
        // events arrive only while a map is there.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initMap() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // The zoom is always set; centring on lastLatLng happens only when a fix has already
        // arrived.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        if (lastLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
        }
        // The saved profile is read as JSON under "SAVE_USER" plus the current user id; without it
        // the map type stays default and lineColor stays null.
        String prefString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        if (!StringCheck.StringNull(prefString)) {
            User user = FastJsonTools.parseObject(prefString, User.class);
            lineColor = user.getMapLineColor();
            // "2" is the satellite map; every other type keeps the normal map.
            if (TextUtils.equals(user.getMapType(), "2")) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        }
    }

    /**
     * Adds a route point; newSegment starts a new line (the first point and the first after a
     * pause), which also gets the start marker when it is the first of all.
     */
    public void addRoutePoint(LatLng point, boolean newSegment) {
        // A new segment only starts the list, because a line needs two points: nothing is drawn
        // yet except the start marker when this is the very first segment.
        if (newSegment || segments.isEmpty()) {
            List<LatLng> segment = new ArrayList<>();
            segment.add(point);
            segments.add(segment);
            if (aMap != null && segments.size() == 1) {
                drawStart(segment);
            }
            return;
        }
        // Otherwise the point extends the last segment and only the piece from the previous point
        // is drawn: with [A, B] stored, adding C draws just B–C, so the line grows without a full
        // redraw.
        List<LatLng> segment = segments.get(segments.size() - 1);
        LatLng previous = segment.get(segment.size() - 1);
        segment.add(point);
        // Without a map the point is only stored; onCreateView draws it with the rest later.
        if (aMap != null) {
            List<LatLng> piece = new ArrayList<>();
            piece.add(previous);
            piece.add(point);
            new MyPointOverlay(getActivity(), aMap, 1).startMoveToAmap(lineColor, piece);
        }
    }

    /** The start marker, on the run's first point. */
    private void drawStart(List<LatLng> firstSegment) {
        new MyPointOverlay(getActivity(), aMap, firstSegment, 1).addToMap(1, 0);
    }

    private void drawSegment(List<LatLng> segment) {
        // A segment with a single point, such as one started after a pause with no second point
        // yet, has no line to draw.
        if (segment.size() > 1) {
            new MyPointOverlay(getActivity(), aMap, segment, 1).AddLineToAmap(lineColor);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        // A fix only recentres the camera; it is not added to the route here.
        AMapLocation location = event.getMaMapLocation();
        lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
        }
    }

    @OnClick(R.id.run_map_location_img)
    public void onViewClicked(View view) {
        // Before the first fix the button does nothing.
        if (lastLatLng != null && aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(lastLatLng));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null before binding and after unbind, so each forwarded lifecycle call
        // checks it.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before the map is destroyed, so no location event reaches a map being torn
        // down.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // With aMap null, addRoutePoint only stores points until a new view exists.
        aMap = null;
        unbinder.unbind();
    }
}
