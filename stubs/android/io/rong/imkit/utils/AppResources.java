/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): looks up, by
 * name, the kit's resource names that the app declares (ids such as rc_list, layouts such as
 * rc_fr_conversationlist), since the stand-in ships no resources of its own.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.view.View;

/**
 * Resource lookups in the app's package.
 */
public final class AppResources {

    private AppResources() {
    }

    /** The app's id resource of this name, or {@link View#NO_ID} when the app has none. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /** The app's layout resource of this name, or 0 when the app has none. */
    public static int layout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
