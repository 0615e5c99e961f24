/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by any registry in that
 * package): up to three linked wheels of options (the second lists the items of the first's
 * choice, the third those of the first two), shown as a bottom sheet; confirm hands the chosen
 * rows to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mOption1;
    private int mOption2;
    private int mOption3;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    /**
     * This stub ignores contentTextSize and lineSpacingMultiplier, so its NumberPicker wheels keep
     * the platform's look; in Android-PickerView they set the wheels' text size and row spacing.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int contentTextSize,
                             float lineSpacingMultiplier, int titleBgColor) {
        super(context, titleBgColor);
        mListener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mOption1 = mOption2 = mOption3 = 0;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
    }

    @Override
    protected View createWheels() {
        LinearLayout wheels = new LinearLayout(mContext);
        mWheel1 = wheel(wheels);
        mWheel2 = wheel(wheels);
        mWheel3 = wheel(wheels);
        fill(mWheel1, mOptions1, mOption1);
        fillLevel2(mOption2, mOption3);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel2(0, 0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLevel3(0);
            }
        });
        return wheels;
    }

    @Override
    protected void onConfirm(View confirm) {
        if (mListener != null) {
            mListener.onOptionsSelect(value(mWheel1), value(mWheel2), value(mWheel3), confirm);
        }
    }

    private void fillLevel2(int option2, int option3) {
        int o1 = value(mWheel1);
        fill(mWheel2, mOptions2 != null && o1 < mOptions2.size() ? mOptions2.get(o1) : null, option2);
        fillLevel3(option3);
    }

    private void fillLevel3(int option3) {
        int o1 = value(mWheel1);
        int o2 = value(mWheel2);
        List<T> items = null;
        if (mOptions3 != null && o1 < mOptions3.size() && o2 < mOptions3.get(o1).size()) {
            items = mOptions3.get(o1).get(o2);
        }
        fill(mWheel3, items, option3);
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Puts the items on a wheel (hidden when there are none) with the given row chosen. */
    private void fill(NumberPicker wheel, List<T> items, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }

    private static int value(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }
}
