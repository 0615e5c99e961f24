/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): the map's controls and gestures.
 */
package com.amap.api.maps2d;

/**
 * Which controls the map shows and which gestures it takes. The stand-in's map has neither; the
 * settings are kept as set.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
