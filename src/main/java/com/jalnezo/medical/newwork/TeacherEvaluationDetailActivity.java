/*
 * Loads one teacher evaluation by id and fills the detail screen with it. initData takes the id
 * from the launching intent and calls sendRequest, which puts the load layout into its loading
 * state and asks the presenter for the detail. The presenter answers through
 * getEvaluationDetailSuccess, which shows the content and fills the fields and the per-index list,
 * or through requestFailure, which shows the error state. A tap on the load layout sends the
 * request again, and the back arrow closes the screen.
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
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.adapter.TeacherEvaluationChildAdapter;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.TeacherEvaluationDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.TeacherEvaluationDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

@Route(path = "/app/work/teacher_evaluation_detail")
public class TeacherEvaluationDetailActivity extends MvpActivity<TeacherEvaluationDetailPresenter> implements TeacherEvaluationDetailView {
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;

    /**
     * Parsed from the stored login id at construction; a non-numeric id makes Integer.valueOf
     * throw.
     */
    private int mUserId = Integer.valueOf(LoginAccountInfo.getInstance().load().getId());
    /**
     * Stays 0 when the intent carries no extras, no nested bundle or no evaluation_id entry, since
     * Bundle.getInt returns 0 for a missing key; the request is then sent with id 0.
     */
    private int mEvaluationId = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_evaluation_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadDataLayout.setBindView(nestedScrollView);
        initTitleView();
        initRecyclerView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.evaluation_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 0,
                ContextCompat.getColor(mActivity, R.color.white)));
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            // The id sits in a bundle stored under the extra "bundle", not in a top-level extra.
            Bundle b = getIntent().getExtras().getBundle("bundle");
            if (b != null) {
                mEvaluationId = b.getInt("evaluation_id");
            }
        }
        initTitleView();
        sendRequest();
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(loadDataLayout)){
            // Each tap reruns the whole request, including the loading state.
            sendRequest();
        }
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getEvaluationDetail(mUserId, mEvaluationId);
    }

    @Override
    public void getEvaluationDetailSuccess(TeacherEvaluationDetailModel.Object object) {
        loadDataLayout.showSuccess();
        TeacherEvaluationModelItem detail = object.getDetail();
        tvEmployer.setText(detail.getHospital_name());//评价医院
        tvDepartment.setText(detail.getDepartment_name());//评价科室
        // The default name fields are set first and then overwritten with the English ones when
        // the English setting is on, so only one pair stays visible.
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            tvEmployer.setText(detail.getHospital_ename());
            tvDepartment.setText(detail.getDepartment_ename());
        }
        tvTeacher.setText(detail.getTeacher_name());//评价教师
        // Formats create_time as year-month-day only, dropping the time of day.
        tvDate.setText(DateUtils.stampToStrDate(detail.getCreate_time(), "yyyy-MM-dd"));//评价日期
        tvSuggestion.setText(detail.getSuggest());//评价建议
        // Both scores go through the same s_score format string, with the number turned into text
        // first; tvAllScore takes getZpf.
        tvTotalScore.setText(String.format(mActivity.getString(R.string.s_score), String.valueOf(detail.getScore())));//总评分
        tvAllScore.setText(String.format(mActivity.getString(R.string.s_score), String.valueOf(detail.getZpf())));

        // A new adapter is built on each success, replacing any earlier one along with its items.
        TeacherEvaluationChildAdapter adapter = new TeacherEvaluationChildAdapter(mActivity, detail.getEvaluation_index());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);
        // Runs after the base handling, so the screen ends in the error state, from which a tap on
        // the layout retries.
        loadDataLayout.showError();
    }
}
