/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview; not served by any registry in that
 * package): a year-month-day picker within an optional range, shown as a bottom sheet; confirm
 * hands the chosen date (at the time of day of the date first shown) to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;
    private DatePicker mDatePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, int titleBgColor,
                          Calendar start, Calendar end, Calendar date) {
        super(context, titleBgColor);
        mListener = listener;
        mStart = start;
        mEnd = end;
        mDate = date != null ? (Calendar) date.clone() : Calendar.getInstance();
    }

    @Override
    protected View createWheels() {
        // Uses the platform's DatePicker with year, month and day only, whereas the library draws
        // its own wheel columns and can also offer hours, minutes and seconds.
        mDatePicker = new DatePicker(mContext);
        mDatePicker.setCalendarViewShown(false);
        if (mStart != null) {
            mDatePicker.setMinDate(mStart.getTimeInMillis());
        }
        if (mEnd != null) {
            mDatePicker.setMaxDate(mEnd.getTimeInMillis());
        }
        mDatePicker.updateDate(mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        return mDatePicker;
    }

    @Override
    protected void onConfirm(View confirm) {
        Calendar chosen = (Calendar) mDate.clone();
        chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mListener != null) {
            mListener.onTimeSelect(chosen.getTime(), confirm);
        }
    }
}
