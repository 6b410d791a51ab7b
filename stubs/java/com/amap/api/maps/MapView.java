/*
 * Stand-in for the AMap 3D map SDK's MapView: the SDK's native GL renderer cannot load here, so this is a plain
 * FrameLayout with the lifecycle calls and one in-memory AMap (see AMap).
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_LAT = "com.amap.api.maps.MapView.lat";
    private static final String STATE_LNG = "com.amap.api.maps.MapView.lng";
    private static final String STATE_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap mMap;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapsInitializer.initialize(context);
        if (getBackground() == null) {
            // Placeholder for the map tiles.
            setBackgroundColor(0xffe6ece3);
        }
        mMap = new AMap(this);
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            mMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(savedInstanceState.getDouble(STATE_LAT),
                    savedInstanceState.getDouble(STATE_LNG))));
            mMap.moveCamera(CameraUpdateFactory.zoomTo(savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    public AMap getMap() {
        return mMap;
    }

    /** Nothing to resume: there is no renderer. */
    public void onResume() {
    }

    /** Nothing to pause: there is no renderer. */
    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(STATE_LAT, mMap.getCameraPosition().target.latitude);
        outState.putDouble(STATE_LNG, mMap.getCameraPosition().target.longitude);
        outState.putFloat(STATE_ZOOM, mMap.getCameraPosition().zoom);
    }

    /** Takes every marker and polyline off the map. */
    public void onDestroy() {
        mMap.clear();
    }
}
