/*
 * Strokes a rounded rectangle around the view's edges in the current text colour, then lets
 * AppCompatTextView draw the text over it. The stroke is one dp wide and the corner radius is
 * three dp, both taken from the display density.
 */
package com.jalnezo.medical.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带圆角边框的标签
 * <p>
 * A small tag, such as a log's type on InternshipLogAdapter's rows: its text inside a rounded
 * outline drawn in the text colour.
 */
public class CustomTextView extends AppCompatTextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBorderRect = new RectF();

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp wide: its width in pixels equals the display density.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Sets the tag text; a null text shows an empty tag.
     */
    public void setmText(String text) {
        setText(text == null ? "" : text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width to
        // keep the whole line inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float radius = getResources().getDisplayMetrics().density * 3;
        mBorderRect.set(half, half, getWidth() - half, getHeight() - half);
        // The colour is read at every draw, so a new text colour recolours the border on the next
        // redraw.
        mBorderPaint.setColor(getCurrentTextColor());
        canvas.drawRoundRect(mBorderRect, radius, radius, mBorderPaint);
        // Calling super after the border puts the text on top of it.
        super.onDraw(canvas);
    }
}
