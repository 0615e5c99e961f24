/*
 * Stand-in for PhotoPicker (com.lidong.photopicker; no registry serves it): see
 * PhotoPickerActivity.
 */
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

/**
 * Opens the photo picker; started for a result, it answers with the chosen paths under
 * "select_result".
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setSelectModel(SelectModel selectModel) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, selectModel);
    }

    /** Whether the first tile takes a photo with the camera. */
    public void setShowCarema(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    /** How many photos may be chosen at most. */
    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, total);
    }
}
