/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): a map renderer whose tiles come from
 * AMap's service with a key the project has not. See MapView for what the stand-in draws.
 */
package com.amap.api.maps2d.model;

/**
 * A position in degrees.
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    /**
     * Both values are stored as given here, while the SDK's LatLng clamps the latitude and wraps
     * the longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
