/*
 * Stand-in for the AMap location SDK (com.amap.api:location): a location device on a phone, and a
 * service that needs a key the project has not. This plain stand-in hands on the position that
 * Android's LocationManager gives (see AMapLocationClient), so that the code runs here.
 */
package com.amap.api.location;

/**
 * Told of each fix (or failed attempt) of an {@link AMapLocationClient}, on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
