/*
 * Gives every grid cell left and right offsets from its column, so all gaps are equal and each
 * cell loses about the same width. Top and bottom offsets depend on the row. The column is the
 * adapter position modulo the fixed span count passed in.
 */
package com.youcheng.publiclibrary.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps between the cells of a grid with a fixed column count, so all columns keep the same
 * width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    /**
     * @param spanCount   number of columns
     * @param spacing     gap in pixels
     * @param includeEdge whether the outer edges of the grid get the gap too
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view with no adapter position leaves outRect unchanged.
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spacing 8 and 4 columns, the left/right pairs are 8/2, 6/4, 4/6 and 2/8.
            // Neighbouring offsets add up to 8, and every cell loses 10.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
