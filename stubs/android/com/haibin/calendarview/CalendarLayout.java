/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, which no registry serves): the
 * container of the calendar and the content below it. In the library a drag on the content shrinks
 * the month to the week of the selected day; this stand-in lays the calendar and the content out
 * one under the other and always shows the whole month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical layout of the calendar and the content below it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
