/*
 * Stand-in for the AMap 3D map SDK (see MapView): a marker on the map. Nothing draws it, so only whether it is on the
 * map is kept.
 */
package com.amap.api.maps.model;

import java.util.Collection;

public final class Marker {

    private final Collection<Marker> mOnMap;

    /** Made by AMap.addMarker; onMap is the map's marker collection, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> onMap) {
        mOnMap = onMap;
    }

    /**
     * Ignored in this stub, like setIcon; the AMap SDK redraws the marker.
     */
    public void setPosition(LatLng position) {
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    /** Frames between icon changes of an animated marker. */
    public void setPeriod(int period) {
    }

    /** Takes the marker off its map. */
    public void remove() {
        mOnMap.remove(this);
    }
}
