/*
 * Stand-in for the AMap 3D map SDK's map object (see MapView): no renderer, so the camera, markers, polylines,
 * map type and my-location type are kept in memory (the custom style is not); onMapLoaded is called once.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView mMapView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new CopyOnWriteArrayList<>();
    private final List<Polyline> mPolylines = new CopyOnWriteArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.924216, 116.3978653), 10f);
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mShowMapText = true;
    private int mMyLocationType = MyLocationStyle.LOCATION_TYPE_LOCATE;
    private OnMapLoadedListener mOnMapLoadedListener;
    private boolean mLoadPosted;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** Sets the listener; the first time, onMapLoaded is posted to the main thread (once per map). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mOnMapLoadedListener = listener;
        if (!mLoadPosted) {
            mLoadPosted = true;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnMapLoadedListener l = mOnMapLoadedListener;
                    if (l != null) {
                        l.onMapLoaded();
                    }
                }
            });
        }
    }

    public void moveCamera(CameraUpdate update) {
        int w = mMapView.getWidth();
        int h = mMapView.getHeight();
        if (w <= 0 || h <= 0) {
            DisplayMetrics dm = mMapView.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        mCamera = update.applyTo(mCamera, w, h);
    }

    /** Applied at once: there are no frames to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers now on the map (all of them: there is no screen to cull by). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mPolylines);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Stand-in only (for tests): the polylines now on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /** Removes every marker and polyline. */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public int getMapType() {
        return mMapType;
    }

    /**
     * Ignored in this stub; the AMap SDK loads the custom map style from the file at this path.
     */
    public void setCustomMapStylePath(String path) {
    }

    /**
     * Ignored in this stub; in the AMap SDK this switches the custom map style on or off.
     */
    public void setMapCustomEnable(boolean enable) {
    }

    public void showMapText(boolean show) {
        mShowMapText = show;
    }

    public void setMyLocationType(int type) {
        mMyLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            mMyLocationType = style.getMyLocationType();
        }
    }

    /**
     * Does nothing in this stub; in the AMap SDK, true shows the my-location layer and starts
     * locating.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }
}
