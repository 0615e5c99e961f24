/*
 * Draws its text rotated 45 degrees counterclockwise about a pivot derived from its measured size,
 * by rotating the canvas before TextView draws.
 */
package com.jalnezo.medical.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜的TextView
 */

public class InclineTextView extends TextView {
    /**
     * The pivot is width/1.7 and height/8; for example, a 170×80 view rotates about (100, 10).
     */
    private float x_excursion = 1.7f;//用于自定义倾斜角度的X偏移系数
    private float y_excursion = 8;//用于自定义倾斜角度的Y偏移系数
    public InclineTextView(Context context) {
        super(context);

    }

    public InclineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public InclineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倾斜绘制的核心方法
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //倾斜45度，可以根据自己的需求来设置倾斜角度
        canvas.rotate(-45, getMeasuredWidth()/x_excursion, getMeasuredHeight()/y_excursion);

        // Must come after the rotation so that TextView draws its text into the rotated canvas.
        super.onDraw(canvas);
    }
}
