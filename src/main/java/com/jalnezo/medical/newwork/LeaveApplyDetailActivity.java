/*
 * Shows one leave application fetched by id and lets the user withdraw it while it is under review
 * or cancel it after approval. initData reads the item id from the "bundle" extra and calls
 * sendRequest, which puts the loading layout into its loading state and asks the presenter for the
 * detail; the presenter answers through getDetailSuccess or requestFailure. getDetailSuccess takes
 * the approved code to pick the status text and colour and which buttons and review rows show,
 * then fills the form and the three-column photo grid. The withdraw and cancel buttons send the
 * same mItemId to the presenter, and either success shows a toast, posts an event and closes the
 * screen. Tapping a photo opens a preview over the stored URL list.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.newwork.mvp.presenter.LeaveApplyDeatilPresenter;
import com.jalnezo.medical.newwork.mvp.view.LeaveApplyDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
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
 * Routed at /app/work/leave_detail; the caller passes the item id inside a Bundle stored under the
 * key "bundle".
 */
@Route(path = "/app/work/leave_detail")
public class LeaveApplyDetailActivity extends MvpActivity<LeaveApplyDeatilPresenter> implements LeaveApplyDetailView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_reviewer)
    RelativeLayout rlReviewer;
    @BindView(R.id.tv_reviewer)
    TextView tvReviewer;
    @BindView(R.id.rl_audit_opinion)
    RelativeLayout rlAuditOpinion;
    @BindView(R.id.tv_audit_opinion)
    TextView tvAuditOpinion;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_end_date)
    EditText etEndDate;
    @BindView(R.id.ll_duration)
    LinearLayout llDuration;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.et_leave_reason)
    EditText etLeaveReason;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_cancel_audit)
    Button btCancelAudit;
    @BindView(R.id.bt_cancel_leave)
    Button btCancelLeave;
    /**
     * Id of the leave item sent with every detail, withdraw and cancel request; stays 0 when no id
     * arrives in the extras.
     */
    private int mItemId = 0;
    /**
     * Photo URLs of the last loaded detail, in the same order as the adapter's files so a tapped
     * position picks the same photo; created on the first detail with files and cleared, not
     * replaced, on later reloads.
     */
    private ArrayList<String> mPictureUrlList;

    @Override
    public void initView(Bundle view) {
        super.initView(view);
        // Links the scroll view to the loading layout before any loading, success or error state
        // is shown on it.
        loadDataLayout.setBindView(nestedScrollView);
        //初始化标题栏
        initTitleView();
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();

        // The extras and the nested bundle may both be missing; then mItemId keeps 0 and the
        // request still goes out.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemId = bundle.getInt("item_id");
            }
        }
        sendRequest();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.leave_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initRecyclerView() {
        // Three photos per row; the two white dividers of width 10 below space them both across
        // and down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.VERTICAL, 10, ContextCompat.getColor(this, R.color.white)));
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_leave_apply_detail;
    }

    /**
     * One handler for all four bound clicks; it compares the clicked view with each field to pick
     * the action.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.bt_cancel_audit,R.id.bt_cancel_leave})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(loadDataLayout)) {
            // The loading layout is clickable, so after requestFailure shows the error state a tap
            // repeats the same detail request.
            sendRequest();
        } else if (v.equals(btCancelAudit)) {
            // Withdraws an application still under review; this button is only made visible for
            // approved codes 0 and 3.
            mvpPresenter.itemCancel(mItemId);
        } else if (v.equals(btCancelLeave)) {
            // Cancels an approved leave; this button is only made visible when approved is 1 and
            // isReportBack is not 1.
            mvpPresenter.leaveCancel(mItemId);
        }
    }

    /**
     * 发送详情请求
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getLeaveDetail(mItemId);
    }

    @Override
    public void getDetailSuccess(WorkItemModel.Object object) {
        loadDataLayout.showSuccess();

        String stateStr;
        int stateColor;
        // The approved code decides the status label and colour and which of the reviewer row,
        // opinion row and two buttons show. Codes 0 and 3 are handled identically, and any unknown
        // code gets an empty label with every optional part hidden.
        switch (object.getItm().getApproved()) {
            case 1:
                stateStr = getResources().getString(R.string.audit_passed);
                stateColor = ContextCompat.getColor(mActivity, R.color.green_28);
                btCancelAudit.setVisibility(View.GONE);
                rlReviewer.setVisibility(View.VISIBLE);
                rlAuditOpinion.setVisibility(View.VISIBLE);
                // After approval, an isReportBack of 1 hides the cancel button; any other value
                // shows it.
                if(object.getLeaveInfo().getIsReportBack() == 1){
                    btCancelLeave.setVisibility(View.GONE);
                }else{
                    btCancelLeave.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                stateStr = getResources().getString(R.string.in_audit);
                stateColor = ContextCompat.getColor(mActivity, R.color.blue_5A);
                btCancelAudit.setVisibility(View.VISIBLE);
                rlReviewer.setVisibility(View.GONE);
                rlAuditOpinion.setVisibility(View.GONE);
                btCancelLeave.setVisibility(View.GONE);
                break;
            case -1:
                stateStr = getResources().getString(R.string.audit_failed);
                stateColor = ContextCompat.getColor(mActivity, R.color.red_FF);
                btCancelAudit.setVisibility(View.GONE);
                rlReviewer.setVisibility(View.VISIBLE);
                rlAuditOpinion.setVisibility(View.VISIBLE);
                btCancelLeave.setVisibility(View.GONE);
                break;
            case 3:
                stateStr = getResources().getString(R.string.in_audit);
                stateColor = ContextCompat.getColor(mActivity, R.color.blue_5A);
                btCancelAudit.setVisibility(View.VISIBLE);
                rlReviewer.setVisibility(View.GONE);
                rlAuditOpinion.setVisibility(View.GONE);
                btCancelLeave.setVisibility(View.GONE);
                break;
            case 2:
                stateStr = getResources().getString(R.string.cancel_leaved);
                stateColor = ContextCompat.getColor(mActivity, R.color.black_33);
                btCancelAudit.setVisibility(View.GONE);
                rlReviewer.setVisibility(View.VISIBLE);
                rlAuditOpinion.setVisibility(View.VISIBLE);
                btCancelLeave.setVisibility(View.GONE);
                break;
            default:
                stateStr = "";
                stateColor = ContextCompat.getColor(mActivity, R.color.blue_5A);
                btCancelAudit.setVisibility(View.GONE);
                rlReviewer.setVisibility(View.GONE);
                rlAuditOpinion.setVisibility(View.GONE);
                btCancelLeave.setVisibility(View.GONE);
                break;
        }
        tvState.setText(stateStr);
        tvState.setTextColor(stateColor);

        // An empty or null teacher name shows the placeholder "无" instead of a blank row.
        String reviewer = TextUtils.isEmpty(object.getLeaveInfo().getTeacher_name()) ? "无" : object.getLeaveInfo().getTeacher_name();
        tvReviewer.setText(reviewer);
        tvAuditOpinion.setText(object.getLeaveInfo().getReviews());

        WorkItemModel.LeaveInfo leaveInfo = object.getLeaveInfo();
        // Start and end are formatted as dates only, so the time of day is dropped from the shown
        // range.
        String startTime = DateUtils.stampToStrDate(String.valueOf(leaveInfo.getStart()), "yyyy-MM-dd");
        String endTime = DateUtils.stampToStrDate(String.valueOf(leaveInfo.getEnd()), "yyyy-MM-dd");

        tvEmployer.setText(leaveInfo.getCompany_name());
        // In English mode the English company and department names replace the default ones, but
        // only when they are non-null and non-empty; otherwise the name set just before stays.
        if(AppSharedPreferencesUtils.isEnglishEvo() && leaveInfo.getCompany_ename() != null && !leaveInfo.getCompany_ename().isEmpty())
            tvEmployer.setText(leaveInfo.getCompany_ename());
        tvDepartment.setText(leaveInfo.getDepartment_name());
        if(AppSharedPreferencesUtils.isEnglishEvo() && leaveInfo.getDepartment_ename() != null && !leaveInfo.getDepartment_ename().isEmpty())
            tvDepartment.setText(leaveInfo.getDepartment_ename());
        etStartDate.setText(startTime);
        etEndDate.setText(endTime);
        // Treats start and end as millisecond timestamps and counts whole days between them,
        // truncating any partial day; the +1 makes both ends inclusive. Example: an end two days
        // after the start gives 172800000 / 86400000 = 2, shown as 3; 36 hours apart gives 1,
        // shown as 2; equal values give 0, shown as 1.
        long duration = (leaveInfo.getEnd() - leaveInfo.getStart()) / (1000 * 60 * 60 * 24);
        tvDuration.setText(String.valueOf(duration + 1));
        etLeaveReason.setText(leaveInfo.getReason());

        // The adapter, its click listener and the URL list are only set up when there is at least
        // one file; with none the picture section is hidden and the grid keeps whatever adapter it
        // had.
        if (leaveInfo.getFiles().size() > 0) {
            llPicture.setVisibility(View.VISIBLE);
            SubmitPhotosDetailAdapter adapter = new SubmitPhotosDetailAdapter(mActivity, leaveInfo.getFiles());
            recyclerView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(this);
            if (mPictureUrlList == null) {
                mPictureUrlList = new ArrayList<>();
            } else {
                mPictureUrlList.clear();
            }
            for (WorkItemModel.ItemFile file : leaveInfo.getFiles()) {
                mPictureUrlList.add(file.getUrl());
            }
        } else {
            llPicture.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object object) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        // Posts an event with code 1004 before closing so any subscriber can react; both success
        // callbacks do the same.
        EventBusUtils.post(new EventMessage<>(1004));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void leaveCancelSuccess(SubmitItemSuccessModel.Object object) {
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        EventBusUtils.post(new EventMessage<>(1004));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void requestFailure(int code, String message) {
        super.requestFailure(code, message);
        // Runs the base failure handling first, then shows the error state over the content.
        loadDataLayout.showError();
    }


    @Override
    public void onItemClick(int position) {
        // Only called through the listener set on the adapter, which is created together with
        // filling mPictureUrlList, so the list is not null here; the size check guards an empty
        // list.
        if (mPictureUrlList.size() > 0) {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(position);
            intent.setPhotoPaths(mPictureUrlList);
            // Opens the preview at the tapped photo within the full URL list.
            startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
        }
    }
}
