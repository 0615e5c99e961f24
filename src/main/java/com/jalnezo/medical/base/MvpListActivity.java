/*
 * Base activity for a pull-to-refresh, paged list. initView wires a RecyclerView, a RefreshLayout
 * and a LoadDataLayout, and sends the refresh and load-more gestures to the subclass's onRefresh
 * and onLoadMode. The subclass reports results back through loadDataSuccess or requestFailure.
 * mNextPage is the shared page cursor: a refresh resets it to "1", and each success stores the
 * next cursor and turns load-more off when that cursor is empty. The RefreshLayout's current state
 * decides whether the adapter is refreshed or appended to, so results must arrive while that
 * gesture is still running.
 */
package com.jalnezo.medical.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppLanguageUtils;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseView;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.List;

public abstract class MvpListActivity<P extends BasePresenter, M> extends MvpActivity<P> implements BaseView,
        OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener {
    /**
     * Cursor for the page the subclass should request next, where "1" is the first page. onRefresh
     * resets it and each loadDataSuccess replaces it; null or empty marks the last page.
     */
    protected String mNextPage = "1";
    @BindView(R.id.refresh_layout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.load_data_layout)
    protected LoadDataLayout loadDataLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected BaseRecyclerAdapter<M> mAdapter;

    @Override
    protected void attachBaseContext(Context context) {
        // Below API 26 the context passes through unchanged, so on API 24 and 25 no language is
        // applied here even though the static helper would apply one there.
        if (Build.VERSION.SDK_INT < 26) {
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(attachBaseContext(context, AppSharedPreferencesUtils.getLoginLanguage()));
        }
    }

    /**
     * Returns a context whose resources use the given language on API 24 (N) and later, and
     * returns the given context as is on older versions.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppLanguageUtils.updateResources(context, language);
        }
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // super runs first so the views are bound before they are used, and the RecyclerView gets
        // its layout manager and divider before the adapter is attached.
        super.initView(savedInstanceState);
        initRecyclerView();
        loadDataLayout.setBindView(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter is created only once: a subclass that sets mAdapter before this point keeps
        // its own instance, and the listeners are attached to it either way.
        if (mAdapter == null)
            mAdapter = requireAdapter();
        mAdapter.setOnRecyclerViewItemClickListener(this);
        mAdapter.setOnRecyclerViewItemLongClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    public void initRecyclerView() {
        // 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom unless a subclass
        // overrides this method.
        recyclerView.setLayoutManager(initLinearLayoutManager(1));
        recyclerView.addItemDecoration(initItemDecoration(1, 1, R.color.gray_E5));
    }

    public LinearLayoutManager initLinearLayoutManager(int Orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(Orientation);
        return linearLayoutManager;
    }

    public RecyclerView.ItemDecoration initItemDecoration(int orientation, int itemDVHeight, int itemDivColor) {
        // itemDivColor is a color resource id, which is turned into a color int here.
        return new RecycleViewDivider(this, orientation, itemDVHeight, ContextCompat.getColor(this, itemDivColor));
    }

    /**
     * 新建Adapter
     */
    public abstract BaseRecyclerAdapter<M> requireAdapter();

    /**
     * Empty by default; subclasses override this and onItemLongClick to react to a row at the
     * given adapter position.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Example: nextPage "3" while Refreshing enables load-more, finishes the refresh, shows the
     * success or empty view based on t's size, and replaces the rows with t. nextPage "" while
     * Loading disables load-more and appends t. In any other state only the cursor and the
     * load-more flag change, and t is dropped.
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
        // While refreshing, the error view shows msg and the refresh is finished. Otherwise only
        // load-more is finished and the loaded rows stay.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            loadDataLayout.showError(msg);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the subclass runs, so its onRefresh reads "1" and requests the first page.
        mNextPage = "1";
        onRefresh();
    }

    public abstract void onRefresh();


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The cursor keeps the value from the last loadDataSuccess, so the subclass requests the
        // page in mNextPage.
        onLoadMode();
    }

    public abstract void onLoadMode();
}
