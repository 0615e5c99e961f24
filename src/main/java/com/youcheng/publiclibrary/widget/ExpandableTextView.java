/*
 * Switches a TextView between a line-limited, end-ellipsized form and an unlimited one. init fixes
 * the collapsed line count once from getMaxLines. It then installs a click listener that flips
 * mExpanded and reapplies both settings.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows a few lines with an ellipsis and the whole text after a tap; a second tap
 * collapses it again. The collapsed line count is android:maxLines, or 3 when not set.
 */
public class ExpandableTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private int mCollapsedLines;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int maxLines = getMaxLines();
        // Only a positive, finite limit is kept as the collapsed count; anything else falls back
        // to 3. The count is read only once, so a later setMaxLines is undone by the next tap.
        mCollapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        applyState();
        // Setting a click listener also makes the view clickable.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                applyState();
            }
        });
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mCollapsedLines);
        setEllipsize(mExpanded ? null : TextUtils.TruncateAt.END);
    }
}
