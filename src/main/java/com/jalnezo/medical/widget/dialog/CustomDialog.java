/*
 * Inflates one fixed layout, keeps its four views, and offers setters for their text, visibility,
 * gravity and click listeners. Setting a title or content also makes that view visible, so when a
 * setter is not called, the layout's own initial visibility decides whether the view shows. The
 * dialog cannot be closed by touching outside it.
 */
package com.jalnezo.medical.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnezo.medical.R;

/**
 * A confirmation dialog: a title and/or a content text over a negative and a positive button, or
 * the positive button alone. The title and the content show once they are set; the buttons do
 * nothing until their listeners are set (each listener dismisses the dialog itself).
 */
public class CustomDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private Button btNegative;
    private Button btPositive;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, null);
        tvTitle = mView.findViewById(R.id.tv_title);
        tvContent = mView.findViewById(R.id.tv_content);
        btNegative = mView.findViewById(R.id.bt_negative);
        btPositive = mView.findViewById(R.id.bt_positive);
        super.setContentView(mView);
        // Only outside touches are blocked; the behaviour of the back key is not changed here.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This overload takes a String, so calls with a String come here and fill the layout's title
     * view. Dialog's setTitle(CharSequence) still exists and sets the window title instead.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(content);
    }

    /**
     * The gravity of the content text, e.g. Gravity.CENTER.
     */
    public void setContentGravity(int gravity) {
        // This changes only how the text sits inside the content view, not where the view sits in
        // the layout.
        tvContent.setGravity(gravity);
    }

    public void setNegativeTitle(String title) {
        btNegative.setText(title);
    }

    public void setPositiveTitle(String title) {
        btPositive.setText(title);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btNegative.setOnClickListener(listener);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btPositive.setOnClickListener(listener);
    }

    /**
     * With true only the positive button shows.
     */
    public void setSingleButton(boolean single) {
        // GONE rather than INVISIBLE, so the hidden negative button takes no room in the layout.
        btNegative.setVisibility(single ? View.GONE : View.VISIBLE);
    }
}
