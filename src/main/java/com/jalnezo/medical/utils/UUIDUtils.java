/*
 * Provides a device identifier string that stays the same across calls and launches. The first
 * call reads it from private preferences. If nothing is stored, it derives a name-based UUID from
 * the Android ID, otherwise from the telephony device ID, otherwise a random UUID, and writes the
 * result back. The value is cached in a static field and always returned in upper case.
 */
package com.jalnezo.medical.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.common.SplashActivity;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class UUIDUtils {
    /**
     * Holds the lowercase UUID text; getUUID upper-cases it on every return, so the stored and
     * returned forms differ only in case.
     */
    private static String uuid;//本类的变量
    private static final String PREFS_FILE = "gank_device_id.xml";//文件名
    private static final String PREFS_DEVICE_ID = "gank_device_id"; //uuID的key

    public static String getUUID() {
        // Checked both outside and inside the lock, so once the value is cached, later calls
        // return without locking.
        if (uuid == null) {
            synchronized (SplashActivity.class) {
                if (uuid == null) {
                    SharedPreferences prefs = MedicalApplication.getContext().getSharedPreferences(
                            PREFS_FILE, Context.MODE_PRIVATE);

                    String id = prefs.getString(PREFS_DEVICE_ID, null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the
                        // prefs file
                        uuid = id;

                    } else {

                        final String androidId = Settings.Secure.getString(MedicalApplication.getContext()
                                .getContentResolver(), Settings.Secure.ANDROID_ID);

                        // Use the Android ID unless it's broken, in which case
                        // fallback on deviceId,
                        // unless it's not available, then fallback on a random
                        // number which we store
                        // to a prefs file
                        try {
                            // One specific Android ID value is treated like a missing one and
                            // falls through to the device ID.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes is deterministic, so the same Android ID
                                // always yields the same UUID, even after the preferences are
                                // cleared.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                            } else {
                                TelephonyManager tm = (TelephonyManager) MedicalApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                                final String deviceId = tm.getDeviceId();

                                if (deviceId != null) {
                                    uuid = UUID.nameUUIDFromBytes(deviceId
                                            .getBytes("utf8")).toString();
                                } else {
                                    // Only this random branch relies on the stored copy to stay
                                    // the same across launches.
                                    uuid = UUID.randomUUID().toString();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file
                        prefs.edit()
                                .putString(PREFS_DEVICE_ID, uuid)
                                .commit();
                    }
                }
            }
        }

        return uuid.toUpperCase();
    }
}
