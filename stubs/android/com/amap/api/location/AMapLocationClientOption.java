/*
 * Stand-in for the AMap location SDK (com.amap.api:location): the options of a location request.
 * Only once/repeated delivery and the address lookup change what the stand-in's client does; the
 * other options (mode, GPS first, purpose, latest fix) only tune a real device and are kept as set.
 */
package com.amap.api.location;

/**
 * How an {@link AMapLocationClient} locates.
 */
public class AMapLocationClientOption {

    /** Locating modes of the SDK. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    /** Scenes the SDK tunes its locating for. */
    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean gpsFirst;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;
    /** Time between fixes when not once, in milliseconds (the SDK's default). */
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        this.locationPurpose = purpose;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    /** Whether one fix ends the request (otherwise a fix every interval until stopped). */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    /** Whether each fix carries its address (looked up with Android's Geocoder). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation || onceLocationLatest;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    /**
     * The interval always stays at 2000 ms in this stub, which has no setter for it, whereas the
     * SDK's option lets setInterval change the time between repeated fixes.
     */
    long getInterval() {
        return interval;
    }
}
