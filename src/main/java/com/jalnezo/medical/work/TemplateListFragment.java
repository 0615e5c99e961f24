/*
 * Lists the documents the presenter returns for the code "100001" and downloads and opens a row's
 * file when the row is tapped. initView triggers the first refresh. onRefresh asks
 * TemplatePresenter for the list, and getTemplateListSuccess passes the page data to the base list
 * class. onItemClick starts a download; downloadFileSuccess then opens the saved file, or
 * downloadFileFailed shows an error toast.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.work.adapter.SystemTemplateListAdapter;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.jalnezo.medical.work.mvp.presenter.TemplatePresenter;
import com.jalnezo.medical.work.mvp.view.TemplateListView;
import com.liulishuo.filedownloader.FileDownloader;
import com.youcheng.publiclibrary.utils.OpenFileUtil;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.ArrayList;

public class TemplateListFragment extends MvpListFragment<TemplatePresenter, SystemTemplateModel.SystemTemplateModelItem> implements TemplateListView {

    public static TemplateListFragment newInstance() {
        return new TemplateListFragment();
    }

    @Override
    public SystemTemplateListAdapter requireAdapter() {
        // The adapter starts with an empty list; rows arrive through loadDataSuccess.
        return new SystemTemplateListAdapter(getActivity(), new ArrayList<SystemTemplateModel.SystemTemplateModelItem>());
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
    public void onLoadMode() {

    }

    @Override
    public void onRefresh() {
        // Uses the fixed code "100001"; SystemListFragment uses "100000" with the same layout and
        // adapter.
        mvpPresenter.getDocList("100001");
    }

    @Override
    public void getTemplateListSuccess(SystemTemplateModel systemTemplateModel) {
        // Passes the result's next-page value and its rows to the base class's loadDataSuccess.
        loadDataSuccess(systemTemplateModel.getResult().getNextPage(), systemTemplateModel.getResult().getList());
    }

    @Override
    public void downloadFileSuccess(String fileAddress) {
        // The presenter supplies the saved file's address, and OpenFileUtil opens it.
        OpenFileUtil.openFile(fileAddress, getActivity());
    }

    @Override
    public void downloadFileFailed() {
        ToastUtils.showToast(getActivity(), "文件下载失败", R.mipmap.icon_toast_error);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // The row is read from the adapter's current list, so position must index into it;
        // FileDownloader is initialised with the host activity before each download.
        SystemTemplateModel.SystemTemplateModelItem data = mAdapter.getmList().get(position);
        FileDownloader.setup(getActivity());
        mvpPresenter.downloadFile(data.getUrl(), data.getName());
    }
}
