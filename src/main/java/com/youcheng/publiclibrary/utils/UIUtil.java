/*
 * Keeps one application-wide Context in a static field that init sets and getContext reads. The
 * other helpers, for dp conversion, the clipboard and the soft keyboard, use the context the
 * caller passes.
 */
package com.youcheng.publiclibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Application context holder and small view helpers.
 */
public class UIUtil {

    private static Context sAppContext;

    private UIUtil() {
    }

    /**
     * Stores the application context; the Application calls this first thing in onCreate.
     */
    public static void init(Context appContext) {
        // Storing the application context keeps an Activity passed here from being held by the
        // static field. The passed context is stored only when it has no application context.
        Context applicationContext = appContext.getApplicationContext();
        sAppContext = applicationContext != null ? applicationContext : appContext;
    }

    /**
     * The application context given to {@link #init(Context)}, or null before it.
     */
    public static Context getContext() {
        return sAppContext;
    }

    /**
     * Converts dp to pixels at the density of {@code context}, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values; for example, 6 dp at density 2.75 is
        // 16.5, which gives 17 px.
        return (int) (dpValue * density + 0.5);
    }

    /**
     * Puts {@code text} on the system clipboard as plain text.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Focuses {@code editText} and opens the soft keyboard for it.
     */
    public static void showSoftInput(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not coming directly from the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
