/*
 * Stand-in for haibin CalendarView 3.x (com.haibin:calendarview, which no registry serves): a month
 * calendar. It lays out the real month, Sunday first, six weeks with the days of the months
 * around it, under a bar of weekday names; the month view class comes from the layout attribute
 * app:month_view (a MonthView subclass). Marks are set with setSchemeDate; a tap on a day selects
 * it; scrollToPre/scrollToNext change the month. As in the library, setting a month listener
 * tells it of the month shown. setRange bounds the days that can be selected (a tap on another day
 * is told as out of range); setSelectSingleMode leaves no day selected until one is tapped. Only
 * the month view is shown: there is no week view to switch to (see {@link CalendarLayout}).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * The calendar: a weekday bar and the month view of the month shown.
 */
public class CalendarView extends FrameLayout {

    /** Told when the month shown changes (month 1-12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told of a selected day; isClick is true for a tap. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told when the calendar switches between its month view and its week view. */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private final Calendar selected = new Calendar();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnViewChangeListener viewChangeListener;
    /** The days that can be selected, as yyyyMMdd numbers, both included. */
    private int minDay = 19000101;
    private int maxDay = 20991231;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected.setYear(curYear);
        selected.setMonth(curMonth);
        selected.setDay(curDay);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = java.util.Calendar.SUNDAY; i <= java.util.Calendar.SATURDAY; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[i]);
            weekBar.addView(name, new LinearLayout.LayoutParams(0, dp(40), 1));
        }
        content.addView(weekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = createMonthView(context, monthViewClass(context, attrs));
        monthView.attach(this);
        content.addView(monthView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setMonth(shownYear, shownMonth);
    }

    /** The attribute month_view of the app's resources (attr "month_view", a class name). */
    private static String monthViewClass(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return array.getString(0);
        } finally {
            array.recycle();
        }
    }

    private static MonthView createMonthView(Context context, String className) {
        if (TextUtils.isEmpty(className)) {
            return new MonthView.Default(context);
        }
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("month_view " + className + " is not a MonthView", e);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Sets the listener and, once the view is ready, tells it of the month shown. */
    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (monthChangeListener != null) {
                        monthChangeListener.onMonthChange(shownYear, shownMonth);
                    }
                }
            });
        }
    }

    /**
     * Unlike the library, which on setting this listener reports the day already selected with
     * isClick false, this stub reports nothing until a tap.
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    /** Kept for a switch between month and week view, which this stand-in does not make. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /** Only the days from the first date to the second (months 1-12), both included, can be selected. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minDay = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxDay = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        monthView.invalidate();
    }

    /** Single selection: no day is selected until one is tapped. */
    public void setSelectSingleMode() {
        selected.setYear(0);
        selected.setMonth(0);
        selected.setDay(0);
        monthView.invalidate();
    }

    /** Whether a day can be selected (within the range). */
    boolean isInRange(Calendar day) {
        int value = day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
        return value >= minDay && value <= maxDay;
    }

    /** Replaces the marks: the map's keys are the days' {@link Calendar#toString()}. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        monthView.invalidate();
    }

    /**
     * Moves one month back with no animation and no lower bound. The library pages a month pager
     * whose pages end at the range given to setRange.
     */
    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /**
     * Moves one month forward with no animation and no upper bound. In the library, the months
     * past the range set by setRange have no pages to scroll to.
     */
    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        monthView.setMonth(year, month);
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /** The mark of a day, or null. */
    Calendar schemeOf(Calendar day) {
        return schemes.get(day.toString());
    }

    boolean isSelected(Calendar day) {
        return selected.sameDay(day);
    }

    /**
     * A tap on a day: selects it, shows its month if it is a day of the month before or after; a
     * day out of the range is only told to the listener.
     */
    void onDayClick(Calendar day) {
        if (!isInRange(day)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected.setYear(day.getYear());
        selected.setMonth(day.getMonth());
        selected.setDay(day.getDay());
        if (!day.isCurrentMonth()) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            monthView.invalidate();
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, true);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
