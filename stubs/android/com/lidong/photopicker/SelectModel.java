/*
 * Stand-in for PhotoPicker (com.lidong.photopicker; no registry serves it): the photo picker and
 * preview screens the app opens to attach pictures, written from what the app calls. See
 * PhotoPickerActivity and PhotoPreviewActivity.
 */
package com.lidong.photopicker;

/**
 * How the picker lets the user choose: MULTI, several photos up to the intent's maximum.
 */
public enum SelectModel {
    MULTI
}
