/*
 * Caps the list's measured height at a size read from the maxHeight layout attribute, and passes
 * the parent's height spec through unchanged when no positive cap is set.
 */
package com.jalnezo.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.jalnezo.medical.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Stays 0 when the view is built from code, because the one-argument constructor skips
     * initialize, or when the attribute is absent; any value of 0 or less turns the cap off.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight =
                ta.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST lets the list shrink to fit its items but never grow past the cap. For example,
        // a 300px cap under an exact 500px parent spec measures at most 300px.
        super.onMeasure(widthSpec, mMaxHeight > 0
                ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightSpec);
    }
}
