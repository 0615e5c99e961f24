/*
 * Builds a full-width sheet anchored to the bottom of the screen, with three text buttons, and
 * shows it from the constructor. Callers attach click listeners afterwards through the three
 * setters. Because the dialog is already visible by then, a tap that comes before a listener is
 * set does nothing, and no button closes the dialog unless its listener does.
 */
package com.jalnezo.medical.utils.avatar;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jalnezo.medical.R;

/**
 * Sheet at the bottom of the screen for changing the avatar: take a photo (positive button),
 * choose from the album (neutral button) or cancel (negative button). It shows itself when it is
 * created; each button does what its listener says.
 */
public class EditAvatarDialog extends Dialog {
    private TextView tvTakePhoto;
    private TextView tvChooseFromAlbum;
    private TextView tvCancel;

    public EditAvatarDialog(Activity activity) {
        // The theme supplies the sheet's look; its size and position are set on the window below.
        super(activity, R.style.EditAvatarDialogTheme);
        // The layout is inflated without a parent, so the window layout set below decides the
        // sheet's width.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_avatar, null);
        tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        tvChooseFromAlbum = view.findViewById(R.id.tv_choose_from_album);
        tvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);
        Window window = getWindow();
        // getWindow can return null, so gravity and size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Because the dialog is shown here, callers do not call show() themselves.
        show();
    }

    /**
     * 拍照
     */
    public void setPositiveButton(View.OnClickListener listener) {
        tvTakePhoto.setOnClickListener(listener);
    }

    /**
     * 从相册选择
     */
    public void setNeutralButton(View.OnClickListener listener) {
        tvChooseFromAlbum.setOnClickListener(listener);
    }

    /**
     * 取消
     */
    public void setNegativeButton(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
