/*
 * Stand-in for the AMap 2D map SDK (com.amap.api:map2d). On a phone the MapView renders map tiles
 * from AMap's service, which needs a key the project has not. This plain stand-in draws a
 * placeholder: a plain ground, the camera's centre and zoom, and each marker as a dot at its place
 * relative to the centre (Web Mercator at the camera's zoom) with its position written beside it.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.Locale;

/**
 * A map view; its owner forwards the lifecycle calls to it.
 */
public class MapView extends FrameLayout {

    private static final String STATE_LAT = "com.amap.api.maps2d.MapView.lat";
    private static final String STATE_LNG = "com.amap.api.maps2d.MapView.lng";
    private static final String STATE_ZOOM = "com.amap.api.maps2d.MapView.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera that {@link #onSaveInstanceState(Bundle)} saved, if any. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble(STATE_LAT),
                    savedInstanceState.getDouble(STATE_LNG)), savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble(STATE_LAT, map.getTarget().latitude);
        outState.putDouble(STATE_LNG, map.getTarget().longitude);
        outState.putFloat(STATE_ZOOM, map.getZoom());
    }

    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background of the stand-in's map. */
    public void onPause() {
    }

    /**
     * Empty in this stub, while the SDK's MapView frees the map's resources here.
     */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.rgb(0xEE, 0xF0, 0xE8));
        boolean english = AMap.ENGLISH.equals(map.getLanguage());
        LatLng target = map.getTarget();
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * density);
        canvas.drawText(String.format(Locale.US, english ? "Map centre %.6f, %.6f, zoom %.0f" : "地图中心 %.6f, %.6f，级别 %.0f",
                target.latitude, target.longitude, map.getZoom()), 8 * density, 16 * density, paint);
        double scale = 256 * density * Math.pow(2, map.getZoom());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            LatLng p = marker.getPosition();
            float x = cx + (float) ((mercatorX(p.longitude) - mercatorX(target.longitude)) * scale);
            float y = cy + (float) ((mercatorY(p.latitude) - mercatorY(target.latitude)) * scale);
            paint.setColor(Color.rgb(0x28, 0xB2, 0x8B));
            canvas.drawCircle(x, y, 6 * density, paint);
            if (marker.isInfoWindowShown()) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(String.format(Locale.US, "%.6f, %.6f", p.latitude, p.longitude),
                        x + 10 * density, y - 10 * density, paint);
            }
        }
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
