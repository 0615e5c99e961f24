/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d): the map's state behind a MapView (camera,
 * markers, my-location layer, language). See MapView for what the stand-in draws.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a {@link MapView}.
 */
public final class AMap {

    public static final String CHINESE = "zh_cn";
    public static final String ENGLISH = "en";

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private String language = CHINESE;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            // the 2D map's zoom levels
            zoom = Math.max(3, Math.min(19, update.zoom));
        }
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                view.invalidate();
            }
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * This stub's MapView draws no my-location point and locates nothing, while the SDK's map
     * shows the device's position when this is on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        view.invalidate();
    }

    /** "zh_cn" or "en": the language of the map's labels. */
    public void setMapLanguage(String language) {
        this.language = ENGLISH.equals(language) ? ENGLISH : CHINESE;
        view.invalidate();
    }

    LatLng getTarget() {
        return target;
    }

    float getZoom() {
        return zoom;
    }

    List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    String getLanguage() {
        return language;
    }
}
