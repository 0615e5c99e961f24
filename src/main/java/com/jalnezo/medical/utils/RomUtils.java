/*
 * Sorts the device into one of seven named ROM families from its manufacturer, brand and display
 * strings, and maps those names to small integer codes. getName does the sorting and getRom turns
 * its result into a code. Any name outside the seven, including the upper-cased maker fallback,
 * maps to 0.
 */
package com.jalnezo.medical.utils;

import android.os.Build;

import java.util.Locale;

/**
 * 手机厂商ROM
 * <p>
 * Names the phone maker's ROM from android.os.Build, and gives the number sent with every request
 * as the "brand" parameter (see MyAppClient).
 */
public class RomUtils {

    /**
     * These constants are both the names getName returns and the switch labels in getRom, so a
     * change to one value changes what the other matches.
     */
    private static final String ROM_MIUI = "MIUI";
    private static final String ROM_EMUI = "EMUI";
    private static final String ROM_FLYME = "FLYME";
    private static final String ROM_OPPO = "OPPO";
    private static final String ROM_VIVO = "VIVO";
    private static final String ROM_SMARTISAN = "SMARTISAN";
    private static final String ROM_QIKU = "QIKU";

    /**
     * The ROM name: MIUI, EMUI, FLYME, OPPO, VIVO, SMARTISAN or QIKU for those makers, otherwise
     * the maker's name in upper case ("UNKNOWN" if the build does not say).
     */
    public static String getName() {
        // Upper-casing with Locale.ROOT keeps contains() independent of the device locale. Null
        // build fields become empty strings, so the checks never see null.
        String manufacturer = upper(Build.MANUFACTURER);
        String brand = upper(Build.BRAND);
        // The checks run in order and the first hit wins, so a device that matches two tests gets
        // the earlier name.
        if (manufacturer.contains("XIAOMI") || brand.contains("REDMI")) {
            return ROM_MIUI;
        } else if (manufacturer.contains("HUAWEI") || brand.contains("HONOR")) {
            return ROM_EMUI;
        } else if (manufacturer.contains("MEIZU") || upper(Build.DISPLAY).contains(ROM_FLYME)) {
            return ROM_FLYME;
        } else if (manufacturer.contains(ROM_OPPO) || brand.contains("REALME")) {
            return ROM_OPPO;
        } else if (manufacturer.contains(ROM_VIVO)) {
            return ROM_VIVO;
        } else if (manufacturer.contains(ROM_SMARTISAN)) {
            return ROM_SMARTISAN;
        } else if (manufacturer.contains("360") || manufacturer.contains(ROM_QIKU)) {
            return ROM_QIKU;
        }
        // Example: a manufacturer "Samsung" matches no test, so "SAMSUNG" is returned, and getRom
        // maps it to 0.
        return manufacturer.isEmpty() ? "UNKNOWN" : manufacturer;
    }

    /**
     * The code of a ROM name from getName: 1 MIUI, 2 EMUI, 3 FLYME, 4 OPPO, 5 VIVO, 6 SMARTISAN,
     * 7 QIKU, 0 any other.
     */
    public static int getRom(String name) {
        // A switch on a null String throws NullPointerException, so null is answered here first.
        if (name == null) {
            return 0;
        }
        switch (name) {
            case ROM_MIUI:
                return 1;
            case ROM_EMUI:
                return 2;
            case ROM_FLYME:
                return 3;
            case ROM_OPPO:
                return 4;
            case ROM_VIVO:
                return 5;
            case ROM_SMARTISAN:
                return 6;
            case ROM_QIKU:
                return 7;
            default:
                return 0;
        }
    }

    private static String upper(String s) {
        return s == null ? "" : s.toUpperCase(Locale.ROOT);
    }
}
