/* Stand-in for the AMap 3D map SDK (see MapView): a line on the map, keeping its points. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> mOnMap;
    private final List<LatLng> mPoints;

    /** Made by AMap.addPolyline; onMap is the map's polyline collection, which remove() leaves. */
    public Polyline(PolylineOptions options, Collection<Polyline> onMap) {
        mOnMap = onMap;
        mPoints = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    /** Takes the line off its map. */
    public void remove() {
        mOnMap.remove(this);
    }
}
