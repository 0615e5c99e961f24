/*
 * Shows one rotation summary with its author, department, visibility, date and text, plus its
 * likes and reviews, and lets the user like, review, reply, copy or delete reviews and delete the
 * summary. initData reads summary_id and from_enter from a nested "bundle" extra and asks the
 * presenter for the detail. The presenter answers through the SummaryDetailView callbacks, which
 * refill mLikesList and mReviewsList and redraw through updateLikeAndReviewsUI. Likes change
 * locally at once, next to the presenter call, without waiting for its reply. On destroy the new
 * counts are posted as event 1013, unless the summary was deleted, which posts 1012 instead.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.jalnezo.medical.newwork.adapter.LikeAdapter;
import com.jalnezo.medical.newwork.adapter.ReviewAdapter;
import com.jalnezo.medical.newwork.mvp.model.LikeModel;
import com.jalnezo.medical.newwork.mvp.model.ReviewModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryDetailModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryModelItem;
import com.jalnezo.medical.newwork.mvp.model.SummaryReviewModel;
import com.jalnezo.medical.newwork.mvp.presenter.SummaryDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.SummaryDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.GridDividerItemDecoration;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.LoadDataLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮转总结详情
 */
@Route(path = "/app/work/summary_detail")
public class SummaryDetailActivity extends MvpActivity<SummaryDetailPresenter>
        implements SummaryDetailView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;

    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;                       // 内容
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;                             // 头像
    @BindView(R.id.tv_user_name)
    TextView tvUserName;                            // 姓名
    @BindView(R.id.tv_department)
    TextView tvDepartment;                          // 科室部门
    @BindView(R.id.tv_visible)
    TextView tvVisible;                             // 是否可见
    @BindView(R.id.tv_date)
    TextView tvDate;                                // 日期
    @BindView(R.id.tv_delete)
    TextView tvDelete;                              // 删除按钮
    @BindView(R.id.tv_content)
    TextView tvContent;                             // 总结内容

    @BindView(R.id.ll_operate)
    LinearLayout llOperate;                         // 点赞评论
    @BindView(R.id.ll_like)
    LinearLayout llLike;                            // 点赞
    @BindView(R.id.cb_like)
    CheckBox cbLike;                                // 点赞按钮
    @BindView(R.id.tv_like)
    TextView tvLike;                                // 点赞状态
    @BindView(R.id.rv_like)
    RecyclerView rvLike;                            // 点赞头像列表
    @BindView(R.id.v_line)
    View vLine;                                     // 分割线
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;                         // 评论
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;                         // 评论列表

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;

    @BindView(R.id.et_review)
    EditText etReview;                              // 评论内容
    @BindView(R.id.tv_release)
    TextView tvRelease;                             // 发布按钮

    @BindView(R.id.rl_like)
    RelativeLayout rlLike;                          // 点赞评论条
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;                        // 输入评论条

    /**
     * Only the value 1 shows the public/private label; a missing extra leaves 0, which hides it.
     */
    private int mFromEnter;                             // 访问入口
    /**
     * Stays 0 when the intent has no nested bundle, and is still sent to the presenter in that
     * case.
     */
    private int mSummaryId;                             // 总结ID

    /**
     * Created with empty lists in initRecyclerView; later data reaches them through refresh.
     */
    private LikeAdapter mLikeAdapter;
    private ReviewAdapter mReviewAdapter;
    /**
     * Assigned only in getSummaryDetailSuccess; the like and review methods read both lists, so
     * they rely on the detail having loaded first.
     */
    private List<LikeModel> mLikesList;                 // 点赞列表
    private List<ReviewModel> mReviewsList;             // 评论列表
    /**
     * 0 means a top-level review; a tap on someone else's review sets it, and hiding the keyboard
     * resets it.
     */
    private int mParentReviewId = 0;                    // 回复父级评论的ID
    /**
     * The summary object from the response, changed in place by updateLikeData and onDestroy and
     * then posted with event 1013.
     */
    private SummaryModelItem mSummaryModelItem = null;       // 当前总结数据
    /**
     * Set on a successful delete so onDestroy skips the 1013 update for a summary that no longer
     * exists.
     */
    private boolean isDelete = false;                          // 是否删除了此条总结

    @Override
    public int getContentViewId() {
        return R.layout.activity_summary_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // rlContent is handed to loadDataLayout, whose showLoading, showSuccess and showError
        // calls below switch the screen state.
        loadDataLayout.setBindView(rlContent);
        initTitleView();
        initRecyclerView();
        // The keyboard swaps the like bar for the review input bar; when it hides, the reply
        // target is cleared so the next review is top-level again.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShown, int keyboardHeight) {
                if (isShown) {
                    rlLike.setVisibility(View.INVISIBLE);
                    rlReview.setVisibility(View.VISIBLE);
                } else {
                    rlReview.setVisibility(View.INVISIBLE);
                    rlLike.setVisibility(View.VISIBLE);
                    mParentReviewId = 0;
                }
            }
        });
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The color only signals whether there is text; submitReview does its own empty
                // check.
                if (s.length() > 0) {
                    // 改变发布按钮颜色
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity, R.color.green_28));
                } else {
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_88));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 标题栏
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.summary_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        // 获取传过来的参数
        if (getIntent().getExtras() != null) {
            // The parameters sit in a Bundle under the key "bundle"; missing keys read as 0.
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                this.mSummaryId = bundle.getInt("summary_id");
                this.mFromEnter = bundle.getInt("from_enter");
            }
        }
        sendRequest();
    }

    private void initRecyclerView() {
        // Like avatars lie in a 7-column grid with 8dp transparent gaps.
        GridDividerItemDecoration mGridDividerItemDecoration = new GridDividerItemDecoration(UIUtil.dip2px(mActivity, 8), ContextCompat.getColor(mActivity, R.color.transparent), true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,7);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvLike.setLayoutManager(gridLayoutManager);
        rvLike.addItemDecoration(mGridDividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReviews.setLayoutManager(linearLayoutManager);
        // Reviews are a vertical list with 1dp gray dividers.
        rvReviews.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, UIUtil.dip2px(mActivity, 1),
                ContextCompat.getColor(this, R.color.gray_E5)));
        mLikeAdapter = new LikeAdapter(mActivity, new ArrayList<LikeModel>());
        rvLike.setAdapter(mLikeAdapter);
        mReviewAdapter = new ReviewAdapter(mActivity, new ArrayList<ReviewModel>());
        rvReviews.setAdapter(mReviewAdapter);
        // The same listener objects are attached again if updateLikeAndReviewsUI ever has to
        // create the adapter.
        mReviewAdapter.setOnRecyclerViewItemClickListener(mReviewItemClick);
        mReviewAdapter.setOnRecyclerViewItemLongClickListener(mReviewItemLongClick);
    }

    @OnClick({
            R.id.iv_title_bar_left,         // 左侧返回按钮
            R.id.rl_like,                   // 点赞
            R.id.rl_review,                 // 评论
            R.id.tv_delete                  // 删除该条轮转总结
    })
    public void onClick(View v) {
        // Views are told apart by identity against the bound fields.
        if (v.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        } else if (v.equals(rlLike)) { // 点赞
            // The checkbox holds the current state: checked means already liked, so a tap unlikes.
            // The checkbox, the label and the local list change at once, whatever the presenter
            // later reports.
            if (cbLike.isChecked()){ // 取消点赞
                mvpPresenter.deleteLike(mSummaryId);
                cbLike.setChecked(false);
                tvLike.setText(getResources().getString(R.string.like));
                updateLikeData(false);
            } else { // 点赞
                mvpPresenter.addLike(mSummaryId);
                cbLike.setChecked(true);
                tvLike.setText(getResources().getString(R.string.liked));
                updateLikeData(true);
            }
            // Redraws so the user's own avatar shows or disappears in the like grid.
            updateLikeAndReviewsUI();
        } else if (v.equals(rlReview)) { // 评论
            submitReview();
        } else if (v.equals(tvDelete)){ // 删除该条轮转总结
            // Nothing is deleted until the positive button is pressed; the outcome arrives in
            // deleteSummarySuccess or deleteSummaryFailure.
            CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(getResources().getString(R.string.is_sure_delete_summary));
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvpPresenter.summaryDelete(mSummaryId);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * 提交评论
     */
    private void submitReview(){
        // Empty text shows an error toast and sends nothing; whitespace-only text passes, since
        // TextUtils.isEmpty only checks length.
        String reviewContent = etReview.getText().toString();
        if(TextUtils.isEmpty(reviewContent)){
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_comment), R.mipmap.icon_toast_error);
            return;
        }
        // The parent id is 0 for a new review, or the id of the review being replied to.
        mvpPresenter.addReview(mSummaryId, reviewContent, mParentReviewId);
    }

    private void sendRequest() {
        // The loading state stays until a success or failure callback replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getSummaryDetail(mSummaryId);
    }

    @Override
    public void getSummaryDetailSuccess(SummaryDetailModel.Object object) {
        // The reference is kept so later like changes and onDestroy write into this same object.
        mSummaryModelItem = object.getAfterdeptsummary().getAfterdeptsummarycontent();
        loadDataLayout.showSuccess();
        SummaryDetailModel.Summary summary = object.getAfterdeptsummary();
        SummaryModelItem model = object.getAfterdeptsummary().getAfterdeptsummarycontent();
        GlideUtils.loadStudentAvatar(mActivity, model.getAvatar(), ivAvatar);
        tvUserName.setText(model.getStudent_name());
        String hospital = model.getSxdwmc();
        String department = model.getSxksmc();
        // In English mode the English hospital and department names are used when present and
        // non-empty; otherwise the default names stay.
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            if (model.getSxdwywmc() != null && !model.getSxdwywmc().isEmpty()) {
                hospital = model.getSxdwywmc();
            }
            if (model.getSxksywmc() != null && !model.getSxksywmc().isEmpty()) {
                department = model.getSxksywmc();
            }
        }
        // For example, hospital "A" and department "B" show as "A 【B】".
        tvDepartment.setText(hospital + " 【" + department + "】");
        // 加载显示区分 总结是否私有或者公开显示与隐藏
        if (mFromEnter == 1){
            tvVisible.setVisibility(View.VISIBLE);
            if (model.getSfkj() == 0){
                tvVisible.setText(getResources().getString(R.string.public_s));
            } else {
                tvVisible.setText(getResources().getString(R.string.private_s));
            }
        } else {
            tvVisible.setVisibility(View.GONE);
        }
        // cjsj is a timestamp, shown in the form yyyy-MM-dd HH:mm.
        tvDate.setText(DateUtils.stampToStrDate(String.valueOf(model.getCjsj()), "yyyy-MM-dd HH:mm"));
        // Delete is shown only when the author's student id equals the logged-in account id,
        // parsed from its string form.
        if (model.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())){
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        tvContent.setText(model.getNr());
        // islike 0 means not liked; any other value counts as liked.
        if (model.getIslike() == 0) {
            cbLike.setChecked(false);
            tvLike.setText(getResources().getString(R.string.like));
        } else {
            cbLike.setChecked(true);
            tvLike.setText(getResources().getString(R.string.liked));
        }
        // These response lists become the local state; later like changes add to and remove from
        // them in place.
        mLikesList = summary.getAfterdeptsummarylikeList();
        mReviewsList = summary.getAfterdeptsummaryreviewlist();

        // 在最后更新点赞和评论的UI
        updateLikeAndReviewsUI();
    }

    /**
     * 更新点赞和评论内容
     */
    private void updateLikeAndReviewsUI(){
        // Both lists empty hides the whole block; the divider shows only when both have items. For
        // example, 2 likes and 0 reviews leave llOperate and llLike visible and vLine and
        // llReviews gone.
        if (mLikesList.size() == 0 && mReviewsList.size() == 0){
            llOperate.setVisibility(View.GONE);
        } else {
            if (mLikesList.size() > 0){
                llOperate.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            } else {
                llLike.setVisibility(View.GONE);
            }
            if (mReviewsList.size() > 0){
                if (mLikesList.size() > 0){
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    vLine.setVisibility(View.GONE);
                }
                llOperate.setVisibility(View.VISIBLE);
                llReviews.setVisibility(View.VISIBLE);
            } else {
                vLine.setVisibility(View.GONE);
                llReviews.setVisibility(View.GONE);
            }
            // The adapters normally exist already from initRecyclerView, so this is usually just a
            // refresh with the current lists.
            if (mLikeAdapter == null){
                mLikeAdapter = new LikeAdapter(mActivity, mLikesList);
                rvLike.setAdapter(mLikeAdapter);
            } else {
                mLikeAdapter.refresh(mLikesList);
            }
            if (mReviewAdapter == null){
                mReviewAdapter = new ReviewAdapter(mActivity, mReviewsList);
                rvReviews.setAdapter(mReviewAdapter);
                mReviewAdapter.setOnRecyclerViewItemClickListener(mReviewItemClick);
                mReviewAdapter.setOnRecyclerViewItemLongClickListener(mReviewItemLongClick);
            } else {
                mReviewAdapter.refresh(mReviewsList);
            }
        }
    }

    /**
     * 更改点赞数据
     * @param isLike 是否点赞
     */
    private void updateLikeData(boolean isLike){
        // The flag is copied into the kept item so the 1013 event carries the new like state.
        if (mSummaryModelItem != null) {
            if (isLike) {
                mSummaryModelItem.setIslike(1);
            } else {
                mSummaryModelItem.setIslike(0);
            }
        }
        // 检查列表中是否存在自己的头像
        boolean isHave = false;
        LikeModel success = null;
        // Finds the first entry whose student id matches the logged-in account.
        for (LikeModel likeModel : mLikesList) {
            if (likeModel.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())){
                isHave = true;
                success = likeModel;
                break;
            }
        }
        // 点赞列表中,没有自己
        if (isLike && !isHave){
            LikeModel likeModels = new LikeModel();
            likeModels.setStudent_id(Integer.valueOf(LoginAccountInfo.getInstance().load().getId()));
            likeModels.setAvatar(LoginAccountInfo.getInstance().load().getAvatar());
            mLikesList.add(likeModels);
        } else if (!isLike){
            mLikesList.remove(success);
        }

    }

    @Override
    public void getSummaryDetailFailure() {
        // Only the error state is shown; nothing here retries the request.
        loadDataLayout.showError();
    }

    /**
     * 评论成功
     * @param object 最新评论数据
     */
    @Override
    public void reviewSuccess(SummaryReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_success), R.mipmap.icon_toast_right);
        // The server's full current review list replaces the local one, and the input is cleared.
        mReviewsList = object.getAfterdeptsummaryreviews();
        etReview.setText("");
        updateLikeAndReviewsUI();
    }

    @Override
    public void reviewFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_failed), R.mipmap.icon_toast_error);
    }


    /**
     * 删除评论成功
     * @param object 最新评论数据
     */
    @Override
    public void deleteReviewSuccess(SummaryReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_success), R.mipmap.icon_toast_right);
        // As with a new review, the returned list replaces the local one wholesale.
        mReviewsList = object.getAfterdeptsummaryreviews();
        updateLikeAndReviewsUI();
    }

    @Override
    public void deleteReviewFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_failed), R.mipmap.icon_toast_error);
    }

    /**
     * 删除总结成功
     */
    @Override
    public void deleteSummarySuccess() {
        // The flag is set before the activity closes, so onDestroy does not post 1013; listeners
        // get 1012 instead.
        isDelete = true;
        EventBusUtils.post(new EventMessage<>(1012));
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_success), R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void deleteSummaryFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted only if the detail loaded. Counts come from the list sizes, so 3 likes and 1
        // review give lik=3 and reviewnum=1.
        if (mSummaryModelItem != null && !isDelete) {
            mSummaryModelItem.setLik(mLikesList.size());
            mSummaryModelItem.setReviewnum(mReviewsList.size());
            EventBusUtils.post(new EventMessage<>(1013,
                    mSummaryModelItem));

        }
    }

    /**
     * A tap on a review with ismy 0 makes it the reply target and opens the keyboard, which brings
     * up the input bar through the keyboard listener; taps on one's own reviews do nothing.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener mReviewItemClick = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ReviewModel rv = mReviewAdapter.getmList().get(position);
            // 只能回复别人的评论
            if (rv.getIsmy() == 0){
                mParentReviewId = rv.getCkxjpldm();
                etReview.requestFocus();
                etReview.setFocusable(true);
                etReview.setFocusableInTouchMode(true);
                UIUtil.showSoftInput(mActivity, etReview);
            }
        }
    };

    private BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener mReviewItemLongClick = new BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener() {
        @Override
        public void onItemLongClick(int position) {
            // The popup offers copy and delete; isMine tells it whether the review is the user's
            // own. Delete sends the review id to the presenter, and the result comes back in
            // deleteReviewSuccess or deleteReviewFailure.
            ReviewModel rv = mReviewAdapter.getmList().get(position);
            if (rv != null){
                boolean isMine = rv.getIsmy() == 1;
                // The child at that index is passed to the popup as its anchor.
                View viewByPosition = rvReviews.getChildAt(position);
                OptionsPickerViewUtils.showDeleteReview(mActivity, new OptionsPickerViewUtils.setClickListener() {
                    @Override
                    public void clickCopy() {
                        UIUtil.copyToClipboard(mActivity, rv.getPlnr());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.copy_success), R.mipmap.icon_toast_right);
                    }

                    @Override
                    public void clickDelete() {
                        mvpPresenter.deleteReview(rv.getCkxjpldm());
                    }
                }, viewByPosition, isMine);
            }
        }
    };

    // 隐藏输入法：覆写dispatchTouchEvent方法
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down the keyboard is hidden when the touch lands outside the focused
        // EditText, and the event is then dispatched as usual. Other actions go to the window
        // first and then to onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The touch point is compared with the field's window location, and the bounds are strict,
        // so a touch on the edge counts as outside. For example, a field at left 20, top 500, size
        // 300×80: a touch at (100, 540) keeps the keyboard, while (100, 600) hides it because 600
        // is not below 580.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // No focus, or focus on a view that is not an EditText, never hides the keyboard.
        return false;
    }
}
