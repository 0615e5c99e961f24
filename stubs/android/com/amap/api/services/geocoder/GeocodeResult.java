/*
 * Stand-in for the AMap search SDK (com.amap.api:search): the answer to a forward geocoding
 * request, which the stand-in's GeocodeSearch does not make (the code asks only for addresses of
 * points); it exists for OnGeocodeSearchListener's signature.
 */
package com.amap.api.services.geocoder;

/**
 * Positions found for an address.
 */
public class GeocodeResult {
}
