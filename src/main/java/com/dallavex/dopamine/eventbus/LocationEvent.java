/*
 * Wraps a single AMapLocation fix, set through the constructor and read or replaced through the
 * accessors, so it can be posted as one event object.
 */
package com.dallavex.dopamine.eventbus;

import com.amap.api.location.AMapLocation;

public class LocationEvent {

    private int stepCount;
    private AMapLocation maMapLocation;

    public LocationEvent(AMapLocation maMapLocation){
        this.maMapLocation = maMapLocation;
    }

    public AMapLocation getMaMapLocation() {
        return maMapLocation;
    }

    public void setMaMapLocation(AMapLocation maMapLocation) {
        this.maMapLocation = maMapLocation;
    }
}
