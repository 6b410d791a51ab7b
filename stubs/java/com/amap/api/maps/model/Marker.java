/* Stand-in for the AMap 3D map SDK (see MapView): a marker on the map, keeping what was set on it. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;

public final class Marker {

    private final Collection<Marker> mOnMap;
    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private BitmapDescriptor mIcon;
    private boolean mInfoWindowEnable;
    private int mPeriod = 1;
    private boolean mVisible = true;

    /** Made by AMap.addMarker; onMap is the map's marker collection, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> onMap) {
        mOnMap = onMap;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
        mIcon = options.getIcon();
        mInfoWindowEnable = options.isInfoWindowEnable();
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    /** The marker's icons (none or one here). */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        if (mIcon != null) {
            icons.add(mIcon);
        }
        return icons;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setSnippet(String snippet) {
        mSnippet = snippet;
    }

    public String getSnippet() {
        return mSnippet;
    }

    /** Frames between icon changes of an animated marker; at least 1. */
    public void setPeriod(int period) {
        mPeriod = Math.max(1, period);
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isInfoWindowEnable() {
        return mInfoWindowEnable;
    }

    /** Takes the marker off its map. */
    public void remove() {
        mOnMap.remove(this);
    }
}
