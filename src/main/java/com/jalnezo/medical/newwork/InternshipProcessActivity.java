/*
 * Shows the internship process steps as a paged list with a titled header. initData reads the
 * title from the intent, shows it and starts a refresh. Refresh and load-more ask the presenter
 * for the page in the inherited mNextPage, and getInternshipProcessListSuccess hands the page
 * number and items to loadDataSuccess. Tapping an item opens the detail route with that item's
 * title and id.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.InternshipProcessAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipProcessModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipProcessPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipProcessView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * 实习流程
 */
@Route(path = "/app/work/internship_process")
public class InternshipProcessActivity extends MvpListActivity<InternshipProcessPresenter, InternshipProcessModel.InternshipProcessModelItem> implements InternshipProcessView {


    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    /**
     * Starts as "", but a "bundle" without a "title" key sets it to null.
     */
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    private void initTitleView(){
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle  = bundle.getString("title");
            }
        }

        initTitleView();
        // Runs after the title is set, so loading starts with the header already filled in.
        refreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_title_bar_left,R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }else if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getInternshipProcessListSuccess(InternshipProcessModel.Object object) {
        loadDataSuccess(object.getNextpage(),object.getList());
    }

    @Override
    public InternshipProcessAdapter requireAdapter() {
        return new InternshipProcessAdapter(mActivity,new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more make the same call; only the inherited mNextPage tells the pages
        // apart.
        mvpPresenter.getInternshipProcessList(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getInternshipProcessList(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The item is taken from the adapter's list at the tapped position.
        InternshipProcessModel.InternshipProcessModelItem processModelItem = mAdapter.getmList().get(position);
        if(processModelItem != null){
            Bundle bundle = new Bundle();
            // The Chinese index text is the default title; it is replaced by the English one only
            // when that is non-empty and the English setting is on.
            bundle.putString("title", processModelItem.getIndex());
            if(processModelItem.getEindex() != null && !processModelItem.getEindex().isEmpty()
                    && AppSharedPreferencesUtils.isEnglishEvo()){
                bundle.putString("title", processModelItem.getEindex());
            }
            bundle.putInt("id", processModelItem.getId());
            // The detail screen receives the title and the item id in the Bundle.
            pushActivity("/app/work/internship_process_detail", bundle);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_process;
    }
}
