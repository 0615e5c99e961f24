/*
 * Shows one internship weekly entry with its likes and comments, and lets the viewer like or
 * unlike it, post or reply to comments, copy or delete comments, and delete their own entry.
 * initData reads the entry id and entry mode from the intent and asks the presenter for the
 * detail. The presenter answers through the InternshipWeeklyDetailView callbacks, which fill the
 * header and replace mLikesList or mReviewsList. updateLikeAndReviewsUI turns those two lists into
 * section visibility and adapter contents, and each path that changes the lists calls it
 * afterwards. On destroy, unless the entry was deleted, the current like and comment counts are
 * written onto the shared item and posted over the event bus.
 */
package com.jalnezo.medical.newwork;

import android.content.Context;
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
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModelItem;
import com.jalnezo.medical.newwork.mvp.model.LikeModel;
import com.jalnezo.medical.newwork.mvp.model.ReviewModel;
import com.jalnezo.medical.newwork.mvp.model.WeeklyReviewModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipWeeklyDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipWeeklyDetailView;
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
 * 实习周志详情
 */

@Route(path = "/app/work/internship_weekly_detail")
public class InternshipWeeklyDetailActivity extends MvpActivity<InternshipWeeklyDetailPresenter> implements InternshipWeeklyDetailView {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    /**
     * rlLike and rlReview share the bottom bar; the keyboard listener in initView shows only one
     * of them at a time.
     */
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;

    /**
     * Read from the "weekly_id" key; it stays 0 if the extra is missing, and every presenter
     * request in this class sends it.
     */
    private int mWeeklyId;
    /**
     * Read from the "from_enter" key; any value other than 1 hides tvVisible in
     * getWeeklyDetailSuccess.
     */
    private int mFromEnter; // 为1时显示公开与私有状态
    /**
     * 0 means a top-level comment; it is set by tapping another user's comment and reset to 0
     * whenever the keyboard closes.
     */
    private int mParentReviewId = 0; // 回复的评论Id
    /**
     * Both adapters are created with empty lists in initRecyclerView, so later data normally
     * reaches them through refresh.
     */
    private LikeAdapter mLikeAdapter;
    private ReviewAdapter mReviewAdapter;

    /**
     * Null until getWeeklyDetailSuccess assigns it; updateLikeData then edits it in place for the
     * current account.
     */
    private List<LikeModel> mLikesList;
    /**
     * Replaced as a whole by the detail, comment and delete-comment responses rather than edited
     * locally.
     */
    private List<ReviewModel> mReviewsList;

    /**
     * The item from the detail response; its like flag and counts are changed here, and it is the
     * payload of both event bus posts.
     */
    private InternshipWeeklyModelItem mInternshipWeeklyModelItem = null;

    /**
     * Set only when deletion succeeds, so onDestroy does not post counts for an entry that no
     * longer exists.
     */
    private boolean isDelete = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hands rlContent to the loading layout, which sendRequest, getWeeklyDetailSuccess and
        // getWeeklyDetailFailure drive through showLoading, showSuccess and showError.
        loadDataLayout.setBindView(rlContent);
        initTitleView();
        initRecyclerView();

        // An open keyboard replaces the like button with the comment input; a closed keyboard
        // reverses this and drops any reply target.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    rlLike.setVisibility(View.INVISIBLE);
                    rlReview.setVisibility(View.VISIBLE);
                } else {
                    rlReview.setVisibility(View.INVISIBLE);
                    rlLike.setVisibility(View.VISIBLE);
                    // Without this reset, a comment typed after closing the keyboard would still
                    // be sent as a reply to the previously tapped comment.
                    mParentReviewId = 0;
                }
            }
        });

        // Only recolors tvRelease as a hint; the empty check that actually blocks sending is in
        // submitReview.
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity,R.color.green_28));
                    // 可以发布
                } else {
                    tvRelease.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_88));
                    // 不可以发布
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 初始化TitleBar
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.weekly_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        // The values live in a Bundle stored under the "bundle" key, not directly in the extras;
        // if either is missing, the request below still goes out with id 0.
        if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras().getBundle("bundle");
            if (b != null) {
                mWeeklyId = b.getInt("weekly_id");
                mFromEnter = b.getInt("from_enter");
            }
        }
        sendRequest();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        /**
         * 点赞列表
         */
        GridDividerItemDecoration likeItemDecoration = new GridDividerItemDecoration(UIUtil.dip2px(mActivity,8), ContextCompat.getColor(mActivity, R.color.transparent), true);

        // Seven avatars per row, with the 8dp transparent gaps from the decoration above.
        GridLayoutManager likeLayoutManager = new GridLayoutManager(mActivity, 7);
        likeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvLike.setLayoutManager(likeLayoutManager);
        rvLike.addItemDecoration(likeItemDecoration);

        /**
         * 评论列表
         */
        LinearLayoutManager reviewManager = new LinearLayoutManager(mActivity);
        reviewManager.setOrientation(RecyclerView.VERTICAL);
        rvReviews.setLayoutManager(reviewManager);
        // Comments are separated by a 1dp gray_E5 line.
        rvReviews.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.VERTICAL, UIUtil.dip2px(mActivity,1), ContextCompat.getColor(this, R.color.gray_E5)));

        // Setting empty adapters now means the lists already have adapters before the detail
        // response arrives.
        mLikeAdapter = new LikeAdapter(mActivity, new ArrayList<>());
        rvLike.setAdapter(mLikeAdapter);

        mReviewAdapter = new ReviewAdapter(mActivity, new ArrayList<>());
        rvReviews.setAdapter(mReviewAdapter);
        mReviewAdapter.setOnRecyclerViewItemClickListener(mReviewItemClick);
        mReviewAdapter.setOnRecyclerViewItemLongClickListener(mReviewItemLongClick);
    }

    /**
     * Only comments with getIsmy() equal to 0 become reply targets; tapping any other comment does
     * nothing.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener mReviewItemClick = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ReviewModel rv = mReviewAdapter.getmList().get(position);
            if (rv.getIsmy() == 0) {
                // 显示回复
                mParentReviewId = rv.getZjpldm();
                // Focus is requested and enabled before the soft input is shown so the keyboard
                // attaches to etReview, which in turn makes the keyboard listener show the input
                // bar.
                etReview.requestFocus();
                etReview.setFocusable(true);
                etReview.setFocusableInTouchMode(true);
                UIUtil.showSoftInput(mActivity, etReview);
            }
        }
    };

    /**
     * Long press opens the copy/delete picker with the pressed child view as anchor and isMine
     * passed along. Copy is handled entirely here; delete sends getZjpldm() to the presenter, and
     * the new list arrives in deleteReviewSuccess.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener mReviewItemLongClick = new BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener() {
        @Override
        public void onItemLongClick(int position) {
            ReviewModel rv = mReviewAdapter.getmList().get(position);
            if (rv != null) {
                boolean isMine = rv.getIsmy() == 1;
                View childAt = rvReviews.getChildAt(position);
                OptionsPickerViewUtils.showDeleteReview(mActivity, new OptionsPickerViewUtils.setClickListener() {
                    @Override
                    public void clickCopy() {
                        UIUtil.copyToClipboard(mActivity, rv.getPlnr());
                        ToastUtils.showToast(mActivity, getResources().getString(R.string.copy_success), R.mipmap.icon_toast_right);
                    }

                    @Override
                    public void clickDelete() {
                        mvpPresenter.deleteReview(rv.getZjpldm());
                    }
                }, childAt, isMine);
            }
        }
    };

    /**
     * Dispatches the four bound click targets by comparing the clicked view with the injected
     * fields.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.rl_like, R.id.rl_review, R.id.tv_delete})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            // 返回
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(rlLike)) {
            // 喜欢
            if (cbLike.isChecked()) {
                // 取消喜欢
                mvpPresenter.deleteLike(mWeeklyId);
                // A checked box is read as the current state, so it means unlike. The checkbox,
                // label, item flag and mLikesList are switched right after the request is issued,
                // not in a presenter callback.
                cbLike.setChecked(false);
                tvLike.setText(getResources().getString(R.string.like));
                updateLikeData(false);
            } else {
                // 点赞
                mvpPresenter.addLike(mWeeklyId);
                cbLike.setChecked(true);
                tvLike.setText(getResources().getString(R.string.liked));
                updateLikeData(true);
            }
            // Redraws so the like section appears on the first like, or disappears on the last
            // unlike when there are also no comments.
            updateLikeAndReviewsUI();
        } else if (view.equals(rlReview)) {
            // 评论
            submitReview();
        } else if (view.equals(tvDelete)) {
            // Only reachable when tvDelete is visible, which getWeeklyDetailSuccess allows only
            // for the entry's author. Confirming sends weeklyDelete and closes the dialog; the
            // outcome arrives in deleteWeeklySuccess or deleteWeeklyFailure.
            final CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(getResources().getString(R.string.is_sure_delete_weekly));
            customDialog.setNegativeTitle(getResources().getString(R.string.cancel));
            customDialog.setPositiveTitle(getResources().getString(R.string.confirm));
            customDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });

            customDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mvpPresenter.weeklyDelete(mWeeklyId);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * 提交评论
     */
    private void submitReview() {
        // Empty text shows an error toast and sends nothing. TextUtils.isEmpty checks only length,
        // so whitespace-only text is sent.
        String reviewStr = etReview.getText().toString();
        if (TextUtils.isEmpty(reviewStr)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_comment), R.mipmap.icon_toast_error);
            return;
        }
        // The input is cleared only in reviewSuccess, so on failure the typed text stays for
        // another try.
        mvpPresenter.addReview(mWeeklyId, reviewStr, mParentReviewId);
    }

    /**
     * 发送请求
     */
    private void sendRequest() {
        // The loading state stays until the success or failure callback replaces it.
        loadDataLayout.showLoading();
        mvpPresenter.getWeeklyDetail(mWeeklyId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_weekly_detail;
    }

    @Override
    public void getWeeklyDetailSuccess(InternshipWeeklyDetailModel.Object object) {
        // Kept so like changes and the destroy and delete events can update and carry the same
        // item.
        mInternshipWeeklyModelItem = object.getWeekly().getWeeklycontent();
        loadDataLayout.showSuccess();
        InternshipWeeklyDetailModel.Weekly weekly = object.getWeekly();
        InternshipWeeklyModelItem weeklycontent = object.getWeekly().getWeeklycontent();
        GlideUtils.loadStudentAvatar(mActivity, weeklycontent.getAvatar(), this.ivAvatar);
        tvUserName.setText(weeklycontent.getStudent_name());
        String sxdwmc = weeklycontent.getSxdwmc();
        String sxksmc = weeklycontent.getSxksmc();
        // In English mode the English names replace sxdwmc and sxksmc only when they are non-null
        // and non-empty; otherwise the default names are kept.
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (weeklycontent.getSxdwywmc() != null && !weeklycontent.getSxdwywmc().isEmpty()) {
                sxdwmc = weeklycontent.getSxdwywmc();
            }
            if (weeklycontent.getSxksywmc() != null && !weeklycontent.getSxksywmc().isEmpty()) {
                sxksmc = weeklycontent.getSxksywmc();
            }
        }
        // For example, unit "A" and department "B" give "A 【B】".
        String dept = sxdwmc + " 【" +
                sxksmc + "】";
        tvDepartment.setText(dept);
        if (mFromEnter == 1) {
            // 显示公开与私有状态
            tvVisible.setVisibility(View.VISIBLE);
            // getSfkj() of 0 shows public_s; any other value shows private_s.
            if (weeklycontent.getSfkj() == 0) {
                tvVisible.setText(getResources().getString(R.string.public_s));
            } else {
                tvVisible.setText(getResources().getString(R.string.private_s));
            }
        } else {
            tvVisible.setVisibility(View.GONE);
        }

        // getCjsj() is turned into a string and formatted by DateUtils as "yyyy-MM-dd HH:mm".
        tvDate.setText(DateUtils.stampToStrDate(String.valueOf(weeklycontent.getCjsj()), "yyyy-MM-dd HH:mm"));
        // Delete is shown only when the entry's student id equals the logged-in account id.
        if (weeklycontent.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())) {
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
        }
        tvContent.setText(weeklycontent.getNr());
        // 是否点赞
        if (weeklycontent.getIslike() == 0) {
            cbLike.setChecked(false);
            tvLike.setText(getResources().getString(R.string.like));
        } else {
            cbLike.setChecked(true);
            tvLike.setText(getResources().getString(R.string.liked));
        }
        // Both lists are taken from the response, replacing anything held before.
        mLikesList = weekly.getWeeklylikes();
        mReviewsList = weekly.getWeeklyreviews();
        updateLikeAndReviewsUI();
    }

    /**
     * 更新点赞与评论View
     */
    private void updateLikeAndReviewsUI() {
        // When both lists are empty, the whole block is hidden and the adapters are not refreshed.
        // Otherwise each section shows only when its list is non-empty, and vLine shows only when
        // both are. For example, 0 likes and 2 comments give llOperate visible, llLike gone, vLine
        // gone and llReviews visible.
        if (mLikesList.size() == 0 && mReviewsList.size() == 0) {
            llOperate.setVisibility(View.GONE);
        } else {
            if (mLikesList.size() > 0) {
                llOperate.setVisibility(View.VISIBLE);
                llLike.setVisibility(View.VISIBLE);
            } else {
                llLike.setVisibility(View.GONE);
            }
            if (mReviewsList.size() > 0) {
                if (mLikesList.size() > 0) {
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

            // 加载点赞
            if (mLikeAdapter == null) {
                mLikeAdapter = new LikeAdapter(mActivity, mLikesList);
                rvLike.setAdapter(mLikeAdapter);
            } else {
                mLikeAdapter.refresh(mLikesList);
            }
            // 加载评论
            if (mReviewAdapter == null) {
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
     * 更新点赞数据
     */
    private void updateLikeData(boolean like) {
        // The flag on the kept item is updated first so the events posted later carry the new like
        // state.
        if (mInternshipWeeklyModelItem != null) {
            if (like) {
                mInternshipWeeklyModelItem.setIslike(1);
            } else {
                mInternshipWeeklyModelItem.setIslike(0);
            }
        }
        boolean isContains = false;
        LikeModel currentDataLike = null;
        // Finds the first like whose student id matches the logged-in account id, stopping at the
        // first match.
        for (LikeModel likeModel : mLikesList) {
            if (likeModel.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())) {
                isContains = true;
                currentDataLike = likeModel;
                break;
            }
        }
        // Liking adds an entry holding only the account id and avatar, and only if none is
        // present, so repeated likes add no duplicates. Unliking removes the matched entry.
        if (like) {
            if (!isContains) {
                // 没有这个人
                LikeModel likeModel = new LikeModel();
                likeModel.setStudent_id(Integer.valueOf(LoginAccountInfo.getInstance().load().getId()));
                likeModel.setAvatar(LoginAccountInfo.getInstance().load().getAvatar());
                mLikesList.add(likeModel);
            }
        } else {
            mLikesList.remove(currentDataLike);
        }
    }

    @Override
    public void getWeeklyDetailFailure() {
        // Switches the loading layout to its error state instead of the content.
        loadDataLayout.showError();
    }

    @Override
    public void reviewSuccess(WeeklyReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_success), R.mipmap.icon_toast_right);
        // The response carries the full comment list, which replaces the local one. Clearing the
        // input also turns tvRelease gray through the text watcher. mParentReviewId is not reset
        // here; that happens when the keyboard closes.
        mReviewsList = object.getWeeklyreviews();
        etReview.setText("");
        updateLikeAndReviewsUI();
    }

    @Override
    public void reviewFailure() {
        // Nothing is cleared, so the text and reply target remain.
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void deleteReviewSuccess(WeeklyReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_success), R.mipmap.icon_toast_right);
        // The full list from the response replaces the local one, in the same way as
        // reviewSuccess.
        mReviewsList = object.getWeeklyreviews();
        updateLikeAndReviewsUI();
    }

    @Override
    public void deleteReviewFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void deleteWeeklySuccess() {
        // 删除周志成功
        isDelete = true;
        // The flag is set before the activity is closed so onDestroy skips its 1010 post. Event
        // 1009 carries the deleted item to event bus subscribers.
        EventBusUtils.post(new EventMessage<Object>(1009, mInternshipWeeklyModelItem));
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_success), R.mipmap.icon_toast_right);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void deleteWeeklyFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only if the detail has loaded and the entry was not deleted. The counts come from
        // list sizes: for example, 3 likes and 5 comments give setLik(3) and setReviewnum(5),
        // posted with code 1010.
        if (mInternshipWeeklyModelItem != null && !isDelete) {
            mInternshipWeeklyModelItem.setLik(mLikesList.size());
            mInternshipWeeklyModelItem.setReviewnum(mReviewsList.size());
            // 发出更新后的点赞数与评论数
            EventBusUtils.post(new EventMessage<Object>(1010, mInternshipWeeklyModelItem));
        }
    }

    /**
     * 点击空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden if the focused view is an EditText and the touch
        // lands outside it, and the event is still dispatched normally. Hiding the keyboard also
        // fires the keyboard listener, which swaps the bottom bar back.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the field's window location and size. For example, a field
        // at left 0, top 1800, width 900 and height 120 counts as inside for 0 < x < 900 and 1800
        // < y < 1920. Because the comparisons are strict, a touch exactly on an edge counts as
        // outside.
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
        // A null focus or a non-EditText focus never hides the keyboard.
        return false;
    }
}
