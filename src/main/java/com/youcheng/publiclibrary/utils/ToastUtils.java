/*
 * Builds a short Toast and, when an icon id is given, finds the toast's text view and places the
 * drawable before the text, with 6 dp padding from UIUtil.dip2px.
 */
package com.youcheng.publiclibrary.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts, optionally with an icon before the text.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows {@code msg} as a short toast.
     */
    public static void showToast(Context context, String msg) {
        showToast(context, msg, 0);
    }

    /**
     * Shows {@code msg} as a short toast with the drawable {@code iconRes} left of the text; 0
     * means no icon. The icon is left out where the toast has no text view of its own (text
     * toasts of apps targeting Android 11 and later).
     */
    public static void showToast(Context context, String msg, int iconRes) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (iconRes != 0) {
            // The toast's view may itself be the TextView, or a container that holds one with the
            // id android.R.id.message, so both cases are tried.
            View view = toast.getView();
            TextView textView = null;
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else if (view != null) {
                textView = view.findViewById(android.R.id.message);
            }
            if (textView != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                textView.setCompoundDrawablePadding(UIUtil.dip2px(context, 6));
            }
        }
        toast.show();
    }
}
