/*
 * Switches the app's locale from a stored language code. getLocaleByLanguage maps a code to a
 * Locale and falls back to Chinese for any code not listed in mAllLanguages. The public change
 * methods apply the result to the process default and to a context's resource configuration, using
 * the LocaleList API on Android N and above.
 */
package com.jalnezo.medical.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.RequiresApi;

import java.util.HashMap;
import java.util.Locale;

public class AppLanguageUtils {

    /**
     * Only the keys are consulted, as the list of supported codes; the Locale values stored here
     * are never read by this class.
     */
    public static HashMap<String, Locale> mAllLanguages = new HashMap<String, Locale>(8) {
        {
            put("en", Locale.ENGLISH);
            put("zh", Locale.SIMPLIFIED_CHINESE);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void changeAppLanguage(Context context, String langauge) {

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale mLocale = getLocaleByLanguage(langauge);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(mLocale);
            // Sets the process-wide default locale list as well as the resources' configuration,
            // so Locale.getDefault() changes too.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } else {
            Locale.setDefault(mLocale);
            configuration.setLocale(mLocale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    private static boolean isSupportLanguage(String tag) {
        return mAllLanguages.containsKey(tag);
    }

    public static Locale getLocaleByLanguage(String language) {
        // A listed code builds a fresh language-only Locale, e.g. "en" gives new Locale("en"). A
        // code not in the map, such as "fr" or null, falls through to Locale.CHINESE.
        if (isSupportLanguage(language)) {
            return new Locale(language);
        } else {
            return Locale.CHINESE;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            // On N and above the new locale is applied through a new context, so callers must use
            // the returned context rather than the one passed in. Below N the passed context's
            // resources are updated, and that same context is returned.
            context = context.createConfigurationContext(configuration);

        } else {
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfiguration(Context context, String language) {
        Resources resources = context.getResources();

        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static void updateConfiguration(Context context, String language) {
        Resources resources = context.getResources();

        // Builds the Locale directly from the code, skipping the getLocaleByLanguage check and its
        // Chinese fallback.
        Locale locale = new Locale(language);
        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
