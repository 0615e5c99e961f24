/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): a marker on the map.
 */
package com.amap.api.maps2d.model;

/**
 * A marker added to the map; its info window shows its position on the stand-in's map.
 */
public final class Marker {

    private final MarkerOptions options;
    private final Runnable redraw;
    private boolean infoWindowShown;

    /** redraw asks the map view to draw again. */
    public Marker(MarkerOptions options, Runnable redraw) {
        this.options = options;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        redraw.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
