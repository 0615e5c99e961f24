/*
 * Shows one weekly report loaded by id. initData reads "weekly_id" from a Bundle nested under the
 * intent extra "bundle" and asks the presenter for the report. getWeeklyReportDetailSuccess then
 * fills the student, content, picture grid and teacher-evaluation views. loadDataLayout moves
 * between loading, success and error states around the scroll content, and a tap on it retries the
 * request. The loaded report is kept so the edit button can pass it to the edit screen, and a
 * RESULT_OK return from that screen reloads the detail. Picture URLs are collected in grid order
 * so a tapped cell opens a preview at the same index.
 */
package com.jalnezo.medical.work.weekly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.WeeklyDetailPictureAdapter;
import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.jalnezo.medical.work.mvp.presenter.WeeklyReportDetailPresenter;
import com.jalnezo.medical.work.mvp.view.WeeklyReportDetailView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;

/**
 * 周记详情
 */
@Route(path = "/app/weekly_report_detail")
public class WeeklyReportDetailActivity extends MvpActivity<WeeklyReportDetailPresenter> implements WeeklyReportDetailView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.iv_student_avatar)
    ImageView ivStudentAvatar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;//周记内容
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.iv_teacher_avatar)
    ImageView ivTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_evaluation_content)
    TextView tvEvaluationContent;//评语内容
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    /**
     * Id of the report to request. It stays null if the intent lacks the nested "bundle" or its
     * "weekly_id", and is then passed to the presenter as null.
     */
    private String mWeeklyId;
    /**
     * Last successfully loaded report. It is null until the first success, and the edit button
     * does nothing while it is null.
     */
    private WeeklyReportDetailModel.Weekly mWeekly = null;
    /**
     * URLs in the same order as weekly.getWeeklyfile(), so a grid position indexes this list
     * directly. It is created on the first load and cleared, not replaced, on later loads.
     */
    private ArrayList<String> mPictureUrlList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_weekly_report_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        // Registers svContent with loadDataLayout, whose showLoading, showSuccess and showError
        // calls below switch the screen's state.
        loadDataLayout.setBindView(svContent);
        // Lets the picture grid scroll together with the enclosing ScrollView instead of handling
        // nested scrolling itself.
        recyclerView.setNestedScrollingEnabled(false);
        // Three pictures per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Two white dividers, differing only in their second argument (0 and 1), both with size
        // 10, separate the grid cells.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, 10, ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 1, 10, ContextCompat.getColor(this, R.color.white)));
    }

    @Override
    public void initData() {
        super.initData();
        // The id is not read from the top-level extras. The sender must wrap it in a Bundle stored
        // under the key "bundle".
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mWeeklyId = bundle.getString("weekly_id");
            }
        }
        // The request is sent even when no id was found.
        sendRequest();
    }


    private void sendRequest() {
        // Loading is shown first so that the success or failure callback replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getWeeklyReportDetail(mWeeklyId);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.tv_edit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            // Tapping the load layout, for example in its error state, repeats the same request as
            // sendRequest.
            loadDataLayout.showLoading();
            mvpPresenter.getWeeklyReportDetail(mWeeklyId);
        } else if (view.equals(tvEdit)) {
            // Editing is possible only after a successful load.
            if (mWeekly != null) {
                Bundle bundle = new Bundle();
                // Passes the action value 3 and the whole report as a Serializable. The request
                // code lets onActivityResult reload the report when the editor returns RESULT_OK.
                bundle.putInt("action", 3);
                bundle.putSerializable("weekly_detail_model", mWeekly);
                pushActivity("/app/edit_weekly_report", bundle, RequestCode.REQUEST_CODE_REFRESH_WEEKLY_REPORT_DETAIL);
            }
        }
    }

    @Override
    public void getWeeklyReportDetailSuccess(WeeklyReportDetailModel.Weekly weekly) {
        loadDataLayout.showSuccess();
        mWeekly = weekly;
        tvStudentName.setText(weekly.getStudent_name());
        GlideUtils.loadStudentAvatar(this, weekly.getStudent_avatar(), ivStudentAvatar);
        // An empty or null location hides the row instead of showing blank text.
        if (!TextUtils.isEmpty(weekly.getLocation())) {
            tvLocation.setText(weekly.getLocation());
        } else {
            tvLocation.setVisibility(View.GONE);
        }
        tvTitleBarTitle.setText(weekly.getTitle());
        tvReportContent.setText(weekly.getContent());

        // The evaluation block is shown only when the score string parses to more than zero. For
        // example, "4.5" shows it, while "0" or "" hides it.
        if (!TextUtils.isEmpty(weekly.getScore()) && Float.valueOf(weekly.getScore()) > 0) {
            llEvaluate.setVisibility(View.VISIBLE);
        } else {
            llEvaluate.setVisibility(View.GONE);
        }
        tvTeacherName.setText(weekly.getTeacher_name());
        GlideUtils.loadStudentAvatar(this, weekly.getTeacher_avatar(), ivTeacherAvatar);
        // Empty or null reviews show a fixed placeholder text.
        if (TextUtils.isEmpty(weekly.getReviews())) {
            tvEvaluationContent.setText("暂无评语");
        } else {
            tvEvaluationContent.setText(weekly.getReviews());
        }
        // The rating is parsed from the same score string. With an empty score the bar keeps
        // whatever rating it already had.
        if (!TextUtils.isEmpty(weekly.getScore())) {
            ratingBar.setRating(Float.valueOf(weekly.getScore()));
        }
        tvDate.setText(weekly.getReviewsTime());
        // A new adapter is built on every load, so a reload after editing replaces the whole grid.
        WeeklyDetailPictureAdapter adapter = new WeeklyDetailPictureAdapter(this, weekly.getWeeklyfile());
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        if (mPictureUrlList == null) {
            mPictureUrlList = new ArrayList<>();
        } else {
            mPictureUrlList.clear();
        }
        // Iterates the same list given to the adapter, keeping URL positions aligned with grid
        // positions.
        for (WeeklyReportDetailModel.WeeklyFile weeklyFile : weekly.getWeeklyfile()) {
            mPictureUrlList.add(weeklyFile.getUrl());
        }
    }

    @Override
    public void requestFailure(int status, String msg) {
        super.requestFailure(status, msg);
        // After the base class handling, the error state is shown so that a tap on the layout
        // retries.
        loadDataLayout.showError();
    }

    @Override
    public void onItemClick(int position) {
        // Opens the preview at the tapped index over all picture URLs. onActivityResult does not
        // act on REQUEST_CODE_PREVIEW results.
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        intent.setPhotoPaths(mPictureUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit screen triggers a reload. Cancelled results and preview
        // results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_REFRESH_WEEKLY_REPORT_DETAIL) {
                //更新周记
                sendRequest();
            }
        }

    }
}
