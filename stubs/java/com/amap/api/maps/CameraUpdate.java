/* Stand-in for the AMap 3D map SDK (see MapView): one change of the camera, applied by moveCamera/animateCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition from, int viewWidth, int viewHeight);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition from, int viewWidth, int viewHeight) {
        return change.apply(from, viewWidth, viewHeight);
    }
}
