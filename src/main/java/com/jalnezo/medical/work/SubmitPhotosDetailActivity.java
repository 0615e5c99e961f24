/*
 * Shows the detail of one submitted photo check-in item. initData reads the title, item type and
 * item id from a nested "bundle" extra, shows the loading state and asks the presenter for the
 * item. getItemDetailSuccess then fills in the student, submit time, review status, teacher and a
 * four-column photo grid. The review flag decides which of the resubmit button, cancel button,
 * reviewer block and suggestion block are visible. mPictureUrlList is rebuilt from the same file
 * list as the grid adapter, so a tapped grid position indexes the matching URL for the preview.
 * Cancelling posts an event with code 1002 and closes the screen, and receiving that code also
 * closes it.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.presenter.SubmitPhotosDetailPresenter;
import com.jalnezo.medical.work.mvp.view.SubmitPhotosDetailView;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.GridDividerItemDecoration;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;

/**
 * describe : 我的提交-拍照打卡 详情页
 */
@Route(path = "/app/submit_photos_detail")
public class SubmitPhotosDetailActivity extends MvpActivity<SubmitPhotosDetailPresenter> implements SubmitPhotosDetailView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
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
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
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
     * If the intent carries no nested bundle, these defaults stay in place, and initData still
     * requests the detail for item id 0.
     */
    private String mTitle = "";
    private int mItemType = 0;      //任务类型
    private int mItemId = 0;        //任务id

    private SubmitPhotosDetailAdapter mSubmitPhotosDetailAdapter;
    /**
     * Null until the first successful load; onItemClick can only fire after the adapter is
     * attached in that same method, which fills this list first.
     */
    private ArrayList<String> mPictureUrlList;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_submit_photos_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        loadDataLayout.setBindView(rlContent);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Four columns, filled row by row from top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(22, ContextCompat.getColor(this, R.color.white), true));
    }

    @Override
    public void initData() {
        super.initData();

        // The values are nested one level down, under the key "bundle" inside the extras, not
        // stored directly in the extras.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mItemType = bundle.getInt("item_type_id");
                mItemId = bundle.getInt("item_id");
            }
        }

        initTitleView();
        // Loading is shown before the request; getItemDetailSuccess later switches to success and
        // requestFailure to error.
        loadDataLayout.showLoading();
        mvpPresenter.getItemDetail(mItemId);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);

        // Each of the four listed types puts the title into the hint; any other type leaves tvHint
        // with whatever text the layout gave it.
        switch (mItemType) {
            case 100007:
                tvHint.setText(mTitle);
                break;
            case 100008:
                tvHint.setText(mTitle);
                break;
            case 100009:
                tvHint.setText(mTitle);
                break;
            case 100010:
                tvHint.setText(mTitle);
                break;
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.bt_cancel_audit, R.id.bt_resubmit, R.id.load_data_layout})
    public void onClick(View v) {
        // Dispatch is by comparing the clicked view with the bound fields, so each id listed in
        // @OnClick needs a matching branch here.
        if (v.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);    //关闭Activity

        } else if (v.equals(btResubmit)) {
            // Only the title and type are passed on. Types 100007 and 100008 open one route,
            // 100009 and 100010 another, and any other type does nothing.
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            bundle.putInt("item_type_id", mItemType);

            //重新提交
            switch (mItemType) {
                case 100007:
                case 100008:
                    pushActivity("/app/submit_photos", bundle);
                    break;
                case 100009:
                case 100010:
                    pushActivity("/app/submit_sample_one", bundle);
                    break;
                default:
                    break;
            }
        } else if (v.equals(btCancelAudit)) {
            // On success the result arrives in itemCancelSuccess, which closes this screen.
            mvpPresenter.itemCancel(mItemId);      //撤销提交状态

        } else if (v.equals(loadDataLayout)) {
            // The error state is shown on this same layout, so tapping it repeats the initial
            // load.
            loadDataLayout.showLoading();
            mvpPresenter.getItemDetail(mItemId);
        }
    }

    @Override
    public void getItemDetailSuccess(WorkItemModel.Object object) {
        //学生资料、审核结果、提交时间
        loadDataLayout.showSuccess();
        GlideUtils.loadStudentAvatar(this, object.getStudent().getStudent_avatar(), ivUserAvatar);
        tvUserName.setText(object.getStudent().getStudent_name());
        tvDate.setText(DateUtils.stampToStrDate(object.getItm().getCreatetime(), "yyyy年MM月dd日 HH:mm"));

        // 审核结果 -1：未通过  0：待审核  1：已通过
        if (object.getItm().getApproved() == 0) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit);
            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.VISIBLE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);

        } else if (object.getItm().getApproved() == -1) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_failed);

            if (object.isRequest()) {
                btResubmit.setVisibility(View.VISIBLE);
            }

            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.GONE);
            llSuggestion.setVisibility(View.VISIBLE);

            String suggestion = object.getItm().getReviews();
            // A null or empty review falls back to a fixed string; any other text is formatted
            // into the suggestion template.
            if (TextUtils.isEmpty(suggestion)) {
                tvSuggestion.setText(getResources().getString(R.string.suggestions_on_revision_nothing));
            } else {
                tvSuggestion.setText(String.format(getString(R.string.suggestions_on_revision_s), suggestion));
            }

        } else if (object.getItm().getApproved() == 1) {
            ivAuditStatus.setImageResource(R.mipmap.icon_audit_success);

            btResubmit.setVisibility(View.GONE);
            btCancelAudit.setVisibility(View.GONE);
            rlReviewer.setVisibility(View.VISIBLE);
            llSuggestion.setVisibility(View.GONE);

            //审核结果 1：已通过   重新提交  onetime 1：只能提交一次  非1：可以重复提交
            if (object.isRequest() && object.getOnetime() != 1) {
                btResubmit.setVisibility(View.VISIBLE);
            }
        }

        //审核老师信息   若审核未通过则"审核未通过的教师"   非未通过则"审核该项目的教师"
        if (object.getItm().getApproved() == -1) {
            tvReviewerName.setText(object.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, object.getTeacher().getAvatar(), ivReviewerAvatar);
        } else {
            tvTutorName.setText(object.getTeacher().getName());
            GlideUtils.loadTeacherAvatar(this, object.getTeacher().getAvatar(), ivTutorAvatar);
        }

        // A new adapter is created on every successful load, replacing any earlier one.
        mSubmitPhotosDetailAdapter = new SubmitPhotosDetailAdapter(this, object.getItmfile());
        recyclerView.setAdapter(mSubmitPhotosDetailAdapter);
        mSubmitPhotosDetailAdapter.setOnRecyclerViewItemClickListener(this);

        //放大提交的照片
        if (mPictureUrlList == null) {
            mPictureUrlList = new ArrayList<>();
        } else {
            mPictureUrlList.clear();
        }

        for (WorkItemModel.ItemFile itemFile : object.getItmfile()) {
            mPictureUrlList.add(itemFile.getUrl());
        }
    }

    @Override
    public void itemCancelSuccess(SubmitItemSuccessModel.Object object) {
        //撤销状态成功  发送EventBus更新状态
        ToastUtils.showToast(this, getResources().getString(R.string.withdraw_success), R.mipmap.icon_toast_right);
        // The item type is stamped onto the result before posting, so receivers of code 1002 can
        // tell which kind of item was withdrawn.
        object.setItemTypeId(mItemType);
        EventBusUtils.post(new EventMessage<>(1002, object));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void requestFailure(int code, String message) {
        // Every failure reported through this callback, including one from the cancel request,
        // switches the layout to its error state; tapping it reloads the detail.
        super.requestFailure(code, message);
        loadDataLayout.showError();
    }

    @Override
    public void onItemClick(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        // The position comes from the grid adapter and is used as an index into mPictureUrlList,
        // which holds the same files in the same order.
        intent.setCurrentItem(position);
        intent.setPhotoPaths(mPictureUrlList);
        this.startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only code 1002, the code itemCancelSuccess posts, closes this screen; other codes are
        // only passed to the base handler.
        if (message.getCode() == 1002) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
