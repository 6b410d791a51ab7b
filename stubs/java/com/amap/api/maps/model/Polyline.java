/* Stand-in for the AMap 3D map SDK (see MapView): a line on the map, keeping its points, width and colour. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final Collection<Polyline> mOnMap;
    private final List<LatLng> mPoints;
    private final float mWidth;
    private final int mColor;

    /** Made by AMap.addPolyline; onMap is the map's polyline collection, which remove() leaves. */
    public Polyline(PolylineOptions options, Collection<Polyline> onMap) {
        mOnMap = onMap;
        mPoints = new ArrayList<>(options.getPoints());
        mWidth = options.getWidth();
        mColor = options.getColor();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }

    /** Takes the line off its map. */
    public void remove() {
        mOnMap.remove(this);
    }
}
