/*
 * Draws the slices as stroked arcs on one circle, so together they form a ring, and writes the
 * name centred inside. The setters only store values and none of them calls invalidate, so a
 * change appears at the next redraw that the caller or the system requests.
 */
package com.jalnezo.medical.widget.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each slice takes its share of the sum of the values, clockwise from the start
 * angle, and the name is written in the middle (also the view's content description).
 */
public class PieChart extends View {

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private List<PieData> mPieData = new ArrayList<>();
    private String mName = "";
    private int mStartAngle = 0;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        // 18 sp: scaledDensity follows the user's font-size setting.
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPieData(List<PieData> pieData) {
        // The list is kept by reference, not copied, so later changes to it appear on the next
        // draw.
        mPieData = pieData == null ? new ArrayList<PieData>() : pieData;
    }

    /**
     * The text in the middle of the ring.
     */
    public void setName(String name) {
        mName = name == null ? "" : name;
        setContentDescription(mName);
    }

    /**
     * Where the first slice starts, in degrees clockwise from three o'clock.
     */
    public void setStartAngle(int startAngle) {
        mStartAngle = startAngle;
    }

    public void setCenterTextColor(int color) {
        mTextPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chart is a square fitted into the padded area. When there is no room, nothing is
        // drawn, not even the name.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The ring is a sixth of the side, and the arc path runs through its middle, so the outer
        // edge touches the square. A side of 600 gives ring 100, radius 250 and an outer edge at
        // 300.
        float ring = size / 6;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - ring) / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mArcPaint.setStrokeWidth(ring);

        // Negative values count as zero, both in the sum and in their own sweep.
        float sum = 0;
        for (PieData data : mPieData) {
            sum += Math.max(0, data.getValue());
        }
        float angle = mStartAngle;
        // When every value is zero or negative, no slice is drawn, only the name.
        if (sum > 0) {
            for (PieData data : mPieData) {
                // Example: values 1, 1 and 2 sum to 4 and give sweeps of 90, 90 and 180 degrees.
                float sweep = Math.max(0, data.getValue()) / sum * 360;
                mArcPaint.setColor(data.getColor());
                canvas.drawArc(mOval, angle, sweep, false, mArcPaint);
                angle += sweep;
            }
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(mName, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }
}
