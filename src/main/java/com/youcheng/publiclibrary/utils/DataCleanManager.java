/*
 * Measures and empties the app's two cache folders. getTotalCacheSize adds up both folders through
 * the recursive getFolderSize and passes the byte count to getFormatSize. clearAllCache empties
 * both through the recursive deleteContents. A null folder counts as 0 bytes and is skipped when
 * clearing.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders (internal and external cache).
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Total size of the internal and external cache folders, e.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the internal and external cache folders; the folders stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Bytes in all files below {@code file}; 0 for null or a missing file.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be read, so such a folder adds nothing
        // instead of throwing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first, because File.delete removes a directory only when it
                // is empty.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Formats a byte count with two decimals in the largest unit of KB, MB, GB, TB; under 1 KB
     * gives "0K".
     */
    private static String getFormatSize(long bytes) {
        double kiloByte = bytes / 1024.0;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // The loop divides by 1024 until the value drops under 1024 or the unit reaches TB. For
        // example, 1,310,720 bytes is 1280 KB, and one step gives 1.25, so the result is "1.25MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) takes the exact binary value, and HALF_UP then rounds it to two
        // decimals.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
