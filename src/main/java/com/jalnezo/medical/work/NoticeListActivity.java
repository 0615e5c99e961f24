/*
 * Lists notices in a paged vertical list built on MvpListActivity. Opening the screen triggers a
 * refresh, and both refresh and load-more ask the presenter for the page held in mNextPage.
 * Results arrive in getNoticeListSuccess and are passed with the next-page marker to
 * loadDataSuccess. Tapping an item pushes the notice detail route with the item's title and id in
 * a bundle.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.work.adapter.NoticeListAdapter;
import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.jalnezo.medical.work.mvp.presenter.NoticeListPresenter;
import com.jalnezo.medical.work.mvp.view.NoticeListView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 公告
 */
@Route(path = "/app/notice_list")
public class NoticeListActivity extends MvpListActivity<NoticeListPresenter, NoticeModel.NoticeModelItem>
        implements NoticeListView {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Starts the first load at once by triggering the refresh layout, rather than calling the
        // presenter directly.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.notice);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(initItemDecoration(LinearLayoutManager.VERTICAL,
                0, R.color.white));
    }

    @Override
    public void getNoticeListSuccess(NoticeModel.Object object) {
        // Passes the response's next-page marker together with its items; what each one updates is
        // decided by loadDataSuccess.
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public NoticeListAdapter requireAdapter() {
        // The adapter starts with an empty list; rows arrive only through the load callbacks.
        return new NoticeListAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, so any difference between a first page and
        // a later one comes only from mNextPage's value at the time of the call.
        mvpPresenter.getNoticeList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getNoticeList(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Reads the adapter's backing list by position; a null entry opens nothing.
        NoticeModel.NoticeModelItem item = mAdapter.getmList().get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // The keys "title" and "notice_id" must match the keys NoticeDetailActivity reads
            // back.
            bundle.putString("title", item.getTitle());
            bundle.putInt("notice_id", item.getId());
            pushActivity("/app/notice_detail", bundle);
        }
    }

    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left})
    public void onClick(View view) {
        if (view.equals(loadDataLayout)) {
            // A tap on the load layout retries by refreshing again, the same path as the first
            // load.
            refreshLayout.autoRefresh();
        } else if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
