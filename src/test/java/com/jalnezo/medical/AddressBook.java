/*
 * A Robolectric shadow that replaces Geocoder in tests. isPresent always reports a geocoder, and
 * getFromLocation always answers with one address whose first line is the static field here,
 * whatever coordinates and max are passed. standAt sets that field, grants both location
 * permissions and gives the shadowed LocationManager a GPS last-known location. held lets a test
 * delay the answer until it counts the latch down. Both fields are static, so a value set in one
 * test stays for the next unless it is reset.
 */
package com.jalnezo.medical;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder: the address of the place the test stands at. */
@Implements(Geocoder.class)
public class AddressBook {
    /**
     * Null until standAt sets it, and then the address line given for any coordinates.
     */
    static String here;
    /** While set and not counted down, the address is not answered yet. */
    static CountDownLatch held;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) throws InterruptedException {
        if (held != null) {
            // await blocks whichever thread calls the geocoder until the latch reaches zero.
            held.await();
        }
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, here);
        return Collections.singletonList(address);
    }

    /** Puts the device there, with the location permission granted. */
    static void standAt(double latitude, double longitude, String address) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time rather than left at 0.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        here = address;
    }
}
