/*
 * Shows one saved department evaluation as read-only text and a list of answers, fetched by the id
 * passed in the intent. initView links the loading layout to the scroll view, sets the title and
 * prepares the list. initData reads "evaluate_id" and sends the request. The presenter then calls
 * getEvaluationSuccess, which fills the adapter and the text fields, or requestFailure, which
 * shows the error state. Tapping the error layout requests the data again.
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
 * 科室评价历史详情页
 */

@Route(path = "/app/work/evaluation_department_detail")
public class EvaluationDepartmentDetailActivity extends MvpActivity<EvaluationDetailPresenter>
        implements EvaluationDetailView {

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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;

    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;//建议

    /**
     * Read from the nested "bundle" extras; it stays 0 when that bundle is missing.
     */
    private int mEvaluateId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluation_department_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Ties the scroll view to loadDataLayout, so the loading, success and error calls below
        // apply to the detail content.
        loadDataLayout.setBindView(nestedScrollView);
        initTitleView();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Bundle itemBundle = bundle.getBundle("bundle");
            if (itemBundle != null) {
                // getInt returns 0 when the key is absent, so a missing id is requested as 0.
                mEvaluateId = itemBundle.getInt("evaluate_id");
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
        // Only the back arrow and the loading layout are bound, so the else branch is a tap on the
        // loading layout and retries the request.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else {
            sendRequest();
        }
    }

    private void sendRequest() {
        // The loading state is replaced by getEvaluationSuccess or by the error state in
        // requestFailure.
        loadDataLayout.showLoading();
        // Sends the stored id together with the constant 1.
        mvpPresenter.getEvaluateDetail(mEvaluateId, 1);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 0, ContextCompat.getColor(this, R.color.white)));
    }

    @Override
    public void getEvaluationSuccess(EvaluationDetailModel.Object object) {
        loadDataLayout.showSuccess();
        // The answered items come from getDetails().getAnswerDetailList(); this screen only
        // displays them.
        EvaluationDetailInfoAdapter evaluationDetailInfoAdapter = new EvaluationDetailInfoAdapter(mActivity, object.getDetails().getAnswerDetailList());
        recyclerView.setAdapter(evaluationDetailInfoAdapter);
        tvEmployer.setText(object.getDetails().getDwmc());
        // The English name replaces the default one only when isEnglishEvo() is true and the
        // English value is non-null and non-empty. The department name below follows the same
        // rule.
        if (AppSharedPreferencesUtils.isEnglishEvo()&&object.getDetails().getDwywmc()!=null&&!object.getDetails().getDwywmc().isEmpty()){
            tvEmployer.setText(object.getDetails().getDwywmc());
        }
        tvDepartment.setText(object.getDetails().getKsmc());
        if (AppSharedPreferencesUtils.isEnglishEvo()&&object.getDetails().getKsywmc()!=null&&!object.getDetails().getKsywmc().isEmpty()){
            tvDepartment.setText(object.getDetails().getKsywmc());
        }
        // The suggestion text is shown exactly as stored.
        tvSuggestion.setText(object.getDetails().getJy());
        //总评分
        tvAllScore.setText(String.valueOf(object.getDetails().getZpf()));
        // getZpf() fills tvAllScore above, and getWtzpf() fills tvTotalScore here; both numbers
        // are shown as decimal strings.
        tvTotalScore.setText(String.valueOf(object.getDetails().getWtzpf()));
    }

    @Override
    public void requestFailure(int code, String message) {
        super.requestFailure(code, message);
        // Any failure code switches to the error layout, which retries through onClick when
        // tapped.
        loadDataLayout.showError();
    }
}
