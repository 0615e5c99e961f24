package com.jalnezo.medical.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jalnezo.medical.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class InternshipStatisticsMonthView extends MonthView {

    private int mRadius;

    public InternshipStatisticsMonthView(Context context) {
        super(context);
        // BlurMaskFilter has effect only on a software layer, so hardware acceleration is turned
        // off for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);//软件绘制，使BlurMaskFilter生效
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(24F, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * 此方法在巨大的循环中，建议不要new
     */
    @Override
    protected void onPreviewHook() {
        // Integer division runs first. For an 87x100 cell, 87/5 = 17 and 17*2 = 34, not 34.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /**
     *
     * @param canvas     canvas
     * @param calendar   日历的日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @return 是否绘制scheme，统一返回true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returning true lets the library still draw the scheme for the selected day.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }


    /**
     * 绘制标记的事件，绘制实心圆背景
     *
     * @param canvas
     * @param calendar 日历
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * @param canvas     canvas
     * @param calendar   日历
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean hasScheme) {
        float baseLine =  mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            // A scheme of "0" keeps a selected day's text gray; any other scheme turns it white.
            // A day with no scheme is treated like any other non-"0" scheme.
            if (!"0".equals(calendar.getScheme())) {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.white));
            }else {
                mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.gray_44));
            }
            // Today and other-month days keep their own paints whatever the scheme is.
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Resets the shared scheme paint to gray, although this branch draws with the
            // current-month, current-day or other-month paints.
            mSchemeTextPaint.setColor(ContextCompat.getColor(getContext(),R.color.gray_44));
            canvas.drawText(String.valueOf(calendar.getDay()), cx,
                    baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
