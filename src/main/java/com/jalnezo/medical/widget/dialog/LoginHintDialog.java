/*
 * Builds a dialog with the CustomDialog style that inflates a hint layout (dialog_login_hint by
 * default) and exposes its message text and two buttons, enter and change phone number, for
 * callers to fill in and wire up. The views are looked up once, in setCustomDialog. Any layout
 * passed in must therefore contain tv_content, bt_enter and bt_change_phone_number, or the
 * matching setters throw NullPointerException.
 */
package com.jalnezo.medical.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.medical.R;

public class LoginHintDialog extends Dialog {
    /**
     * Nothing in this class assigns this field. Until a caller sets it, getCustomView returns null
     * and setCustomtView does nothing.
     */
    public LinearLayout customLayout;
    private TextView tvContent;
    private Button btEnter;
    private Button btChangePhoneNumber;

    public LoginHintDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog(R.layout.dialog_login_hint);
    }

    public LoginHintDialog(@NonNull Context context, @LayoutRes int res) {
        super(context, R.style.CustomDialog);
        setCustomDialog(res);
    }

    private void setCustomDialog(@LayoutRes int res) {
        // The layout is inflated without a parent, so the root layout params in the XML are not
        // applied and the dialog window sizes the view instead.
        View mView = LayoutInflater.from(getContext()).inflate(res, null);

        tvContent = mView.findViewById(R.id.tv_content);
        btEnter = mView.findViewById(R.id.bt_enter);
        btChangePhoneNumber = mView.findViewById(R.id.bt_change_phone_number);

        super.setContentView(mView);
        setCanceledOnTouchOutside(false);
    }

    public String getContent() {
        return tvContent.getText().toString();
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContent(@StringRes int res) {
        tvContent.setText(res);
    }


    public View getCustomView() {
        return customLayout;
    }

    public void setCustomtView(View view) {
        if (customLayout != null) {
            customLayout.removeAllViews();
            customLayout.addView(view);
        }
    }

    public void setOnEnterListener(View.OnClickListener listener) {
        btEnter.setOnClickListener(listener);
    }

    public void setOnChangePhoneNumberListener(View.OnClickListener listener) {
        btChangePhoneNumber.setOnClickListener(listener);
    }
}
