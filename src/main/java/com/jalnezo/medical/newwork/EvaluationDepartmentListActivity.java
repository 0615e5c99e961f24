/*
 * Shows a paged list of evaluations at the route /app/work/evaluation_department_list, built on
 * MvpListActivity, which provides refreshLayout, loadDataLayout, mAdapter, mNextPage and the
 * presenter. Both onRefresh and onLoadMode ask the presenter for page mNextPage. The presenter's
 * getEvaluateListSuccess callback passes the result's next page and rows to loadDataSuccess.
 * Tapping a row opens the detail route with that row's pjdm.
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
import com.jalnezo.medical.newwork.adapter.EvaluationDepartmentListAdapter;
import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.jalnezo.medical.newwork.mvp.presenter.EvaluateListPresenter;
import com.jalnezo.medical.newwork.mvp.view.EvaluateListView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/evaluation_department_list")
public class EvaluationDepartmentListActivity extends MvpListActivity<EvaluateListPresenter, EvaluateListModel.EvaluateListModelItem> implements EvaluateListView{

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Loading starts as soon as the views exist, and tapping the load-data layout repeats the
        // same call.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.evaluate_list);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view){
        // The clicked view is matched against the bound fields, and only the back icon and the
        // load-data layout are routed here.
        if (view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        }else if (view.equals(loadDataLayout)){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_list;
    }

    @Override
    public EvaluationDepartmentListAdapter requireAdapter() {
        // The adapter starts with an empty list, and rows arrive later through loadDataSuccess.
        return new EvaluationDepartmentListAdapter(mActivity, new ArrayList<EvaluateListModel.EvaluateListModelItem>());
    }

    @Override
    public void getEvaluateListSuccess(EvaluateListModel.Object result) {
        loadDataSuccess(result.getNextpage(), result.getList());
    }

    @Override
    public void onRefresh() {
        // The first argument is 1 for both refresh and load-more, so only mNextPage decides which
        // page is asked for.
        mvpPresenter.getEvaluateList(1,mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getEvaluateList(1,mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        EvaluateListModel.EvaluateListModelItem listModelItem = mAdapter.getmList().get(position);
        // A null row is skipped, so tapping it opens nothing.
        if (listModelItem != null){
            Bundle bundle = new Bundle();
            // The row's pjdm travels to the detail route as an int under the key evaluate_id.
            bundle.putInt("evaluate_id",listModelItem.getPjdm());
            pushActivity("/app/work/evaluation_department_detail",bundle);
        }
    }
}
