/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the state of a refresh layout.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * What a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} is doing right now.
 */
public enum RefreshState {
    /** Idle: neither refreshing nor loading more. */
    None,
    /** The header is open and the refresh listener has been called; ended by finishRefresh. */
    Refreshing,
    /** The load-more listener has been called; ended by finishLoadMore. */
    Loading
}
