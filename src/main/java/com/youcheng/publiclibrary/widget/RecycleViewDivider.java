/*
 * Reserves and paints a fixed-thickness, solid divider after every child of a RecyclerView.
 * getItemOffsets adds the thickness to each item's bottom or right side so the layout leaves a
 * gap. onDraw then fills that gap for each attached child, beneath the items themselves. The two
 * methods must agree on orientation and thickness, which are both fixed in the constructor.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid-colour divider after every item of a list: below each item for
 * {@link LinearLayoutManager#VERTICAL}, right of each item for
 * {@link LinearLayoutManager#HORIZONTAL}.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation   {@link LinearLayoutManager#VERTICAL} or
     *                      {@link LinearLayoutManager#HORIZONTAL}
     * @param dividerHeight divider thickness in pixels
     * @param dividerColor  divider colour (ARGB)
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Rejected up front, so the other methods can treat anything that is not VERTICAL as
        // HORIZONTAL.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL: " + orientation);
        }
        this.mOrientation = orientation;
        this.mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is painted for a thickness of 0 or less.
        if (mDividerHeight <= 0) {
            return;
        }
        // Only the children attached at this moment are painted, so off-screen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The gap begins after the item's bottom margin, and translationY keeps the
                // divider with a moving item. Example: bottom 200, margin 8, no translation: the
                // divider runs from 208 down to 208 plus the thickness.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the child's width plus its side margins.
                c.drawRect(child.getLeft() - params.leftMargin, top,
                        child.getRight() + params.rightMargin, top + mDividerHeight, mPaint);
            } else {
                // The same rule across: the divider starts after the right margin and follows
                // translationX.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, child.getTop() - params.topMargin,
                        left + mDividerHeight, child.getBottom() + params.bottomMargin, mPaint);
            }
        }
    }
}
