/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the state of a refresh layout.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * What a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} is doing right now.
 */
public enum RefreshState {
    /** Idle: neither refreshing nor loading more. */
    None(false),
    /** The header is open and the refresh listener has been called; ended by finishRefresh. */
    Refreshing(true),
    /** The load-more listener has been called; ended by finishLoadMore. */
    Loading(false);

    /**
     * True while the header is opened for a refresh, so that a failure is finished with
     * finishRefresh; false when idle or loading more (finished with finishLoadMore).
     */
    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
