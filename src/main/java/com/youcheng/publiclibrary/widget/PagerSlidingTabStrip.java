/*
 * Draws a horizontally scrolling row of TextView tabs, one per page of a ViewPager, and keeps it
 * in step with the pager. setViewPager registers mPageListener and builds the tabs from the
 * adapter. From then on, onPageScrolled stores the page and fraction, scrolls the strip and
 * redraws, while onPageSelected recolours the tabs. onDraw reads the stored page and fraction to
 * place an underline between two tabs, and every setter reapplies size, colour and padding to all
 * tabs through updateTabStyles. setViewPager must run before a tab is tapped, since the tab click
 * handlers call mPager.
 */
package com.youcheng.publiclibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tabs for a ViewPager, one per page titled by the adapter's getPageTitle. The
 * selected tab takes the selected text colour and is underlined in it; tapping a tab shows its
 * page. When the tabs are narrower than the strip they share the spare width.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Child index equals page index, which scrollToTab, onDraw and updateTabStyles all rely on.
     */
    private final LinearLayout mTabsContainer;
    /**
     * Its colour is set from mSelectedTextColor on every draw, so the underline follows
     * setSelectedTextColor.
     */
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setViewPager runs.
     */
    private ViewPager mPager;

    /**
     * In pixels; the constructor converts 14sp with the display metrics, so it is 42 px when the
     * scaled density is 3.
     */
    private int mTextSize;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF333333;
    /**
     * onDraw subtracts this padding from each side, so the underline spans only the tab's inner
     * area.
     */
    private int mTabPaddingLeftRight;
    /**
     * Fixed at 2dp after construction; no setter changes it.
     */
    private final int mIndicatorHeight;

    /**
     * Only onPageSelected, setViewPager and initSelectedPosition change this, so during a drag the
     * selected colour stays on the old tab.
     */
    private int mSelectedPosition;
    /**
     * Page at the left of the current scroll, and how far (0..1) the pager has moved past it.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    /**
     * Attached to one pager at a time: setViewPager removes it from the previous pager before
     * adding it to the new one.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            scrollToTab(position, positionOffset);
            // onDraw reads the two fields just stored, so each scroll step needs a redraw for the
            // underline to follow.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            // Only the colours change here; the scroll position already follows onPageScrolled.
            updateTabStyles();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the strip's width when the tabs are narrower, and each tab's
        // weight of 1 then shares out the spare width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and without this call the underline would never be
        // drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Tab padding and underline height are converted from dp with dp(), rounded to whole
        // pixels.
        mTabPaddingLeftRight = dp(12);
        mIndicatorHeight = dp(2);
    }

    /**
     * Builds the tabs from {@code pager}'s adapter and follows its page changes; call it again
     * after giving the pager a new adapter.
     */
    public void setViewPager(ViewPager pager) {
        // Checked before any state changes, so a failed call leaves the earlier pager attached.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have an adapter");
        }
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // The strip starts from the pager's current page with no partial scroll, so the underline
        // sits fully under that tab.
        mSelectedPosition = pager.getCurrentItem();
        mScrollPosition = mSelectedPosition;
        mScrollOffset = 0;
        buildTabs(pager.getAdapter());
    }

    /**
     * Marks the first tab as selected and scrolls back to it, e.g. before binding a new adapter.
     */
    public void initSelectedPosition() {
        mSelectedPosition = 0;
        mScrollPosition = 0;
        mScrollOffset = 0;
        // Only the strip is reset; the pager's current item is untouched, so its next scroll or
        // selection event can move the strip again.
        scrollTo(0, 0);
        updateTabStyles();
    }

    /**
     * Tab text size in pixels.
     */
    public void setTextSize(int textSizePx) {
        // Like the other setters, this restyles the tabs that already exist; tabs built later get
        // the same style from buildTabs.
        mTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * Text colour (ARGB) of the tabs that are not selected.
     */
    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    /**
     * Text colour of the unselected tabs, from a colour resource.
     */
    public void setTextColorResource(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Text and underline colour (ARGB) of the selected tab.
     */
    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabStyles();
    }

    /**
     * Left and right padding of each tab, in pixels.
     */
    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    private void buildTabs(PagerAdapter adapter) {
        // Old tabs are cleared so a smaller adapter leaves no extra tabs behind.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, so each click listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // WRAP_CONTENT with weight 1: tabs narrower than the strip grow by equal shares of the
            // spare width, and wider ones keep their width while the strip scrolls.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Runs after the loop because updateTabStyles styles only the container's existing
        // children.
        updateTabStyles();
        // Tab widths are known only after layout, so the first scroll to the selected tab waits
        // for the next layout pass; the listener removes itself so it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToTab(mSelectedPosition, 0);
            }
        });
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            // The selected tab's text colour matches the underline colour that onDraw uses.
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
            tab.setPadding(mTabPaddingLeftRight, 0, mTabPaddingLeftRight, 0);
        }
        invalidate();
    }

    /**
     * Scrolls so that the tab at {@code position}, moved on by {@code offset} of its width, is
     * centred as far as the strip allows.
     */
    private void scrollToTab(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        // getChildAt gives null for an index with no tab, for example before any tabs are built,
        // so nothing scrolls.
        if (tab == null) {
            return;
        }
        // Centres the tab. Example: strip 400 wide, container left 0, tab left 300 and width 100,
        // offset 0.5: x = 300 + 50 - (400 - 100) / 2 = 200.
        int x = mTabsContainer.getLeft() + tab.getLeft() + (int) (offset * tab.getWidth())
                - (getWidth() - tab.getWidth()) / 2;
        // Negative x for tabs near the start is clamped to 0; HorizontalScrollView's own scrollTo
        // bounds the far end.
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mScrollPosition);
        // Null when there are no tabs or the stored page has no tab.
        if (current == null) {
            return;
        }
        // The underline slides from the current tab's text towards the next tab's text.
        int origin = mTabsContainer.getLeft();
        // The canvas uses the scroll view's content coordinates, so the container's left is added
        // to the tab's own position.
        float left = origin + current.getLeft() + current.getPaddingLeft();
        float right = origin + current.getRight() - current.getPaddingRight();
        View next = mTabsContainer.getChildAt(mScrollPosition + 1);
        // Skipped on the last tab or when the offset is 0. Example: current area 10..90, next
        // 110..190, offset 0.25: left = 10 + 0.25 × 100 = 35, right = 90 + 0.25 × 100 = 115.
        if (next != null && mScrollOffset > 0f) {
            left += mScrollOffset * (origin + next.getLeft() + next.getPaddingLeft() - left);
            right += mScrollOffset * (origin + next.getRight() - next.getPaddingRight() - right);
        }
        mIndicatorPaint.setColor(mSelectedTextColor);
        // The underline sits on the strip's bottom edge, inside the bottom padding.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 2dp at density 1.75 is 3.5, and adding 0.5 then truncating
        // gives 4.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
