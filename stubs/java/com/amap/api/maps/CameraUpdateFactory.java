/* Stand-in for the AMap 3D map SDK (see MapView): builds camera changes on web-mercator 256-pixel tiles. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256.0;

    private CameraUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int w, int h) {
                return new CameraPosition(from.target, clampZoom(zoom));
            }
        });
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int w, int h) {
                return new CameraPosition(latLng, from.zoom);
            }
        });
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit the view less padding on each side; the
     * padding is capped at a quarter of the view per side so that a small view still shows the bounds.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition from, int w, int h) {
                double ySouth = mercatorY(bounds.southwest.latitude);
                double yNorth = mercatorY(bounds.northeast.latitude);
                double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
                LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh((ySouth + yNorth) / 2))),
                        bounds.southwest.longitude + lngSpan / 2);
                double availW = Math.max(1, w - 2 * Math.min(padding, w / 4));
                double availH = Math.max(1, h - 2 * Math.min(padding, h / 4));
                double zoom = MAX_ZOOM;
                if (lngSpan > 0) {
                    zoom = Math.min(zoom, log2(availW * 360.0 / (TILE_SIZE * lngSpan)));
                }
                if (yNorth > ySouth) {
                    zoom = Math.min(zoom, log2(availH * 2 * Math.PI / (TILE_SIZE * (yNorth - ySouth))));
                }
                return new CameraPosition(centre, clampZoom((float) zoom));
            }
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
