package com.jalnezo.medical.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.R;

/**
 * The app's confirmation dialog: a title, an optional content text and a negative and a positive
 * button (or only the positive one, see setSingleButton). Each button does what its listener says;
 * a button without a listener does nothing, so callers dismiss the dialog in their listeners.
 */
public class CustomDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvNegative;
    private TextView tvPositive;
    private View vButtonLine;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvNegative = view.findViewById(R.id.tv_negative);
        tvPositive = view.findViewById(R.id.tv_positive);
        vButtonLine = view.findViewById(R.id.v_button_line);
        super.setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The content line is shown only when there is a text.
     */
    public void setContent(String content) {
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    public void setNegativeTitle(String title) {
        tvNegative.setText(title);
    }

    public void setPositiveTitle(String title) {
        tvPositive.setText(title);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        tvNegative.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        tvPositive.setOnClickListener(listener);
    }

    /**
     * With a single button only the positive one is shown.
     */
    public void setSingleButton(boolean single) {
        tvNegative.setVisibility(single ? View.GONE : View.VISIBLE);
        vButtonLine.setVisibility(single ? View.GONE : View.VISIBLE);
    }
}
