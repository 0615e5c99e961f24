/*
 * Reserves divider space around each grid cell in getItemOffsets and paints that space in onDraw.
 * The offsets use the same formulas as GridSpacingItemDecoration, with the column count read from
 * the layout manager on every call. onDraw fills the band between each child's decorated bounds
 * and its own edges. Column and first row are worked out from the adapter position, so every item
 * is assumed to span one column.
 */
package com.youcheng.publiclibrary.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured dividers of equal width between the cells of a grid; the column count is read from
 * the GridLayoutManager (1 for other layout managers).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final boolean mIncludeEdge;
    /**
     * The paint and the bounds rect are reused for every child and every frame.
     */
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /**
     * @param dividerWidth divider width in pixels
     * @param color        divider colour (ARGB)
     * @param includeEdge  whether the outer edges of the grid get a divider too
     */
    public GridDividerItemDecoration(int dividerWidth, int color, boolean includeEdge) {
        this.mDividerWidth = dividerWidth;
        this.mIncludeEdge = includeEdge;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Offsets are split so each cell gives up about the same width. With width 10 and 3
            // columns, left/right are 10/3, 7/6 and 4/10 for columns 0, 1 and 2. Neighbouring
            // offsets add up to 10, and both outer edges get 10.
            outRect.left = mDividerWidth - column * mDividerWidth / spanCount;
            outRect.right = (column + 1) * mDividerWidth / spanCount;
            if (position < spanCount) {
                outRect.top = mDividerWidth;
            }
            outRect.bottom = mDividerWidth;
        } else {
            outRect.left = column * mDividerWidth / spanCount;
            // Without edges the inner gaps still add up to the full width. With width 10 and 3
            // columns, left/right are 0/7, 3/4 and 6/0.
            outRect.right = mDividerWidth - (column + 1) * mDividerWidth / spanCount;
            if (position >= spanCount) {
                outRect.top = mDividerWidth;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Nothing is drawn when there is no layout manager to measure the children or when the
        // colour is fully transparent.
        if (layoutManager == null || Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        // Fills the space each cell's offsets add around it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, mBounds);
            // The translation is added so the dividers move with items during animations.
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int left = mBounds.left + dx;
            int top = mBounds.top + dy;
            int right = mBounds.right + dx;
            int bottom = mBounds.bottom + dy;
            int childLeft = child.getLeft() + dx;
            int childTop = child.getTop() + dy;
            int childRight = child.getRight() + dx;
            int childBottom = child.getBottom() + dy;
            c.drawRect(left, top, right, childTop, mPaint);
            c.drawRect(left, childBottom, right, bottom, mPaint);
            c.drawRect(left, childTop, childLeft, childBottom, mPaint);
            c.drawRect(childRight, childTop, right, childBottom, mPaint);
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }
}
