/*
 * The fields are static, so they read 0 and null until the application assigns them.
 */
package com.youcheng.publiclibrary.utils;

/**
 * The installed app's version, filled in by the application when it starts.
 */
public class AppConst {

    public static int VERSION_CODE;

    public static String VERSION_NAME;
}
