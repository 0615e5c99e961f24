/*
 * Lists the user's teacher evaluations in a paged list built on MvpListActivity. initView sets the
 * title and starts a refresh. onRefresh and onLoadMode both ask the presenter for the page in
 * mNextPage, and getEvaluateListSuccess passes the result to loadDataSuccess. Tapping a row opens
 * the detail screen with that row's getPjdm value as the evaluation id.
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
import com.jalnezo.medical.newwork.adapter.EvaluationTeachingListAdapter;
import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.jalnezo.medical.newwork.mvp.presenter.EvaluateListPresenter;
import com.jalnezo.medical.newwork.mvp.view.EvaluateListView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

/**
 * Description:老师评价列表
 */
@Route(path = "/app/work/evaluation_teaching_list")
public class EvaluationTeachingListActivity extends MvpListActivity<EvaluateListPresenter, EvaluateListModel.EvaluateListModelItem>
        implements EvaluateListView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public void initView(Bundle extras) {
        super.initView(extras);

        initTitleView();

        // Starts the first load; onClick reuses the same call as the retry.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {

        tvTitleBarTitle.setText(R.string.evaluate_list);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // Unlike the detail screen, the retry branch checks loadDataLayout explicitly, so a tap
        // from any other view does nothing.
        if (view.equals(ivTitleBarLeft)) {

            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public EvaluationTeachingListAdapter requireAdapter() {
        // The adapter starts empty; rows come only through loadDataSuccess.
        return new EvaluationTeachingListAdapter(mActivity, new ArrayList<EvaluateListModel.EvaluateListModelItem>());
    }

    @Override
    public void getEvaluateListSuccess(EvaluateListModel.Object object) {

        // getNextpage is passed along with the list, so the base class can track the next page for
        // load-more.
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public void onRefresh() {

        // Refresh and load-more send the same request; which page comes back depends only on
        // mNextPage as held by MvpListActivity.
        mvpPresenter.getEvaluateList(2, mNextPage);
    }

    @Override
    public void onLoadMode() {

        mvpPresenter.getEvaluateList(2, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);

        // A null item at this position skips navigation instead of throwing.
        EvaluateListModel.EvaluateListModelItem evaluateListModelItem = mAdapter.getmList().get(position);
        if (evaluateListModelItem != null) {

            Bundle bundle = new Bundle();
            // Stored as "evaluate_id", the key EvaluationTeachingDetailActivity.initData reads
            // back from the nested bundle.
            bundle.putInt("evaluate_id", evaluateListModelItem.getPjdm());

            pushActivity("/app/work/evaluation_teaching_detail", bundle);
        }
    }
}
