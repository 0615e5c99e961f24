/*
 * Lists internship files as a paged, refreshable list and opens a file when its row is tapped.
 * initData reads the item type and title from a nested "bundle" extra, maps the item type to the
 * file type sent to the server, and starts a refresh. onRefresh and onLoadMode both ask the
 * presenter for that type at the base list's next-page value, and getInternshipFileSuccess passes
 * the result back to the base list. Tapping a row sets up the file downloader and starts a
 * download, and on success the file is opened from its local path.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.work.adapter.SystemTemplateListAdapter;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.jalnezo.medical.work.mvp.presenter.InternshipFilePresenter;
import com.jalnezo.medical.work.mvp.view.InternshipFileView;
import com.liulishuo.filedownloader.FileDownloader;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.OpenFileUtil;
import com.youcheng.publiclibrary.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Internship File Activity
 */
@Route(path = "/app/internship_file")
public class InternshipFileActivity extends MvpListActivity<InternshipFilePresenter, SystemTemplateModel.SystemTemplateModelItem> implements InternshipFileView {
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_college_name)
    TextView tvCollegeName;

    private String mTitle;
    private int mItemType;
    /**
     * Stays 0 when the item type is neither of the two mapped values.
     */
    private int mType = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        refreshLayout.autoRefresh();
        // The college name comes from the stored login account's department.
        tvCollegeName.setText(LoginAccountInfo.getInstance().load().getDepartment().getName());
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemType = bundle.getInt("item_type");
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
        // Map the item type to the file type requested from the server
        switch (mItemType) {
            case 100003:
                mType = 100002;
                break;
            case 100022:
                mType = 100003;
                break;
            default:
                break;
        }
        // The refresh starts only after mType is set, so this request carries the mapped file
        // type.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.load_data_layout, R.id.iv_title_bar_left})
    public void onClick(View view) {
        if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        } else if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void getInternshipFileSuccess(SystemTemplateModel data) {
        // The base list decides from the returned next-page value whether more pages can be
        // loaded.
        loadDataSuccess(data.getResult().getNextPage(), data.getResult().getList());
    }

    @Override
    public void downloadFileSuccess(String filePath) {
        // Opens the downloaded file from its local path.
        OpenFileUtil.openFile(filePath, this);
    }

    @Override
    public void downloadFileFailed() {
        ToastUtils.showToast(mActivity, "文件下载失败", R.mipmap.icon_toast_error);
    }

    @Override
    public SystemTemplateListAdapter requireAdapter() {
        return new SystemTemplateListAdapter(mActivity, new ArrayList<SystemTemplateModel.SystemTemplateModelItem>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request and rely on the base class's mNextPage to
        // choose the page.
        mvpPresenter.getInternshipFile(mType, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getInternshipFile(mType, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The row is read from the adapter's current list at the tapped position, so the position
        // must come from that same adapter.
        SystemTemplateModel.SystemTemplateModelItem modelItem = mAdapter.getmList().get(position);
        // The downloader is set up on every tap, before each download starts.
        FileDownloader.setup(mActivity);
        mvpPresenter.downloadFile(modelItem.getUrl(), modelItem.getName());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_file;
    }
}
