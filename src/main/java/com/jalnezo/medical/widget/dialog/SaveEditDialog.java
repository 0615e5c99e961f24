/*
 * Builds a dialog with the CustomDialog style that asks whether to save edits, inflating
 * dialog_save_edit by default. It exposes a message text plus not-save and save buttons whose
 * titles and listeners callers set. The views are looked up once, at construction, so a custom
 * layout must contain tv_content, bt_not_save and bt_save.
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
import android.widget.TextView;

import com.jalnezo.medical.R;

public class SaveEditDialog extends Dialog{

    private TextView contentView;
    private Button btNotSave;
    private Button btSave;

    public SaveEditDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        setCustomDialog(R.layout.dialog_save_edit);
    }

    public SaveEditDialog(@NonNull Context context, @LayoutRes int res) {
        super(context, R.style.CustomDialog);
        setCustomDialog(res);
    }

    private void setCustomDialog(@LayoutRes int res) {
        View mView = LayoutInflater.from(getContext()).inflate(res, null);

        contentView = mView.findViewById(R.id.tv_content);
        btNotSave = mView.findViewById(R.id.bt_not_save);
        btSave = mView.findViewById(R.id.bt_save);

        super.setContentView(mView);
        setCanceledOnTouchOutside(false);
    }
    public String getContent() {
        return contentView.getText().toString();
    }
    public void setContent(String content) {
        // Forces the message to be visible, so a layout that hides tv_content by default only
        // shows it once text has been set.
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(content);
    }
    public void setContent(@StringRes int res) {
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(res);
    }
    public TextView getContentView() {
        return contentView;
    }
    /**
     * This only swaps the reference that getContent and setContent use; the new TextView is not
     * added to the dialog. Because the parameter type is TextView, this overload does not replace
     * Dialog's setContentView(View).
     */
    public void setContentView(TextView contentView) {
        this.contentView = contentView;
    }
    public void setLeftButtonTitle(String title) {
        btNotSave.setText(title);
    }
    public void setRightButtonTitle(String title) {
        btSave.setText(title);
    }
    public void setOnNotSaveListener(View.OnClickListener listener) {
        btNotSave.setOnClickListener(listener);
    }
    public void setOnSaveListener(View.OnClickListener listener) {
        btSave.setOnClickListener(listener);
    }
}
