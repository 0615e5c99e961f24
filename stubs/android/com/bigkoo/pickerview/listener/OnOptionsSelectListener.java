/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by any registry in that
 * package): see view/OptionsPickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen row of each wheel (0 for a wheel not in use) when the choice is confirmed.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
