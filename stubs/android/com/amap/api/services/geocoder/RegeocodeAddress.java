/*
 * Stand-in for the AMap search SDK (com.amap.api:search): the address found for a point.
 */
package com.amap.api.services.geocoder;

/**
 * The formatted address of a point ("" when none was found).
 */
public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
