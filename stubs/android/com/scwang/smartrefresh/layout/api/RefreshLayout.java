/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout contract
 * the app talks to; implemented by SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout that refreshes its content on a pull and loads more at the end of its list.
 */
public interface RefreshLayout {

    /** Sets the listener called when a refresh starts. */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Sets one listener for both refresh and load-more starts. */
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Turns loading more at the end of the list on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh as if the user had pulled: shortly after (on the main thread) the state
     * becomes {@link RefreshState#Refreshing} and the refresh listener is called.
     *
     * @return false when the layout is busy (refreshing, loading, or a start is already pending)
     */
    boolean autoRefresh();

    /**
     * Starts loading more as if the list had been scrolled to its end.
     *
     * @return false when load-more is disabled or the layout is busy
     */
    boolean autoLoadMore();

    /** Ends a refresh: the state goes back to {@link RefreshState#None}. */
    RefreshLayout finishRefresh();

    /** Ends loading more: the state goes back to {@link RefreshState#None}. */
    RefreshLayout finishLoadMore();

    /** The current state. */
    RefreshState getState();
}
