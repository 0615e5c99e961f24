/*
 * Shows one phone-change application, picked by an item id passed in the intent's "bundle" extra,
 * and lets the applicant withdraw it or start a new application. initData reads the id and title,
 * then sendRequest puts the load layout in its loading state and asks the presenter for the
 * detail. The presenter answers through getItemDetailSuccess, which fills the page by approval
 * state, or requestFailure, which shows the error state. A withdrawal goes through the presenter's
 * itemCancel and ends in itemCancelSuccess. That method clears the saved item id, posts event
 * 10014 and closes the page, and the same event arriving from elsewhere also closes it.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.PhoneChangeDetailPresenter;
import com.jalnezo.medical.work.mvp.view.PhoneChangeDetailView;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

/**
 * Description: 更换手机申请详情
 */
@Route(path = "/app/phone_change_detail")
public class PhoneChangeDetailActivity extends MvpActivity<PhoneChangeDetailPresenter> implements PhoneChangeDetailView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_audit_status)
    ImageView ivAuditStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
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
    @BindView(R.id.bt_cancel_audit)
    Button btCancelAudit;
    @BindView(R.id.bt_resubmit)
    Button btResubmit;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * Stays 0 when the intent carries no nested bundle, and is sent as-is to the presenter for
     * both the detail and the cancel request.
     */
    private int mItemId = 0;
    /**
     * Shown in the title bar and forwarded to the resubmit screen; Bundle.getString yields null if
     * the "title" key is missing.
     */
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers rlContent with the load layout before any request runs, since sendRequest and
        // both callbacks switch the layout's state.
        loadDataLayout.setBindView(rlContent);
    }

    @Override
    public void initData() {
        super.initData();

        // Both the extras and the nested "bundle" may be absent; then the defaults of 0 and "" are
        // kept.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemId = bundle.getInt("item_id");
                mTitle = bundle.getString("title");
            }
        }

        // Runs after the fields are read, so the title and the requested id come from the intent.
        initTitleView();
        sendRequest();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_resubmit, R.id.bt_cancel_audit, R.id.load_data_layout})
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the bound fields; a tap on the load layout
        // acts as a retry after an error.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(btResubmit)) {
            // Only the title is passed, so the form opened here gets no link to this item.
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);

            pushActivity("/app/phone_change", bundle);

        } else if (view.equals(btCancelAudit)) {
            // The outcome returns through itemCancelSuccess, or through requestFailure, which
            // switches the page to its error state.
            mvpPresenter.itemCancel(mItemId);
        } else if (view.equals(loadDataLayout)) {
            sendRequest();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_change_detail;
    }


    /**
     * Used both for the first load and for retries from the error state.
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    @Override
    public void getItemDetailSuccess(WorkItemModel.Object data) {
        loadDataLayout.showSuccess();

        GlideUtils.loadStudentAvatar(this, data.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(data.getStudent().getStudent_name());
        // The creation timestamp is formatted as year, month, day, hour and minute.
        tvDate.setText(DateUtils.stampToStrDate(data.getItm().getCreatetime(), "yyyy年MM月dd日 HH:mm"));


        // 根据审核状态进行相应处理
        if (data.getItm().getApproved() == 0) {
            // Approved 0 is the pending state: the cancel button and reviewer row are shown and
            // the suggestion block hidden; a value outside 0, -1 and 1 changes no visibility.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        } else if (data.getItm().getApproved() == -1) {
            // Approved -1 shows the resubmit button and the suggestion block, and hides the
            // reviewer row and the cancel button.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);

            String reviews = data.getItm().getReviews();
            // A null or empty review text shows a fixed "nothing" string; otherwise the text is
            // formatted into the suggestion template.
            if (TextUtils.isEmpty(reviews)) {
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            } else {
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), reviews));
            }
        } else if (data.getItm().getApproved() == 1) {
            // Approved 1 matches the pending layout except that the resubmit button replaces the
            // cancel button.
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);
            btResubmit.setVisibility(View.VISIBLE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);
        }


        // 辅导员信息
        if (data.getItm().getApproved() == -1) {
                // When rejected, the teacher goes into the suggestion block because the reviewer
                // row is hidden; in every other state the tutor row gets the name and avatar.
                tvReviewerName.setText(data.getTeacher().getName());
                GlideUtils.loadTeacherAvatar(this, data.getTeacher().getAvatar(), ivReviewerAvatar);
            } else {
                tvTutorName.setText(data.getTeacher().getName());
                GlideUtils.loadTeacherAvatar(this, data.getTeacher().getAvatar(), ivTutorAvatar);
            }



        tvReason.setText(data.getItm().getReason());

    }

    @Override
    public void requestFailure(int code, String msg) {
        super.requestFailure(code, msg);

        // From the error state a tap on the load layout calls sendRequest again through onClick.
        loadDataLayout.showError();
    }

    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object data) {

        // 重置用户信息
        UserModel.Student student = LoginAccountInfo.getInstance().load();
        // Sets the item id stored with the logged-in student to 0 and persists the changed record.
        student.setItm_id(0);
        LoginAccountInfo.getInstance().save(student);

        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);

        data.setItemTypeId(WorkConstants.WORK_PHONE_CHANGE);
        // 发送撤回事件
        EventBusUtils.post(new EventMessage<>(10014));
        // Closes after posting, so the event goes out while this page is still alive.
        AppActivityManager.getInstance().killActivity(this);
    }


    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true so the base class registers this page for events; onReceiveEvent relies on
        // it.
        return true;
    }

    // 收到撤回事件时关闭当前页面
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // 10014 is the withdrawal code posted by itemCancelSuccess; other codes only reach the
        // base handler.
        if (eventMessage.getCode() == 10014) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
