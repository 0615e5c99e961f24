/*
 * Stand-in for the AMap location SDK (com.amap.api:location): one fix, as the stand-in's client
 * builds it from an android.location.Location and, when asked, the Geocoder's address of it.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

/**
 * A position with its address fields, or a failed attempt ({@link #getErrorCode()} not 0).
 */
public class AMapLocation extends Location {

    /** The SDK's error codes that the stand-in gives. */
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private int errorCode = LOCATION_SUCCESS;
    private String locationDetail = "";
    private String address = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String street = "";
    private String floor;

    AMapLocation(Location fix) {
        super(fix);
    }

    /** A failed attempt: no position, the SDK's error code and its explanation. */
    AMapLocation(String provider, int errorCode, String locationDetail) {
        super(provider);
        this.errorCode = errorCode;
        this.locationDetail = locationDetail;
    }

    /** Fills the address fields from a Geocoder answer (null: none found). */
    void setAddress(Address a) {
        if (a == null) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            lines.append(a.getAddressLine(i));
        }
        address = lines.toString();
        province = nonNull(a.getAdminArea());
        city = nonNull(a.getLocality());
        district = nonNull(a.getSubLocality());
        street = nonNull(a.getThoroughfare());
        // The city code here takes the Geocoder's postal code, whereas the SDK's getCityCode gives
        // the city's telephone area code, such as 010 for Beijing.
        cityCode = nonNull(a.getPostalCode());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getFloor() {
        return floor;
    }
}
