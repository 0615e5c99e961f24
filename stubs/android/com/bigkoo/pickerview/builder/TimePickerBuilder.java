/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by any registry in that
 * package): builds a TimePickerView (see there).
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private int mTitleBgColor = 0xFFF5F5F5;
    private Calendar mStart;
    private Calendar mEnd;
    private Calendar mDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Text size of the wheels, in sp; the platform date picker keeps its own. */
    public TimePickerBuilder setContentTextSize(int size) {
        return this;
    }

    /** Row spacing of the wheels; the platform date picker keeps its own. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Colour of the bar with the cancel and confirm buttons. */
    public TimePickerBuilder setTitleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    /** The earliest and latest dates that can be chosen; null for no bound. */
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    /** The date shown first. */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mTitleBgColor, mStart, mEnd, mDate);
    }
}
