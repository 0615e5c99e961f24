/*
 * Checks Chinese phone numbers against two precompiled regular expressions and joins string lists
 * with commas. All methods are static, and null input gives false or an empty string.
 */
package com.youcheng.publiclibrary.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks and joins on strings entered in forms.
 */
public class StringUtils {

    /**
     * Mainland China mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Mainland China landline: optional area code (0 and 2-3 digits, dash optional), 7-8 digits,
     * optional dash-separated extension.
     */
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");

    private StringUtils() {
    }

    /**
     * Whether {@code phone} is a mainland China mobile number.
     */
    public static boolean isPhone(String phone) {
        // matches requires the whole string to fit the pattern, so spaces or a leading "+86" fail.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Whether {@code phone} is a mobile number or a landline number.
     */
    public static boolean isTelephone(String phone) {
        return isPhone(phone) || (phone != null && LANDLINE.matcher(phone).matches());
    }

    /**
     * Joins the items with commas, e.g. uploaded image URLs; an empty or null list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                // A comma goes before every item except the first, so ["a", "b"] gives "a,b". A
                // null item is written as "null".
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }
}
