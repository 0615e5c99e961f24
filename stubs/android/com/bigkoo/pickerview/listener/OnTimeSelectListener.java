/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by any registry in that
 * package): see view/TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen date when the choice is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
