/* Stand-in for the AMap 3D map SDK (see MapView): which map controls are shown; there are no controls to show. */
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    /**
     * Empty in this stub, like the other setters; the AMap SDK shows or hides the control.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
