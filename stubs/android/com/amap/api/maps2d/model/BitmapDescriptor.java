/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): a marker or location icon, either a
 * drawable resource or a default pin of a hue.
 */
package com.amap.api.maps2d.model;

/**
 * An icon for the map.
 */
public final class BitmapDescriptor {

    /** The drawable resource, or 0 for a default pin. */
    final int resourceId;
    /** The hue (0-360) of a default pin. */
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public int getResourceId() {
        return resourceId;
    }

    public float getHue() {
        return hue;
    }
}
