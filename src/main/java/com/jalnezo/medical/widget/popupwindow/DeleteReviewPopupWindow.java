/*
 * Shows a small copy/delete menu built on razerdp's BasePopupWindow, with a transparent
 * background. Its views are looked up right after super(context), so the content from
 * onCreateContentView must already exist by then. The delete entry is visible only when isOwner is
 * true. Callers attach click handlers through setCopyButton and setDeleteButton, which must run
 * after construction.
 */
package com.jalnezo.medical.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.R;

import razerdp.basepopup.BasePopupWindow;

public class DeleteReviewPopupWindow extends BasePopupWindow {

    private TextView tvCopy,tvDelete;

    public DeleteReviewPopupWindow(Context context, boolean isOwner) {
        super(context);
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        if(isOwner) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        setBackground(R.color.transparent);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_delete_review);
    }

    public void setCopyButton(View.OnClickListener onClickListener) {
        tvCopy.setOnClickListener(onClickListener);
    }

    public void setDeleteButton(View.OnClickListener onClickListener) {
        tvDelete.setOnClickListener(onClickListener);
    }
}
