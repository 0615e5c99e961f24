/*
 * Shows the detail of one submitted enterprise qualification item and lets the user withdraw or
 * resubmit it. initData reads the item id and title from the launching intent, then sendRequest
 * asks the presenter for the detail. The presenter answers through getItemDetailSuccess or
 * requestFailure, which switch loadDataLayout between content and error. A withdrawal goes through
 * the presenter's itemCancel; on success the item is broadcast as event 1002 and the screen
 * closes. Any open instance that receives event 1002 also closes itself. Tapping the license
 * thumbnail opens a full-screen preview of mPictureUrlList.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.data.CompanySizeUtils;
import com.jalnezo.medical.utils.data.CompanyTypeUtils;
import com.jalnezo.medical.utils.data.IndustryUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.EnterpriseQualificationDetailPresenter;
import com.jalnezo.medical.work.mvp.view.EnterpriseQualificationDetailView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;

/**
 * Registered under a router path so other screens can open it by path with a "bundle" extra. It
 * acts as both the presenter's view callback and the click listener type used by the photo
 * adapter.
 */
@Route(path = "/app/enterprise_qualification_detail")
public class EnterpriseQualificationDetailActivity extends MvpActivity<EnterpriseQualificationDetailPresenter> implements
        EnterpriseQualificationDetailView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {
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
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_reviewer)
    RelativeLayout  rlReviewer;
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
     * Stays 0 when the intent carries no nested "bundle"; that 0 is still passed to the detail and
     * cancel requests.
     */
    private int mItemId = 0;
    /**
     * Bundle.getString returns null if "title" is absent, so the title bar and the resubmit bundle
     * can receive null.
     */
    private String mTitle = "";
    private SubmitPhotosDetailAdapter mSubmitPhotosDetailAdapter;
    /**
     * Stays null until a detail with a non-empty license arrives; afterwards the same list is
     * cleared and refilled on each such response.
     */
    private ArrayList<String> mPictureUrlList;

    /**
     * Returning true makes the base class register this screen on the event bus, which
     * onReceiveEvent depends on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_enterprise_qualification_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Ties the loading/error layout to the scroll content so showLoading, showSuccess and
        // showError can swap between them.
        loadDataLayout.setBindView(svContent);
        initRecyclerView();
    }


    /**
     * The id and title must be read before initTitleView and sendRequest, since both use the
     * fields set here.
     */
    @Override
    public void initData() {
        super.initData();
        if(getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if(bundle != null) {
                mItemId = bundle.getInt("item_id");
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
        sendRequest();
    }

    /**
     * 初始化标题栏
     *
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    /**
     * Four thumbnails per row, scrolling vertically, separated by a 10-unit white divider.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 分割线间距10
        recyclerView.addItemDecoration(new RecycleViewDivider(this, 0, 10,
                ContextCompat.getColor(this,R.color.white)));
    }

    /**
     * Dispatches by comparing the clicked view with the bound fields. A click on loadDataLayout
     * itself acts as a retry of the detail request.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.bt_resubmit, R.id.bt_cancel_audit, R.id.load_data_layout})
    public void onClick(View view) {
        if(view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if(view.equals(btResubmit)) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            // Opens the submission screen with only the title; this detail screen stays on the
            // back stack.
            pushActivity("/app/enterprise_qualification", bundle);
        } else if(view.equals(btCancelAudit)) {
            mvpPresenter.itemCancel(mItemId);
        } else if(view.equals(loadDataLayout)) {
            sendRequest();
        }
    }

    /**
     * Loading is shown first so that the later success or failure callback can replace it.
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    /**
     * 查看详情
     */
    @Override
    public void getItemDetailSuccess(WorkItemModel.Object objectDetail) {
        loadDataLayout.showSuccess();
        GlideUtils.loadStudentAvatar(this, objectDetail.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(objectDetail.getStudent().getStudent_name());
        tvDate.setText(DateUtils.stampToStrDate(objectDetail.getItm().getCreatetime(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm"));
        tvCompanyName.setText(objectDetail.getQualification().getName());
        tvIndustry.setText(IndustryUtils.getInstance().getIndustryNameById(objectDetail.getQualification().getTrade_id()));
        tvCompanyType.setText(CompanyTypeUtils.getInstance().getCompanyTypeNameById(objectDetail.getQualification().getEtype_id()));
        tvCompanySize.setText(CompanySizeUtils.getInstance().showCompanySize(objectDetail.getQualification().getEmployee_low(), objectDetail.getQualification().getEmployee_up()));
        tvCompanyCode.setText(objectDetail.getQualification().getCode());
        // Example: approved 0 shows the pending icon, hides resubmit, shows withdraw and the
        // reviewer row, and hides the suggestion panel.
        if(objectDetail.getItm().getApproved() == 0) { //未审核
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        } else if(objectDetail.getItm().getApproved() == -1) { //有修改意见
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);
            String reviews = objectDetail.getItm().getReviews();
            // An empty or null review text falls back to a fixed message instead of formatting an
            // empty suggestion.
            if(TextUtils.isEmpty(reviews)) {
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            } else {
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), reviews));
            }
        } else if(objectDetail.getItm().getApproved() == 1) { //审核成功
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }

        // With approved -1 the teacher fills the reviewer name and avatar views; in every other
        // state the tutor views get the same teacher data instead.
        if(objectDetail.getItm().getApproved() == -1) {
            tvReviewerName.setText(objectDetail.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, objectDetail.getTeacher().getAvatar(), ivReviewerAvatar);
        } else {
            tvTutorName.setText(objectDetail.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, objectDetail.getTeacher().getAvatar(), ivTutorAvatar);
        }
        // 内容资料处理
        if(!TextUtils.isEmpty(objectDetail.getQualification().getLicense())) {
            ArrayList<WorkItemModel.ItemFile> itemFileList = new ArrayList<>();
            WorkItemModel.ItemFile itemFile = new WorkItemModel.ItemFile();
            itemFile.setUrl(objectDetail.getQualification().getLicense());
            itemFileList.add(itemFile);
            // A new adapter is made on each response, so repeated loads replace rather than append
            // the thumbnail.
            mSubmitPhotosDetailAdapter = new SubmitPhotosDetailAdapter(this, itemFileList);
            recyclerView.setAdapter(mSubmitPhotosDetailAdapter);

            if(mPictureUrlList == null) {
                mPictureUrlList = new ArrayList<>();
            } else {
                mPictureUrlList.clear();
            }
            mPictureUrlList.add(objectDetail.getQualification().getLicense());
        }
    }

    @Override
    public void requestFailure(int statusCode, String message) {
        super.requestFailure(statusCode, message);
        loadDataLayout.showError();
    }

    /**
     * 撤回提交成功
     */
    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object objectData) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        objectData.setItemTypeId(WorkConstants.WORK_ENTERPRISE_QUALIFICATION); // 设置企业资质类型ID
        EventBusUtils.post(new EventMessage<>(1002, objectData));
        AppActivityManager.getInstance().killActivity(this);
    }

    /**
     * 接收Event事件
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // 终止当前界面
        if(eventMessage.getCode() == 1002) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }



    @Override
    public void onItemClick(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        intent.setPhotoPaths(mPictureUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }
}
