/*
 * Stand-in for the AMap search SDK (com.amap.api:search). On a phone, reverse geocoding asks AMap's
 * server, with a key the project has not. This plain stand-in hands the request on to Android's
 * Geocoder (under Robolectric, a test gives its answers) on a worker thread and reports on the main
 * thread, as the SDK does. Nothing goes over the network from here.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the address of a point.
 */
public class GeocodeSearch {

    /** Coordinate systems of a query: AMap's (GCJ-02) and raw GPS (WGS-84). */
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** The SDK's result code for no geocoding service; success is AMapException.CODE_AMAP_SUCCESS. */
    public static final int CODE_SERVICE_FAILED = 1902;

    /** Told of the answers, on the main thread. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the address of the query's point; the listener gets a result whose address is ""
     * when none is known, and the code {@link #CODE_SERVICE_FAILED} when the device's geocoder
     * failed.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "";
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    if (!Geocoder.isPresent()) {
                        throw new IOException("no geocoder on this device");
                    }
                    // The query's radius and coordinate system are not passed on in this stub,
                    // while the SDK's service searches within that radius and reads the point in
                    // the named system.
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        address = format(found.get(0));
                    }
                } catch (IOException | IllegalArgumentException e) {
                    code = CODE_SERVICE_FAILED;
                }
                final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onRegeocodeSearched(result, rCode);
                        }
                    }
                });
            }
        }, "GeocodeSearch").start();
    }

    /** The address lines joined, or else its parts from the province down. */
    private static String format(Address a) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            out.append(a.getAddressLine(i));
        }
        if (out.length() == 0) {
            for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                    a.getThoroughfare(), a.getSubThoroughfare(), a.getFeatureName()}) {
                if (part != null) {
                    out.append(part);
                }
            }
        }
        return out.toString();
    }
}
