/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): process helper.
 */
package io.rong.imkit.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Process information.
 */
public class SystemUtils {

    /**
     * The name of the process this code runs in: the running-process entry with this pid, else
     * the application's declared process name (the package name unless the manifest sets one).
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        String name = context.getApplicationInfo().processName;
        return name != null ? name : context.getPackageName();
    }
}
