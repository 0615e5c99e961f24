/*
 * Gathers the permission arrays the app requests at runtime, plus helpers that start the phone,
 * messaging and settings apps. The helpers start activities directly and leave any permission
 * check to the caller.
 */
package com.youcheng.publiclibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Runtime permission groups the app asks for, and the actions that need them.
 */
public class AppPermissionUtils {

    /**
     * Taking photos and saving them (avatar, attachments).
     */
    public static final String[] cameraAndWriteExternalStoragePermission = {
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera alone (QR code scanning).
     */
    public static final String[] cameraPermission = {Manifest.permission.CAMERA};
    /**
     * Precise and approximate location (sign-in, report locations).
     */
    public static final String[] locationPermission = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Placing phone calls directly.
     */
    public static final String[] callPhonePermission = {Manifest.permission.CALL_PHONE};
    /**
     * Sending text messages.
     */
    public static final String[] sendSMSPermission = {Manifest.permission.SEND_SMS};

    private AppPermissionUtils() {
    }

    /**
     * Calls {@code phoneNumber} at once; needs {@link #callPhonePermission}.
     */
    public static void callPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // Needed because the context may not be an Activity, and starting an activity from any
        // other context without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws SecurityException when CALL_PHONE has not been granted.
        context.startActivity(intent);
    }

    /**
     * Opens the messaging app with a new message to {@code phoneNumber}.
     */
    public static void sendSMS(Context context, String phoneNumber) {
        // SENDTO with the smsto scheme targets only messaging apps and sends nothing by itself, so
        // it needs no SEND_SMS permission.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The system settings screen of this app, where the user can grant refused permissions.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package:<name> URI, the form this settings action expects in order to open the
        // page for this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
