/*
 * Clears the unread count drawn on the app's launcher icon by two routes, since launchers keep
 * counts in different ways: cancelling the app's notifications and broadcasting a count of zero.
 */
package com.youcheng.publiclibrary.utils;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge (unread count) handling.
 */
public class BadgeUtils {

    /**
     * Broadcast understood by launchers that keep their own badge count (Samsung, LG, Sony and
     * others following the same protocol).
     */
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeUtils() {
    }

    /**
     * Clears the badge on the app icon: removes the app's notifications, from which Android 8+
     * and MIUI launchers count, and sets the count to 0 for broadcast-based launchers.
     *
     * @param iconRes the launcher icon; launchers that draw counts through a notification need it
     *                only to show a count, so clearing does not use it
     */
    public static void resetBadgeCount(Context context, int iconRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels every notification this app has posted, not only badge-related ones, so
            // clearing the badge also removes the app's entries from the notification shade.
            manager.cancelAll();
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent, as for an app without a launcher activity, there is no component
        // to name, so the broadcast is skipped.
        ComponentName launcher = launchIntent != null ? launchIntent.getComponent() : null;
        if (launcher != null) {
            Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
            intent.putExtra("badge_count", 0);
            // The package and class of the launcher activity tell the receiving launcher which
            // icon the count belongs to.
            intent.putExtra("badge_count_package_name", launcher.getPackageName());
            intent.putExtra("badge_count_class_name", launcher.getClassName());
            context.sendBroadcast(intent);
        }
    }
}
