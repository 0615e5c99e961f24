/*
 * Shows the details of one saved teacher evaluation. initView sets up the title, the recycler view
 * and the loading layout. initData then reads the evaluation id from the launch intent and sends
 * the request through the presenter. The presenter answers through getEvaluationSuccess, which
 * fills the text views and a fresh adapter, or through requestFailure, which shows the error
 * state. A tap on the load_data_layout view resends the same request.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.adapter.EvaluationDetailInfoAdapter;
import com.jalnezo.medical.newwork.mvp.model.EvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.presenter.EvaluationDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.EvaluationDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

/**
 * Description:老师评价详情
 */
@Route(path = "/app/work/evaluation_teaching_detail")
public class EvaluationTeachingDetailActivity extends MvpActivity<EvaluationDetailPresenter> implements EvaluationDetailView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_employer)
    TextView tvEmployer;

    @BindView(R.id.tv_department)
    TextView tvDepartment;

    @BindView(R.id.tv_teacher)
    TextView tvTeacher;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;

    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;

    @BindView(R.id.tv_all_score)
    TextView tvAllScore;

    /**
     * Stays 0 when the intent carries no extras or no nested bundle, and the request is then sent
     * with id 0.
     */
    private int mEvaluateId = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_teaching_detail;
    }

    @Override
    public void initView(Bundle extras) {
        super.initView(extras);

        // Done in initView so the layout is set up before initData's sendRequest calls showLoading
        // on it.
        loadDataLayout.setBindView(nestedScrollView);

        initTitleView();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {

            // The id sits in a Bundle nested under key "bundle"; EvaluationTeachingListActivity
            // builds a Bundle holding "evaluate_id" and passes it to pushActivity.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is missing, the same value as the field
                // default.
                mEvaluateId = bundle.getInt("evaluate_id");
            }
        }

        sendRequest();
    }

    private void initTitleView() {

        tvTitleBarTitle.setText(R.string.history_evaluate);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        // View does not override equals, so this compares identity. Only two ids route here, so
        // the else branch covers taps on load_data_layout.
        if (view.equals(ivTitleBarLeft)) { //返回

            AppActivityManager.getInstance().killActivity(this);

        } else { //重试
            sendRequest();
        }
    }

    private void sendRequest() {

        // Switches to the loading state before each request, on the first load and on every retry.
        loadDataLayout.showLoading();

        // The constant 2 matches the first argument that EvaluationTeachingListActivity passes to
        // getEvaluateList.
        mvpPresenter.getEvaluateDetail(mEvaluateId, 2);
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 0, ContextCompat
                .getColor(this, R.color.white)));
    }

    /**
     * 获取评价详情结果
     *
     * @param object
     */
    @Override
    public void getEvaluationSuccess(EvaluationDetailModel.Object object) {

        loadDataLayout.showSuccess();

        // A new adapter is created on each success, so a retry replaces the rows instead of adding
        // to them.
        EvaluationDetailInfoAdapter evaluationDetailInfoAdapter = new EvaluationDetailInfoAdapter(mActivity, object.getDetails().getAnswerDetailList());
        recyclerView.setAdapter(evaluationDetailInfoAdapter);

        // The employer text is set from getDwmc first. When isEnglishEvo is true and getDwywmc is
        // non-null and non-empty, that value replaces it; an empty getDwywmc keeps getDwmc.
        tvEmployer.setText(object.getDetails().getDwmc());

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (object.getDetails().getDwywmc() != null && !object.getDetails().getDwywmc().isEmpty()) {

                tvEmployer.setText(object.getDetails().getDwywmc());
            }
        }

        // The department uses the same fallback: getKsmc, replaced by getKsywmc only in English
        // mode and only when getKsywmc is non-null and non-empty.
        tvDepartment.setText(object.getDetails().getKsmc());

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (object.getDetails().getKsywmc() != null && !object.getDetails().getKsywmc().isEmpty()) {

                tvDepartment.setText(object.getDetails().getKsywmc());
            }
        }

        tvTeacher.setText(object.getDetails().getTeacher_name());
        tvSuggestion.setText(object.getDetails().getJy());

        // String.valueOf keeps setText from taking an int as a string resource id. tvAllScore
        // shows getZpf and tvTotalScore shows getWtzpf.
        tvAllScore.setText(String.valueOf(object.getDetails().getZpf()));
        tvTotalScore.setText(String.valueOf(object.getDetails().getWtzpf()));
    }

    @Override
    public void requestFailure(int errcode, String errmessage) {
        super.requestFailure(errcode, errmessage);

        // Runs after the base handling. It leaves the error state up until the user taps
        // load_data_layout, which calls sendRequest again.
        loadDataLayout.showError();
    }
}
