/*
 * Bundles data for replaying a track: a map from String keys to lists of AMap LatLng points, plus
 * a colour String and a head-image String.
 */
package com.dallavex.dopamine.tools.entity.bean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TrackPlaybackBean  implements Serializable {
    private Map<String,List<LatLng>> map;
    private String color;
    private String headimg;

    /**
     * The only constructor takes all three values, so there is no empty instance, and the map is
     * stored as passed rather than copied.
     */
    public TrackPlaybackBean(Map<String, List<LatLng>> map, String color,String headimg) {
        this.map = map;
        this.color = color;
        this.headimg = headimg;
    }

    public Map<String, List<LatLng>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<LatLng>> map) {
        this.map = map;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
