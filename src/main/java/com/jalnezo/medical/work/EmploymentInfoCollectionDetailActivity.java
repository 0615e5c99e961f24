/*
 * Shows one submitted employment-information item and lets the student withdraw it or resubmit it.
 * initData reads the item id and title from the launching intent, fills the title bar and calls
 * sendRequest. The presenter answers through getItemDetailSuccess or requestFailure, which move
 * loadDataLayout from loading to content or to error, and a tap on that layout repeats the
 * request. The item's approved value decides which status icon, buttons and teacher row are shown.
 * A successful withdrawal posts event 1002 with the result and closes the screen, and any 1002
 * event received also closes it.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.data.CompanySizeUtils;
import com.jalnezo.medical.utils.data.CompanyTypeUtils;
import com.jalnezo.medical.utils.data.IndustryUtils;
import com.jalnezo.medical.utils.data.LocationUtils;
import com.jalnezo.medical.utils.data.PayUtils;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.EmploymentInfoCollectionDetailPresenter;
import com.jalnezo.medical.work.mvp.view.EmploymentInfoCollectionDetailView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * 就业信息详情
 * <p>
 * Opened by route path, with "item_id" (int) and "title" (String) in a Bundle under the extra key
 * "bundle". The employment information is what EmploymentInfoCollectionActivity sent: the company
 * facts come in the item's qualification block (name, industry, type, size, credit code), the job
 * in its changework block (area and address, position, pay, contact and phone), the blocks the
 * enterprise qualification and company change details read.
 */
@Route(path = "/app/employment_info_collection_detail")
public class EmploymentInfoCollectionDetailActivity extends MvpActivity<EmploymentInfoCollectionDetailPresenter> implements EmploymentInfoCollectionDetailView {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_audit_status)
    ImageView ivAuditStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_jobs)
    TextView tvJobs;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_company_contact)
    TextView tvCompanyContact;
    @BindView(R.id.tv_company_contact_phone)
    TextView tvCompanyContactPhone;
    @BindView(R.id.rl_reviewer)
    RelativeLayout rlReviewer;
    @BindView(R.id.tv_tutor_name)
    TextView tvTutorName;
    @BindView(R.id.iv_tutor_avatar)
    ImageView ivTutorAvatar;
    @BindView(R.id.ll_suggestion)
    LinearLayout llSuggestion;
    @BindView(R.id.iv_reviewer_avatar)
    ImageView ivReviewerAvatar;
    @BindView(R.id.tv_reviewer_name)
    TextView tvReviewerName;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;
    @BindView(R.id.bt_resubmit)
    Button btResubmit;
    @BindView(R.id.bt_cancel_audit)
    Button btCancelAudit;

    /**
     * Stays 0 when the intent carries no "bundle", or the bundle has no "item_id"; getItemDetail
     * and itemCancel are then called with 0.
     */
    private int mItemId = 0;
    /**
     * Replaced by the bundle's "title" value, which is null when that key is missing; it is both
     * the title bar text and the only value handed to the form on resubmit.
     */
    private String mTitle = "";

    /**
     * Needed for onReceiveEvent to get the 1002 event.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_employment_info_collection_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands the scroll content to loadDataLayout, whose showLoading, showSuccess and showError
        // calls in this class then switch the screen between its states.
        loadDataLayout.setBindView(svContent);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, or without the nested bundle, mItemId and mTitle keep their defaults and
        // the request still runs.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemId = bundle.getInt("item_id");
                mTitle = bundle.getString("title");
            }
        }
        // The title bar is filled before the request starts, so it does not depend on the detail
        // arriving.
        initTitleView();
        sendRequest();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_resubmit, R.id.bt_cancel_audit, R.id.load_data_layout})
    public void onClick(View view) {
        // One handler serves all four ids, so the clicked view is matched against the bound
        // fields; a view that is none of them does nothing.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btResubmit)) {
            // As in the sibling details, only the title is passed on.
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            // The collection form opens above this screen, which stays open until a 1002 event
            // reaches onReceiveEvent.
            pushActivity("/app/employment_info_collection", bundle);
        } else if (view.equals(btCancelAudit)) {
            // No loading state is shown here; the answer arrives as itemCancelSuccess, or as
            // requestFailure, which replaces the content with the error layout.
            mvpPresenter.itemCancel(mItemId);
        } else if (view.equals(loadDataLayout)) {
            // A tap on loadDataLayout repeats the detail request with the same mItemId, and that
            // is how the error state is retried.
            sendRequest();
        }
    }

    private void sendRequest() {
        // The loading state stays until getItemDetailSuccess or requestFailure replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    /**
     * 查看详情
     */
    @Override
    public void getItemDetailSuccess(WorkItemModel.Object itemDetail) {
        loadDataLayout.showSuccess();
        GlideUtils.loadStudentAvatar(this, itemDetail.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(itemDetail.getStudent().getStudent_name());
        // createtime goes to DateUtils.stampToStrDate with a year-month-day hour:minute pattern
        // written with Chinese date units.
        tvDate.setText(DateUtils.stampToStrDate(itemDetail.getItm().getCreatetime(), "yyyy年MM月dd日 HH:mm"));

        WorkItemModel.Qualification company = itemDetail.getQualification();
        tvCompanyName.setText(company.getName());
        // Industry, company type and size arrive as ids or bounds, and the lookup singletons turn
        // them into display text.
        tvIndustry.setText(IndustryUtils.getInstance().getIndustryNameById(company.getTrade_id()));
        tvCompanyType.setText(CompanyTypeUtils.getInstance().getCompanyTypeNameById(company.getEtype_id()));
        tvCompanyCode.setText(company.getCode());
        tvCompanySize.setText(CompanySizeUtils.getInstance().showCompanySize(company.getEmployee_low(), company.getEmployee_up()));

        WorkItemModel.ChangeWork work = itemDetail.getChangework();
        WorkItemModel.ChangeWork.NewCompany workplace = work.getNew_company();
        // The area name from LocationUtils and the street address are joined with no separator, so
        // area "A" and address "B" display as "AB".
        tvCompanyAddress.setText(LocationUtils.getInstance().getLocationByAreaId(workplace.getArea_id()) + workplace.getAddr());
        tvJobs.setText(work.getTitle());
        tvSalary.setText(PayUtils.getInstance().getPayById(work.getPayment()));
        tvCompanyContact.setText(workplace.getManager());
        tvCompanyContactPhone.setText(workplace.getPhone());

        // 1：审核通过，0：待审核，-1：审核被拒绝
        if (itemDetail.getItm().getApproved() == 0) {
            // Pending: only withdrawal is offered and the tutor row is shown. An approved value
            // other than 0, -1 or 1 matches no branch and leaves the icon, buttons and rows as the
            // layout inflates them.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        } else if (itemDetail.getItm().getApproved() == -1) {
            // Rejected: resubmission is offered, and the suggestion block replaces the tutor row.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);
            String reviews = itemDetail.getItm().getReviews();
            // TextUtils.isEmpty is true for null as well as for "", so a missing review text gets
            // the fixed no-suggestion string.
            if (TextUtils.isEmpty(reviews)) {
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            } else {
                // reviews is the only argument formatted into suggestions_on_revision_s.
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), reviews));
            }
        } else if (itemDetail.getItm().getApproved() == 1) {
            // Approved: resubmission is still offered and withdrawal is not.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }

        // A rejected item shows the teacher with the suggestion, any other with the reviewer row.
        if (itemDetail.getItm().getApproved() == -1) {
            tvReviewerName.setText(itemDetail.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, itemDetail.getTeacher().getAvatar(), ivReviewerAvatar);
        } else {
            tvTutorName.setText(itemDetail.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, itemDetail.getTeacher().getAvatar(), ivTutorAvatar);
        }
    }

    @Override
    public void requestFailure(int code, String message) {
        // The base class handles code and message first. The error layout then covers the content,
        // after a failed withdrawal as well as after a failed detail request, and a tap on it
        // reloads the detail.
        super.requestFailure(code, message);
        loadDataLayout.showError();
    }

    /**
     * 撤回提交成功
     */
    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object submit) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        // The type id EmploymentInfoCollectionActivity posts its submissions with.
        submit.setItemTypeId(WorkConstants.WORK_JOB_INFORMATION);
        // 1002 is the code onReceiveEvent answers by closing the screen; the withdrawn item
        // travels with it as the event's payload.
        EventBusUtils.post(new EventMessage<>(1002, submit));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Any 1002 event closes this screen, whichever screen posted it and whatever its payload.
        if (eventMessage.getCode() == 1002) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
