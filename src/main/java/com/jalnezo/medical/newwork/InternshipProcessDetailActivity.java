/*
 * Shows the detail of one entry fetched by id. initData reads a title and an id from the nested
 * "bundle" extra, fills the title views, switches the LoadDataLayout to loading and asks the
 * presenter for the record. The presenter answers through getInternshipProcessDetailSuccess, which
 * fills dates, names, score, teacher and up to four count rows, or through requestFailure, which
 * shows the error state. Several texts have an alternate value that replaces the default only when
 * it is non-empty and isEnglishEvo() is true.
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
import com.jalnezo.medical.newwork.mvp.model.InternshipProcessDetailModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipProcessDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipProcessDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/work/internship_process_detail")
public class InternshipProcessDetailActivity extends MvpActivity<InternshipProcessDetailPresenter> implements InternshipProcessDetailView  {



    @BindView(R.id.iv_title_bar_left) ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title) TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout) LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content) ScrollView svContent;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.tv_start_date) TextView tvStartDate;
    @BindView(R.id.tv_end_date) TextView tvEndDate;
    @BindView(R.id.tv_employer) TextView tvEmployer;
    @BindView(R.id.tv_department) TextView tvDepartment;
    @BindView(R.id.tv_diseases_title) TextView tvDiseasesTitle;
    @BindView(R.id.tv_skill_title) TextView tvSkillTitle;
    @BindView(R.id.tv_training_title) TextView tvTrainingTitle;
    @BindView(R.id.tv_medical_records_title) TextView tvMedicalRecordsTitle;
    @BindView(R.id.tv_diseases) TextView tvDiseases;
    @BindView(R.id.tv_skill) TextView tvSkill;
    @BindView(R.id.tv_training) TextView tvTraining;
    @BindView(R.id.tv_medical_records) TextView tvMedicalRecords;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.tv_teacher) TextView tvTeacher;

    /**
     * Both keep their defaults if the intent has no extras or no nested bundle, and an id of 0 is
     * then what gets requested.
     */
    private String mTitle = "";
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

        // Runs after the extras are read, because the title views show mTitle.
        initTitleView();


        sendRequest();
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View v) {
        // Only the back icon is wired to this method by the binding, so any other view is ignored.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    private void sendRequest() {
        // The loading state is shown before the call so that it is in place whatever the presenter
        // reports; success or failure then replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getInternshipProcessDetail(mId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_process_detail;
    }

    @Override
    public void getInternshipProcessDetailSuccess(InternshipProcessDetailModel.Object object) {
        loadDataLayout.showSuccess();
        InternshipProcessDetailModel.InternshipProcessDetailModelItem detail = object.getDetail();
        // DateUtils.stampToStrDate formats the getQsrq() and getJsrq() values with the pattern
        // yyyy-MM-dd, and String.valueOf supplies each value as text.
        String startDate = DateUtils.stampToStrDate(String.valueOf(detail.getQsrq()), "yyyy-MM-dd");
        String endDate = DateUtils.stampToStrDate(String.valueOf(detail.getJsrq()), "yyyy-MM-dd");
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        tvEmployer.setText(detail.getSxdwmc());
        // The default name is set first, so it stays if the alternate is null or empty or
        // isEnglishEvo() is false; the same two-step rule repeats for department, score and row
        // titles.
        if (detail.getSxdwywmc() != null && !detail.getSxdwywmc().isEmpty()){
            if (AppSharedPreferencesUtils.isEnglishEvo()){
                tvEmployer.setText(detail.getSxdwywmc());
            }
        }
        tvDepartment.setText(detail.getSxksmc());
        if (detail.getSxksywmc() != null && !detail.getSxksywmc().isEmpty()){
            if (AppSharedPreferencesUtils.isEnglishEvo()){
                tvDepartment.setText(detail.getSxksywmc());
            }
        }
        tvScore.setText(detail.getFz());
        if (detail.getEfz() != null && !detail.getEfz().isEmpty()){
            if (AppSharedPreferencesUtils.isEnglishEvo()){
                tvScore.setText(detail.getEfz());
            }
        }
        tvTeacher.setText(detail.getTeacher_name());

        List<InternshipProcessDetailModel.XmlbInfo> infoList = detail.getPtypelist();
        // Both lists use the same order, so index i pairs a title view with its count view: 0
        // diseases, 1 skill, 2 training, 3 medical records.
        List<TextView> contentViewList = new ArrayList<>(),titleViewList = new ArrayList<>();
        contentViewList.add(tvDiseases);
        contentViewList.add(tvSkill);
        contentViewList.add(tvTraining);
        contentViewList.add(tvMedicalRecords);
        titleViewList.add(tvDiseasesTitle);
        titleViewList.add(tvSkillTitle);
        titleViewList.add(tvTrainingTitle);
        titleViewList.add(tvMedicalRecordsTitle);

        // Counts down from four to one past the last list index. For example, with two entries i
        // takes the values 4 and then 3, hiding rows 3 and 2, and rows 0 and 1 stay for the loop
        // below; with four entries nothing is hidden.
        for (int i = contentViewList.size();i > infoList.size();i --){

            // Hide the rows that have no matching entry in the type list
            contentViewList.get(i - 1).setVisibility(View.GONE);
            titleViewList.get(i - 1).setVisibility(View.GONE);
        }

        // Entry i fills row i. The title is getPtypename() run through the s_ge format and is
        // swapped for getPtename() under the same rule as above, and the count row shows getNum()
        // through s_ge_1.
        for (int i = 0;i < infoList.size();i ++){

            titleViewList.get(i).setText(String.format(mActivity.getString(R.string.s_ge),infoList.get(i).getPtypename()));
            if (infoList.get(i).getPtename()!=null && !infoList.get(i).getPtename().isEmpty()){
                if (AppSharedPreferencesUtils.isEnglishEvo()){
                    titleViewList.get(i).setText(String.format(mActivity.getString(R.string.s_ge),infoList.get(i).getPtename()));
                }
            }
            contentViewList.get(i).setText(String.format(mActivity.getString(R.string.s_ge_1),infoList.get(i).getNum()));

        }


    }
    public void hideTextView(List<String> infoList){
    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);

        // super.requestFailure receives code and msg first; this class only switches the layout to
        // its error state.
        loadDataLayout.showError();
    }
}
