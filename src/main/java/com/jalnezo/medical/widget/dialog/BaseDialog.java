/*
 * Shows a given layout in a dialog with a given theme, and keeps the dialog open when the user
 * taps outside it.
 */
package com.jalnezo.medical.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;

public class BaseDialog extends Dialog {

    private int res;

    public BaseDialog(Context context, @StyleRes int theme, @LayoutRes int res) {
        super(context, theme);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }

}
