/*
 * Shows one page of the internship outline as a paged vertical list for a single plan type. The
 * type comes from fragment arguments set by newInstance, and initData starts a refresh once it is
 * read. Refresh and load-more both call the presenter with that type and the inherited mNextPage,
 * and getOutlineListSuccess passes the returned page number and items to loadDataSuccess.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListFragment;
import com.jalnezo.medical.newwork.adapter.InternshipOutlineAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipOutlinePresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipOutlineView;

import java.util.ArrayList;

public class InternshipOutlineChildFragment extends MvpListFragment<InternshipOutlinePresenter, InternshipOutlineModel.OutlineModel> implements InternshipOutlineView {


    /**
     * Plan type sent with every list request; 0 if no arguments were set.
     */
    private int mType;

    /**
     * Stores the type in arguments rather than a field so it survives fragment recreation.
     */
    public static InternshipOutlineChildFragment newInstance(int type){
        InternshipOutlineChildFragment childFragment = new InternshipOutlineChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void initRecyclerView() {
        recyclerView.setLayoutManager(initLinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(initItemDecoration(1,0,R.color.white));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if(bundle != null){
            mType = bundle.getInt("type");
        }

        // Comes after mType is read, so the first request uses the right type.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.load_data_layout})
    public void onClick(View v) {
        // A tap on the loading or empty view retries by refreshing again.
        if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getOutlineListSuccess(InternshipOutlineModel.Object object) {
        // Hands the next page number and the items to the base class, which handles the paging.
        loadDataSuccess(object.getNextpage(),object.getList());
    }

    @Override
    public void getOutlineTypeListSuccess(InternshipPlanTypeModel object) {

    }

    @Override
    public InternshipOutlineAdapter requireAdapter() {
        return new InternshipOutlineAdapter(mActivity,new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more make the same call and differ only by the inherited mNextPage
        // value.
        mvpPresenter.getOutlineList(mType,mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getOutlineList(mType,mNextPage);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_internship_outlin_child;
    }
}
