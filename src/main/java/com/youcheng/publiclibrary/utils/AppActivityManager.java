/*
 * A lazily created single instance holds every registered activity. Callers add and remove
 * activities, and the kill methods finish the matching ones and drop them from the list.
 */
package com.youcheng.publiclibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that a screen can close itself, another screen, or all of them.
 */
public class AppActivityManager {

    private static AppActivityManager instance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first occurrence only, so an activity added twice stays listed once.
        mActivities.remove(activity);
    }

    /**
     * Closes the activity.
     */
    public void killActivity(Activity activity) {
        mActivities.remove(activity);
        // Skips activities already finishing, so finish is not called twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Closes every open activity of the class.
     */
    public void killActivity(Class<?> cls) {
        // Iterates a copy because killActivity removes from mActivities, which would otherwise
        // throw ConcurrentModificationException; equals matches the exact class, not subclasses.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                killActivity(activity);
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            killActivity(activity);
        }
    }
}
