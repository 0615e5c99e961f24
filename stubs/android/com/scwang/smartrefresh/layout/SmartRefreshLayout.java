/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a FrameLayout that hosts one
 * content view, refreshes it on a pull-down or autoRefresh() and loads more when the content
 * RecyclerView is scrolled to its end or autoLoadMore() is called. No header or footer is drawn;
 * the content just follows the finger while pulling.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh layout around a single content child. Starts run on the main thread after the call
 * that asked for them, so a screen can ask for a refresh while it is still setting itself up;
 * several requests before the start collapse into one.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far (in dp) the content has to be pulled down before a release refreshes. */
    private static final int PULL_TO_REFRESH_DP = 64;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /** A refresh or load-more start that has been posted but has not run yet. */
    private Runnable mPendingStart;
    /** The list whose end triggers load-more, found among the content's descendants. */
    private RecyclerView mScrollTarget;

    private int mTouchSlop;
    private float mPullThreshold;
    private float mDownY;
    private boolean mPulling;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = PULL_TO_REFRESH_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || mPendingStart != null) {
            return false;
        }
        postStart(RefreshState.Refreshing);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null
                || mState != RefreshState.None || mPendingStart != null) {
            return false;
        }
        postStart(RefreshState.Loading);
        return true;
    }

    /**
     * Posts the switch to {@code target} and the matching listener call. A refresh without a
     * listener ends at once, as there is nobody to finish it.
     */
    private void postStart(final RefreshState target) {
        mPendingStart = new Runnable() {
            @Override
            public void run() {
                mPendingStart = null;
                if (mState != RefreshState.None) {
                    return;
                }
                if (target == RefreshState.Refreshing) {
                    mState = RefreshState.Refreshing;
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    } else {
                        mState = RefreshState.None;
                    }
                } else if (mEnableLoadMore && mLoadMoreListener != null) {
                    mState = RefreshState.Loading;
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        };
        mHandler.post(mPendingStart);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    // ------------------------------------------------------------------ content and scrolling

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mScrollTarget == null) {
            mScrollTarget = findRecyclerView(getChildCount() > 0 ? getChildAt(0) : null);
            if (mScrollTarget != null) {
                mScrollTarget.addOnScrollListener(mScrollListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPendingStart != null) {
            mHandler.removeCallbacks(mPendingStart);
            mPendingStart = null;
        }
        if (mScrollTarget != null) {
            mScrollTarget.removeOnScrollListener(mScrollListener);
            mScrollTarget = null;
        }
    }

    /** The first RecyclerView at or below {@code view}, or null. */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the content can still scroll towards its top, in which case a pull is a scroll. */
    private boolean canContentScrollUp() {
        View target = mScrollTarget != null ? mScrollTarget : (getChildCount() > 0 ? getChildAt(0) : null);
        return target != null && target.canScrollVertically(-1);
    }

    // ------------------------------------------------------------------ pull-down gesture

    private boolean canStartPull(float y) {
        return mState == RefreshState.None && mPendingStart == null && mRefreshListener != null
                && y - mDownY > mTouchSlop && !canContentScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && canStartPull(ev.getY())) {
                    mPulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && canStartPull(ev.getY())) {
                    mPulling = true;
                }
                if (mPulling && content != null) {
                    content.setTranslationY(Math.max(0f, (ev.getY() - mDownY) / 2f));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = mPulling && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content != null && content.getTranslationY() >= mPullThreshold / 2f;
                mPulling = false;
                if (content != null) {
                    content.animate().translationY(0f).setDuration(200).start();
                }
                if (release) {
                    autoRefresh();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
