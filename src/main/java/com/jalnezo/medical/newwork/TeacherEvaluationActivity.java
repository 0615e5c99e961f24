/*
 * Shows the logged-in user's evaluation list in a paged, refreshable list and opens the detail
 * screen for a tapped entry. The base list activity drives loading: initView triggers an automatic
 * refresh, and both onRefresh and onLoadMode ask the presenter for the page in mNextPage. The
 * presenter answers through getEvaluationListSuccess, which hands the next-page value and the
 * items to loadDataSuccess. A tap on the back arrow closes the screen and a tap on the load layout
 * refreshes again.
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
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.newwork.adapter.TeacherEvaluationAdapter;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModel;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.TeacherEvaluationPresenter;
import com.jalnezo.medical.newwork.mvp.view.TeacherEvaluationView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import java.util.ArrayList;

@Route(path = "/app/work/teacher_evaluation")
public class TeacherEvaluationActivity extends MvpListActivity<TeacherEvaluationPresenter, TeacherEvaluationModelItem>
        implements TeacherEvaluationView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    /**
     * Read once when the activity is constructed; Integer.valueOf throws NumberFormatException if
     * the stored id is not a decimal integer.
     */
    private int mUserId = Integer.valueOf(LoginAccountInfo.getInstance().load().getId());

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_evaluation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();

        // Starts the first load without user action; data comes back through the presenter's call
        // to getEvaluationListSuccess.
        refreshLayout.autoRefresh();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.my_evaluation);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void getEvaluationListSuccess(TeacherEvaluationModel.Object object) {
        loadDataSuccess(object.getNextpage(), object.getList());
    }

    @Override
    public TeacherEvaluationAdapter requireAdapter() {
        // The adapter begins with an empty list.
        return new TeacherEvaluationAdapter(mActivity, new ArrayList<TeacherEvaluationModelItem>());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same request, so which page is fetched depends only on
        // mNextPage as the base class keeps it.
        mvpPresenter.getEvaluationList(mUserId, 3, mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getEvaluationList(mUserId, 3, mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        TeacherEvaluationModelItem item = mAdapter.getmList().get(position);
        // The id goes under evaluation_id, the key TeacherEvaluationDetailActivity.initData reads;
        // a null item opens nothing.
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("evaluation_id", item.getId());
            pushActivity("/app/work/teacher_evaluation_detail", bundle);
        }
    }
}
