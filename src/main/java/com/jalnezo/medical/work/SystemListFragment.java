/*
 * Lists the documents the presenter returns for the code "100000" and downloads and opens a
 * document when its row is tapped. initView starts loading through refreshLayout.autoRefresh.
 * onRefresh asks SystemListPresenter for the list, and the reply comes back through
 * getSystemListSuccess into the base class's list handling. A download starts in onItemClick and
 * ends in either downloadFileSuccess or downloadFileFailed.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.work.adapter.SystemTemplateListAdapter;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.jalnezo.medical.work.mvp.presenter.SystemListPresenter;
import com.jalnezo.medical.work.mvp.view.SystemListView;
import com.liulishuo.filedownloader.FileDownloader;
import com.youcheng.publiclibrary.utils.OpenFileUtil;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.ArrayList;

public class SystemListFragment extends MvpListFragment<SystemListPresenter, SystemTemplateModel.SystemTemplateModelItem> implements SystemListView {

    public static SystemListFragment newInstance() {
        return new SystemListFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_system_or_template;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The first load goes through the refresh layout rather than calling the presenter
        // directly.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.load_data_layout)
    public void onClick(View view) {
        // Tapping the load-data layout, for example after an error, starts a full refresh again.
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public SystemTemplateListAdapter requireAdapter() {
        // The adapter starts with an empty list; rows arrive through loadDataSuccess.
        return new SystemTemplateListAdapter(getActivity(), new ArrayList<SystemTemplateModel.SystemTemplateModelItem>());
    }

    @Override
    public void onLoadMode() {

    }

    @Override
    public void onRefresh() {
        mvpPresenter.getDocList("100000");
    }

    @Override
    public void getSystemListSuccess(SystemTemplateModel systemTemplateModel) {
        // Passes the result's next-page value and its rows to the base class's loadDataSuccess.
        loadDataSuccess(systemTemplateModel.getResult().getNextPage(), systemTemplateModel.getResult().getList());
    }

    @Override
    public void downloadFileSuccess(String fileAddress) {
        OpenFileUtil.openFile(fileAddress, getActivity());
    }

    @Override
    public void downloadFileFailed() {
        ToastUtils.showToast(mActivity, "文件下载失败", R.mipmap.icon_toast_error);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // The row is read from the adapter's current list, so position must index into it;
        // FileDownloader is initialised with this context before each download.
        SystemTemplateModel.SystemTemplateModelItem data = mAdapter.getmList().get(position);
        FileDownloader.setup(mActivity);
        mvpPresenter.downloadFile(data.getUrl(), data.getName());
    }
}
