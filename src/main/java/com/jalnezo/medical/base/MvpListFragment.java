/*
 * Fragment version of the paged-list flow. initView wires the RecyclerView, RefreshLayout and
 * LoadDataLayout, refresh and load-more gestures go to the subclass's onRefresh and onLoadMode,
 * and results come back through loadDataSuccess or requestFailure. mNextPage is the shared page
 * cursor: it is reset to "1" on refresh and replaced on each success. The layout manager and the
 * divider are built with mActivity as their context.
 */
package com.jalnezo.medical.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.List;

public abstract class MvpListFragment<P extends BasePresenter, M> extends MvpFragment<P> implements BaseView
        , OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {
    /**
     * Page cursor: "1" for the first page, and null or empty once the last page has loaded.
     */
    protected String mNextPage = "1";
    @BindView(R.id.refresh_layout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.load_data_layout)
    protected LoadDataLayout loadDataLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected BaseRecyclerAdapter<M> mAdapter;

    /**
     * 新建Adapter
     */
    public abstract BaseRecyclerAdapter<M> requireAdapter();

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
        loadDataLayout.setBindView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Created only if a subclass has not set mAdapter before this point; the click listeners
        // are attached in both cases.
        if (mAdapter == null)
            mAdapter = requireAdapter();
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemLongClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(initLinearLayoutManager(1));
        recyclerView.addItemDecoration(initItemDecoration(1, 1, R.color.gray_E5));
    }

    public LinearLayoutManager initLinearLayoutManager(int Orientation) {
        // mActivity supplies the context here and for the divider color lookup below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(Orientation);
        return linearLayoutManager;
    }

    public RecyclerView.ItemDecoration initItemDecoration(int orientation, int itemDVHeight, int itemDivColor) {
        return new RecycleViewDivider(mActivity, orientation, itemDVHeight, ContextCompat.getColor(mActivity, itemDivColor));
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * The RefreshLayout state picks the adapter call. Refreshing replaces the rows with t and
     * shows the empty view when t has no items; Loading appends t; any other state leaves the list
     * as it is. For example, nextPage null disables load-more whatever the state.
     */
    public void loadDataSuccess(String nextPage, List<M> t) {
        this.mNextPage = nextPage;
        if (TextUtils.isEmpty(nextPage)) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            if (t.size() <= 0)
                loadDataLayout.showEmpty();
            else
                loadDataLayout.showSuccess();
            mAdapter.refresh(t);
        } else if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
            mAdapter.loadMore(t);
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
        // A failed refresh finishes the refresh and shows the empty view. A failure in any other
        // state only finishes load-more, and the rows already loaded stay.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            loadDataLayout.showEmpty();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset so that the subclass's onRefresh requests the first page.
        mNextPage = "1";
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMode();
    }

    public abstract void onRefresh();

    public abstract void onLoadMode();
}
