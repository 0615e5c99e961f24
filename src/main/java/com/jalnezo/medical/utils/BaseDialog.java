/*
 * Dialog that applies a theme and sets its layout at construction, so callers can use findViewById
 * right away; touches outside it never cancel it.
 */
package com.jalnezo.medical.utils;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int layoutRes;

    public BaseDialog(Context context,int themeResId,int layoutRes){
        super(context,themeResId);
        setContentView(layoutRes);
        this.layoutRes = layoutRes;
        setCanceledOnTouchOutside(false);
    }
}
