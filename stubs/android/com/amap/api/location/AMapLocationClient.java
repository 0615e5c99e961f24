/*
 * Stand-in for the AMap location SDK (com.amap.api:location). On a phone the SDK is a location
 * device (GPS, cell and Wi-Fi positioning through AMap's service, which needs a key the project has
 * not). This plain stand-in hands on the position that Android's LocationManager gives: the newest
 * last-known fix of its providers, which a run or a test sets there (under Robolectric:
 * ShadowLocationManager). Where no provider has one, it uses the system property
 * "amap.location" ("latitude,longitude"), by default 39.9125,116.4176 (Dongdan, Beijing). The
 * address of a fix comes from Android's Geocoder. Nothing goes over the network.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Locates the device and tells its listener of each fix on the main thread: one fix per start for
 * a once option, otherwise one every interval until stopped.
 */
public class AMapLocationClient {

    /** The setting used where the LocationManager has no fix: "latitude,longitude". */
    public static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "39.9125,116.4176";
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused", LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Raised by every start and stop, so that the answer of an older request is dropped. */
    private volatile int generation;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        locate(++generation);
    }

    public void stopLocation() {
        generation++;
    }

    /** Stops locating for good and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    private void locate(final int request) {
        final AMapLocationClientOption requestOption = option;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = fix(requestOption.isNeedAddress());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request != generation || listener == null) {
                            return;
                        }
                        listener.onLocationChanged(result);
                        if (!requestOption.isOnceLocation()) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (request == generation) {
                                        locate(request);
                                    }
                                }
                            }, requestOption.getInterval());
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    /** One attempt: the device's position, or error 12 without a location permission. */
    private AMapLocation fix(boolean needAddress) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                    "缺少定位权限");
        }
        Location position = lastKnown();
        if (position == null) {
            position = fromSetting();
            if (position == null) {
                return new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                        "no position: " + LOCATION_PROPERTY + " is not \"latitude,longitude\"");
            }
        }
        AMapLocation result = new AMapLocation(position);
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(position.getLatitude(), position.getLongitude(), 1);
                result.setAddress(found == null || found.isEmpty() ? null : found.get(0));
            } catch (IOException | IllegalArgumentException e) {
                // The fix stands without its address, as the SDK's does when its lookup fails.
            }
        }
        return result;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // a provider this device lacks or may not use
            }
        }
        return newest;
    }

    private static Location fromSetting() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setTime(System.currentTimeMillis());
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
