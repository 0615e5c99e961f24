/*
 * Shows one entry fetched by id. initData reads a title and an id from the nested "bundle" extra,
 * sets the title views and requests the detail through the presenter while LoadDataLayout shows
 * loading. getInternshipProgramDetailSuccess fills dates, names, score, rank and the remaining
 * text, and requestFailure shows the error state. Tapping loadDataLayout sends the same request
 * again.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramDetailModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipProgramDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipProgramDetailView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

@Route(path = "/app/work/internship_program_detail")
public class InternshipProgramDetailActivity extends MvpActivity<InternshipProgramDetailPresenter> implements InternshipProgramDetailView  {


    @BindView(R.id.iv_title_bar_left) ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title) TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout) LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content) ScrollView svContent;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.tv_start_date) TextView tvStartDate;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    @BindView(R.id.tv_employer) TextView tvEmployer;
    @BindView(R.id.tv_employer_score) TextView tvEmployerScore;
    @BindView(R.id.tv_employer_rank) TextView tvEmployerRank;
    @BindView(R.id.tv_long) TextView tvLong;


    private String mTitle = "";
    /**
     * If the intent carries no nested bundle, id 0 is requested and the title stays empty.
     */
    private int mId = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        loadDataLayout.setBindView(svContent);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        tvTopTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);

    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mId = bundle.getInt("id");

            }
        }

        initTitleView();


        sendRequest();
    }

    @OnClick({R.id.iv_title_bar_left,R.id.load_data_layout})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }else if (v.equals(loadDataLayout)){

            // Tapping the loading layout retries: sendRequest shows the loading state again and
            // repeats the request with the same mId.
            sendRequest();
        }
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getInternshipProgramDetail(mId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_program_detail;
    }

    @Override
    public void getInternshipProgramDetailSuccess(InternshipProgramDetailModel.Object object) {
        loadDataLayout.showSuccess();

        InternshipProgramDetailModel.DetailBean detail = object.getDetail();

        tvTopTitle.setText(mTitle);

        // Both values become strings and are formatted by DateUtils with the pattern yyyy-MM-dd.
        String startDate = DateUtils.stampToStrDate(String.valueOf(detail.getQsrq()), "yyyy-MM-dd");
        String endDate = DateUtils.stampToStrDate(String.valueOf(detail.getJsrq()), "yyyy-MM-dd");
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        tvEmployer.setText(detail.getSxdwmc());
        tvEmployerScore.setText(detail.getScore());
        // String.valueOf turns this value into text before display; the other fields are passed as
        // they are.
        tvEmployerRank.setText(String.valueOf(detail.getNumber()));
        tvLong.setText(detail.getDzmc());

    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);

        // super.requestFailure receives code and msg first; the layout then switches to error, and
        // a tap on it triggers the retry in onClick.
        loadDataLayout.showError();
    }
}
