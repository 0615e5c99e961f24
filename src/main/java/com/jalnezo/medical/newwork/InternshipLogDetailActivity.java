/*
 * Shows one internship log entry fetched by id, with its author, optional patient details, text,
 * pictures, likes and comments, and lets the viewer like it, comment, reply, copy or delete.
 * initData reads the id and entry mode from the intent and asks the presenter for the detail; the
 * presenter answers through the InternshipLogDetailView callbacks, which fill the views and store
 * the like and comment lists. Likes are toggled locally before any server answer, while comment
 * lists are replaced by whatever the server returns. mParentReviewId is shared by the click
 * listeners, the keyboard listener and submitReview to mark which comment a new one answers. On
 * destroy the updated counts are posted over the event bus unless the entry was deleted.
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
import com.jalnezo.medical.newwork.adapter.InternshipLogPictureAdapter;
import com.jalnezo.medical.newwork.adapter.LikeAdapter;
import com.jalnezo.medical.newwork.adapter.ReviewAdapter;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModelItem;
import com.jalnezo.medical.newwork.mvp.model.LikeModel;
import com.jalnezo.medical.newwork.mvp.model.LogReviewModel;
import com.jalnezo.medical.newwork.mvp.model.ReviewModel;
import com.jalnezo.medical.newwork.mvp.presenter.InternshipLogDetailPresenter;
import com.jalnezo.medical.newwork.mvp.view.InternshipLogDetailView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.dialog.CustomDialog;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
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
 * Navigation path for this screen; initData expects log_id and from_enter inside a Bundle extra
 * named "bundle".
 */
@Route(path = "/app/work/internship_log_detail")
public class InternshipLogDetailActivity extends MvpActivity<InternshipLogDetailPresenter> implements InternshipLogDetailView {

    /**
     * Switches rlContent between loading, success and error states once initView binds the two
     * together.
     */
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    //    标题
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    //    键盘
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    //    删除
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    //    用户信息
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    //    病人信息
    @BindView(R.id.ll_patient)
    LinearLayout llPatient;
    @BindView(R.id.tv_patient_id)
    TextView tvPatientId;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_patient_gender)
    TextView tvPatientGender;
    //    日志信息
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.cb_like)
    CheckBox cbLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_reviews)
    LinearLayout llReviews;
    @BindView(R.id.rv_reviews)
    RecyclerView rvReviews;
    //    评论
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.rl_review)
    RelativeLayout rlReview;

    /**
     * Id of the shown entry, sent with every presenter call that targets the entry; stays 0 when
     * the intent carries no bundle.
     */
    private int mLogId;
    /**
     * Entry mode from the intent; only the value 1 shows the visibility label and puts the
     * timestamp in tvDate.
     */
    private int mFromEnter;
    /**
     * The getRzpldm value of the comment being answered, or 0 for a top-level comment. It is set
     * by tapping another user's comment and reset to 0 whenever the keyboard closes, so a reply
     * target lasts only while the keyboard is open.
     */
    private int mParentReviewId = 0;
    private LikeAdapter mLikeAdapter;
    private ReviewAdapter mReviewAdapter;
    /**
     * Working copies of the likes and comments; they stay null until getLogDetailSuccess fills
     * them, and updateLikeAndReviewsUI, updateLikeData and the count update in onDestroy all read
     * them.
     */
    private List<LikeModel> mLikesList;
    private List<ReviewModel> mReviewsList;
    /**
     * The entry item from the detail answer; its like flag is changed in place by updateLikeData
     * and its counts are filled in and posted from onDestroy.
     */
    private InternshipLogModelItem mInternshipLogModelItem = null;
    /**
     * Set when the server confirms deletion so onDestroy does not post counts for an entry that is
     * gone.
     */
    private boolean isDelete = false;

    @Override
    public void initView(Bundle view) {
        super.initView(view);
        // Lets loadDataLayout swap rlContent for its loading and error views.
        loadDataLayout.setBindView(rlContent);

        initTitleView();
        initRecyclerView();

        // An open keyboard replaces the like bar with the comment bar; a closed one swaps back and
        // clears the reply target, so the next comment is sent as top-level.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    rlLike.setVisibility(View.INVISIBLE);
                    rlReview.setVisibility(View.VISIBLE);
                } else {
                    rlReview.setVisibility(View.INVISIBLE);
                    rlLike.setVisibility(View.VISIBLE);
                    mParentReviewId = 0;
                }
            }
        });

        // Colors the release button green while there is any text and gray when the field is
        // empty; submitReview still checks for empty text on its own.
        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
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

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.log_detail);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();

        // Both the extras and the nested "bundle" may be absent; in that case mLogId and
        // mFromEnter keep 0 and the request is still sent.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mLogId = bundle.getInt("log_id");
                mFromEnter = bundle.getInt("from_enter");
            }
        }

        sendRequest();
    }

    private void initRecyclerView() {
        // One decoration with 8dp transparent gaps is shared by the picture grid (3 columns) and
        // the like grid (7 columns).
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(UIUtil.dip2px(mActivity, 8),
                ContextCompat.getColor(mActivity, R.color.transparent), true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvPicture.setLayoutManager(gridLayoutManager);
        rvPicture.addItemDecoration(gridDividerItemDecoration);

        GridLayoutManager likeLayoutManager = new GridLayoutManager(mActivity, 7);
        likeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvLike.setLayoutManager(likeLayoutManager);
        rvLike.addItemDecoration(gridDividerItemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReviews.setLayoutManager(linearLayoutManager);
        rvReviews.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL,
                UIUtil.dip2px(mActivity, 1), ContextCompat.getColor(this, R.color.gray_E5)));

        // Both adapters start with empty lists so the views render before data arrives; because
        // they are non-null from here on, updateLikeAndReviewsUI refreshes them instead of
        // creating new ones.
        mLikeAdapter = new LikeAdapter(mActivity, new ArrayList<>());
        rvLike.setAdapter(mLikeAdapter);

        mReviewAdapter = new ReviewAdapter(mActivity, new ArrayList<>());
        rvReviews.setAdapter(mReviewAdapter);
        mReviewAdapter.setOnRecyclerViewItemClickListener(mReviewItemClick);
        mReviewAdapter.setOnRecyclerViewItemLongClickListener(mReviewItemLongClick);
    }

    /**
     * Tapping a comment whose getIsmy is 0 makes it the reply target and opens the keyboard on
     * etReview, which in turn shows the comment bar through the keyboard listener. A comment with
     * any other getIsmy value is ignored on tap.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemClickListener mReviewItemClick = new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
        @Override
        public void onItemClick(int position) {
            ReviewModel reviewModel = mReviewAdapter.getmList().get(position);

            if (reviewModel.getIsmy() == 0) {
                mParentReviewId = reviewModel.getRzpldm();
                etReview.requestFocus();
                etReview.setFocusable(true);
                etReview.setFocusableInTouchMode(true);
                UIUtil.showSoftInput(mActivity, etReview);
            }
        }
    };

    /**
     * A long press opens a menu anchored at the row: copy puts the comment text on the clipboard,
     * and delete, offered only when getIsmy is 1, goes to the presenter, whose answer arrives in
     * deleteReviewSuccess or deleteReviewFailure.
     */
    private BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener mReviewItemLongClick = new BaseRecyclerAdapter.OnRecyclerViewItemLongClickListener() {
        @Override
        public void onItemLongClick(int position) {
            ReviewModel rv = mReviewAdapter.getmList().get(position);

            if (rv == null) return;

            boolean isDelete = rv.getIsmy() == 1;

            View anchorView = rvReviews.getChildAt(position);
            OptionsPickerViewUtils.showDeleteReview(mActivity, new OptionsPickerViewUtils.setClickListener() {
                @Override
                public void clickCopy() {
                    UIUtil.copyToClipboard(mActivity, rv.getPlnr());
                    ToastUtils.showToast(mActivity, getResources().getString(R.string.copy_success), R.mipmap.icon_toast_right);
                }

                @Override
                public void clickDelete() {
                    mvpPresenter.deleteReview(rv.getRzpldm());
                }
            }, anchorView, isDelete);
        }
    };

    /**
     * One handler serves back, like, send and entry delete; the views are told apart by identity.
     */
    @OnClick({R.id.iv_title_bar_left, R.id.rl_like, R.id.rl_review, R.id.tv_delete})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(rlLike)) {
            // The like state is flipped on screen and in mLikesList at once, before addLike or
            // deleteLike gets an answer, and updateLikeAndReviewsUI then redraws the like section
            // from the local list.
            if (cbLike.isChecked()) {
                mvpPresenter.deleteLike(mLogId);
                cbLike.setChecked(false);
                tvLike.setText(getResources().getString(R.string.like));
                updateLikeData(false);
            } else {
                mvpPresenter.addLike(mLogId);
                cbLike.setChecked(true);
                tvLike.setText(getResources().getString(R.string.liked));
                updateLikeData(true);
            }

            updateLikeAndReviewsUI();
        } else if (view.equals(rlReview)) {
            submitReview();
        } else if (view.equals(tvDelete)) {
            // Deleting the whole entry needs confirmation; only the positive button calls
            // logDelete, and the screen closes later in deleteLogSuccess.
            CustomDialog customDialog = new CustomDialog(mActivity);
            customDialog.setTitle(getResources().getString(R.string.is_sure_delete_diary));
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
                    mvpPresenter.logDelete(mLogId);
                    customDialog.dismiss();
                }
            });
            customDialog.show();
        }
    }

    /**
     * Sends the text with the current reply target, 0 meaning top-level. The field is cleared only
     * in reviewSuccess, so after a failure the text stays for another try.
     */
    private void submitReview() {
        String review = etReview.getText().toString();

        if (TextUtils.isEmpty(review)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_comment), R.mipmap.icon_toast_error);
            return;
        }

        mvpPresenter.addReview(mLogId, review, mParentReviewId);
    }


    /**
     * Shows the loading state and requests the detail; the answer arrives in getLogDetailSuccess
     * or getLogDetailFailure.
     */
    private void sendRequest() {
        loadDataLayout.showLoading();
        mvpPresenter.getLogDetail(mLogId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_internship_log_detail;
    }

    /**
     * Fills every view from the detail answer. Each alternative text (getPtename, getPename,
     * getSxdwywmc, getBmywmc) replaces the default only when isEnglishEvo is true and the
     * alternative is non-null and non-empty; for example an empty getPename keeps the getPname
     * text in tvProject.
     */
    @Override
    public void getLogDetailSuccess(InternshipLogDetailModel.Object object) {
        this.mInternshipLogModelItem = object.getDiary().getDiarycontent();

        loadDataLayout.showSuccess();

        InternshipLogDetailModel.Diary diary = object.getDiary();
        InternshipLogModelItem internshipLogModelItem = object.getDiary().getDiarycontent();

        GlideUtils.loadStudentAvatar(mActivity, internshipLogModelItem.getAvatar(), ivAvatar);
        tvUserName.setText(internshipLogModelItem.getStudent_name());
        tvType.setText(internshipLogModelItem.getPtname());
        if (internshipLogModelItem.getPtename() != null && !internshipLogModelItem.getPtename().isEmpty()
                && AppSharedPreferencesUtils.isEnglishEvo()) {
            tvType.setText(internshipLogModelItem.getPtename());
        }
        tvEmployer.setText(internshipLogModelItem.getSxdwmc());
        tvProject.setText(internshipLogModelItem.getPname());
        if (AppSharedPreferencesUtils.isEnglishEvo() && internshipLogModelItem.getPename() != null && !internshipLogModelItem.getPename().isEmpty()) {
            tvProject.setText(internshipLogModelItem.getPename());
        }
        tvDepartment.setText(internshipLogModelItem.getBmmc());
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (internshipLogModelItem.getSxdwywmc() != null && !internshipLogModelItem.getSxdwywmc().isEmpty()) {
                tvEmployer.setText(internshipLogModelItem.getSxdwywmc());
            }
            if (internshipLogModelItem.getBmywmc() != null && !internshipLogModelItem.getBmywmc().isEmpty()) {
                tvDepartment.setText(internshipLogModelItem.getBmywmc());
            }
        }

        // Patient rows show only for getPtypedm values 1 and 2; any other value hides the whole
        // block.
        if (internshipLogModelItem.getPtypedm() == 1 || internshipLogModelItem.getPtypedm() == 2) {
            llPatient.setVisibility(View.VISIBLE);
            tvPatientId.setText(internshipLogModelItem.getBrid());
            tvPatientAge.setText(String.valueOf(internshipLogModelItem.getBrnl()));
            tvPatientGender.setText(internshipLogModelItem.getBrxb());
        } else {
            llPatient.setVisibility(View.GONE);
        }

        // With mFromEnter 1 the timestamp goes to tvDate, the visibility label shows (getSfkj 0
        // reads as public, any other value as private) and the teacher line goes to tvTeacher.
        // Otherwise the label is hidden, the teacher line is written to tvDate and the timestamp
        // to tvTeacher.
        if (mFromEnter == 1) {
            tvDate.setText(DateUtils.stampToStrDate(internshipLogModelItem.getCjsj(), "yyyy-MM-dd HH:mm"));
            tvVisible.setVisibility(View.VISIBLE);
            if (internshipLogModelItem.getSfkj() == 0) {
                tvVisible.setText(getResources().getString(R.string.public_s));
            } else {
                tvVisible.setText(getResources().getString(R.string.private_s));
            }
            tvTeacher.setText(String.format(mActivity.getString(R.string.teaching_teacher_s), internshipLogModelItem.getTeaxm()));
        } else {
            tvVisible.setVisibility(View.GONE);
            tvDate.setText(String.format(mActivity.getString(R.string.teaching_teacher_s), internshipLogModelItem.getTeaxm()));
            tvTeacher.setText(DateUtils.stampToStrDate(internshipLogModelItem.getCjsj(), "yyyy-MM-dd HH:mm"));
        }

//        日志作者显示删除按钮
        if (internshipLogModelItem.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        tvContent.setText(internshipLogModelItem.getBz());

        // The picture grid gets an adapter only when there are files, so with none it stays empty.
        // Tapping a picture opens a preview at that index over getImageUrlList, started with
        // REQUEST_CODE_PREVIEW.
        if (internshipLogModelItem.getDiaryfile() != null && internshipLogModelItem.getDiaryfile().size() > 0) {
            InternshipLogPictureAdapter adapter = new InternshipLogPictureAdapter(mActivity, internshipLogModelItem.getDiaryfile());
            rvPicture.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(InternshipLogDetailActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(internshipLogModelItem.getImageUrlList());
                    startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
                }
            });
        }

        // getIslike 0 means not liked by the viewer; any other value shows the liked state.
        if (internshipLogModelItem.getIslike() == 0) {
            cbLike.setChecked(false);
            tvLike.setText(getResources().getString(R.string.like));
        } else {
            cbLike.setChecked(true);
            tvLike.setText(getResources().getString(R.string.liked));
        }

        // These server lists become the working copies that later like toggles and comment answers
        // change or replace.
        mLikesList = diary.getDiarylikes();
        mReviewsList = diary.getDiaryreviews();
        updateLikeAndReviewsUI();
    }

    /**
     * Hides the whole like and comment block when both lists are empty and refreshes nothing then,
     * since nothing is shown. Otherwise each section shows only if its list has items and the
     * divider only when both do; for example 2 likes and 0 comments shows the like grid and hides
     * the divider and comment section. Adapters are created only if still null, else refreshed
     * with the current lists.
     */
    private void updateLikeAndReviewsUI() {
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

            if (mLikeAdapter == null) {
                mLikeAdapter = new LikeAdapter(mActivity, mLikesList);
                rvLike.setAdapter(mLikeAdapter);
            } else {
                mLikeAdapter.refresh(mLikesList);
            }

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
     * Keeps the stored item's like flag and mLikesList in line with the local toggle. The viewer
     * is found by comparing getStudent_id with the logged-in account id; liking adds an entry with
     * that id and avatar only if none exists, so repeated taps add no duplicates, and unliking
     * removes the entry found.
     */
    private void updateLikeData(boolean isLike) {
        if (mInternshipLogModelItem != null) {
            if (isLike) {
                mInternshipLogModelItem.setIslike(1);
            } else {
                mInternshipLogModelItem.setIslike(0);
            }
        }

        LikeModel model = null;
        boolean include = false;

        for (LikeModel likeModel : mLikesList) {
            if (likeModel.getStudent_id() == Integer.valueOf(LoginAccountInfo.getInstance().load().getId())) {
                include = true;
                model = likeModel;
                break;
            }
        }

        if (isLike && !include) {
            LikeModel likeModel = new LikeModel();
            likeModel.setStudent_id(Integer.valueOf(LoginAccountInfo.getInstance().load().getId()));
            likeModel.setAvatar(LoginAccountInfo.getInstance().load().getAvatar());
            mLikesList.add(likeModel);
        } else if (!isLike) {
            mLikesList.remove(model);
        }
    }

    @Override
    public void getLogDetailFailure() {
        loadDataLayout.showError();
    }

    /**
     * The answer carries the full comment list, which replaces the local one; clearing etReview
     * also turns the release button gray through the text watcher.
     */
    @Override
    public void reviewSuccess(LogReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_success), R.mipmap.icon_toast_right);
        mReviewsList = object.getDiaryreviews();
        etReview.setText("");
        updateLikeAndReviewsUI();
    }

    @Override
    public void reviewFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.comment_failed), R.mipmap.icon_toast_error);
    }

    /**
     * Replaces the comment list with the one the server returns after the deletion and redraws the
     * section.
     */
    @Override
    public void deleteReviewSuccess(LogReviewModel.Object object) {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_success), R.mipmap.icon_toast_right);
        mReviewsList = object.getDiaryreviews();
        updateLikeAndReviewsUI();
    }

    @Override
    public void deleteReviewFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_comment_failed), R.mipmap.icon_toast_error);
    }

    @Override
    public void deleteLogSuccess() {
        // Must be set before closing so onDestroy skips the count update for the deleted entry.
        this.isDelete = true;

        // Posts an event with code 1007 and no payload before the screen closes.
        EventBusUtils.post(new EventMessage<>(1007));
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_success), R.mipmap.icon_toast_right);

        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void deleteLogFailure() {
        ToastUtils.showToast(mActivity, getResources().getString(R.string.delete_failed), R.mipmap.icon_toast_error);
    }

    /**
     * Writes the final like and comment counts into the item and posts it with event code 1006;
     * skipped when the detail never loaded or the entry was deleted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInternshipLogModelItem != null && !isDelete) {
            mInternshipLogModelItem.setLik(mLikesList.size());
            mInternshipLogModelItem.setReviewnum(mReviewsList.size());
            EventBusUtils.post(new EventMessage<>(1006, mInternshipLogModelItem));
        }
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param event 点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down the keyboard is hidden if the focused view is an EditText and the
        // touch lands outside it; the down event is then passed on as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * 判断是否需要隐藏软键盘
     */
    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Builds the view's bounds from its window position and size and tests the event
        // coordinates against them; a touch exactly on an edge counts as outside. A null or
        // non-EditText focus never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }
}
