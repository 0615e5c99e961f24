/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): a change of the map's camera.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

/**
 * A new centre (or null to keep it) and a new zoom level (or NaN to keep it).
 */
public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
