/*
 * Collects a leave request for the user's current rotation and hands it to the presenter's
 * leaveApply: a start and end date picked from popups, a typed reason and at most one photo. The
 * hospital and department shown, and the ids sent, come from the rotation that initData reads from
 * AppSharedPreferencesUtils. Photos live in mImageUrlList, which the grid adapter displays. The
 * literal string "add" in that list stands for the tile that opens the picker; it is removed
 * before the list goes to the picker, the previewer or the request, and loadAdapter puts it back.
 * Picked photos go through the presenter's photoCompression and return one by one through
 * uploadImageSuccess, which redraws the grid once the pending count reaches zero.
 */
package com.jalnezo.medical.newwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.newwork.mvp.presenter.LeaveApplyPresenter;
import com.jalnezo.medical.newwork.mvp.view.LeaveApplyView;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 请假申请界面
 */
@Route(path = "/app/work/leave_apply")
public class LeaveApplyActivity extends MvpPermissionActivity<LeaveApplyPresenter> implements LeaveApplyView, SubmitPhotosAdapter.Callback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Both stay null until a date is picked. calculateDuration clears mEndDate again when it falls
     * before mStartDate, and checkSubmitData refuses to submit while either one is null.
     */
    private Date mStartDate = null, mEndDate = null;
    /**
     * Set from the stored current rotation in initData; it supplies the hospital and department
     * ids sent with the request.
     */
    private RotationModelItem mRotationModelItem = null;
    /**
     * Created on the first loadAdapter call and only refreshed after that, so the RecyclerView
     * keeps a single adapter instance.
     */
    private SubmitPhotosAdapter mSubmitPhotosAdapter;

    @Override
    public void permissionGranted(int requestCode) {}

    @Override
    public void permissionDenied(int requestCode) {}

    @Override
    public void permissionPermanentRefused(int requestCode) {}

    @Override
    public void onActivityResultForAppSetting() {}

    @Override
    public int getContentViewId() {
        return R.layout.activity_leave_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleView();

        // The submit button is hidden whenever the keyboard reports itself active and shown again
        // when it closes; keyboardHeight is not used.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    btSubmit.setVisibility(View.GONE);
                } else {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            }
        });

        initRecyclerView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.leave_apply);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initRecyclerView() {
        // Three photo tiles per row, with 10-unit white dividers in both directions. The closing
        // loadAdapter call puts the "add" tile into the still-empty list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, GridLayoutManager.VERTICAL, 10, ContextCompat.getColor(this, R.color.white)));
        loadAdapter();
    }

    /**
     * 填入当前轮转的医院和科室信息。
     */
    @Override
    public void initData() {
        super.initData();
        // 1. 将请假信息填入

        mRotationModelItem = AppSharedPreferencesUtils.getInstance().getCurrentRotation();

        // The default names are set first, so in English mode a null or empty English name leaves
        // them in place.
        tvEmployer.setText(mRotationModelItem.getHospital_name());
        tvDepartment.setText(mRotationModelItem.getDepartment_name());

        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (mRotationModelItem.getHospital_ename() != null && !mRotationModelItem.getHospital_ename().isEmpty()) {
                tvEmployer.setText(mRotationModelItem.getHospital_ename());
            }
            if (mRotationModelItem.getDepartment_ename() != null && !mRotationModelItem.getDepartment_ename().isEmpty()) {
                tvDepartment.setText(mRotationModelItem.getDepartment_ename());
            }
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.et_start_date, R.id.et_end_date, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(etStartDate)) {
            // The picker opens on the currently stored start date, which is null on first use. The
            // listener stores the chosen Date, shows it as yyyy-MM-dd and recomputes the duration,
            // so the dates can be picked in either order.
            OptionsPickerViewUtils.selectedLeaveDatePopupWindow(mActivity, new OptionsPickerViewUtils.selectedLeaveDateListener() {
                @Override
                public void selectedLeaveDate(Date date) {
                    mStartDate = date;
                    String strDate = DateUtils.convertToString(date, "yyyy-MM-dd");
                    etStartDate.setText(strDate);
                    calculateDuration();
                }
            }, mStartDate);
        } else if (view.equals(etEndDate)) {
            // Same flow for the end date; the range check in calculateDuration may reject the
            // choice and clear the field.
            OptionsPickerViewUtils.selectedLeaveDatePopupWindow(mActivity, new OptionsPickerViewUtils.selectedLeaveDateListener() {
                @Override
                public void selectedLeaveDate(Date date) {
                    mEndDate = date;
                    String strDate = DateUtils.convertToString(date, "yyyy-MM-dd");
                    etEndDate.setText(strDate);
                    calculateDuration();
                }
            }, mEndDate);
        } else if (view.equals(btSubmit)) {
            // 提交请假申请
            checkSubmitData();
        }
    }

    /**
     * 计算请假时常
     */
    private void calculateDuration() {
        // Nothing is shown until both dates are set. An end date before the start clears only the
        // end date and hides the duration row; the start date is kept.
        if (mStartDate == null || mEndDate == null) {

        } else if (mStartDate.getTime() > mEndDate.getTime()) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.end_date_cannot_smaller), R.mipmap.icon_toast_error);
            mEndDate = null;
            etEndDate.setText("");
            llDuration.setVisibility(View.GONE);
            tvDuration.setText("");
        } else {
            // Inclusive day count. Two dates 3 days apart at the same time of day give 259,200,000
            // / 86,400,000 = 3, plus 1 = 4 days, and the same date gives 0 + 1 = 1. Integer
            // division drops any partial day.
            long diff = (mEndDate.getTime() - mStartDate.getTime()) / (24 * 60 * 60 * 1000) + 1;
            llDuration.setVisibility(View.VISIBLE);
            // This formatted text is what checkSubmitData later reads back from tvDuration and
            // sends as the duration.
            String strDuration = String.format(getString(R.string.s_day), String.valueOf(diff));
            tvDuration.setText(strDuration);
        }
    }

    /**
     * 检查请假,申请数据是否完整。
     */
    private void checkSubmitData() {
        // The checks run in order and stop at the first failure, each with its own error toast.
        // Nothing is sent until the rotation, both dates and a non-blank reason are present.
        if (mRotationModelItem == null) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.departement_data_error), R.mipmap.icon_toast_error);
            return;
        }
        if (mStartDate == null) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_start_date), R.mipmap.icon_toast_error);
            return;
        }
        if (mEndDate == null) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_chose_end_date), R.mipmap.icon_toast_error);
            return;
        }
        // 获取主要参数
        int rotation_id = mRotationModelItem.getHospital_id();
        // The value sent as rotation_id is the hospital id of the stored rotation.
        int department_id = mRotationModelItem.getDepartment_id();
        String leave_reason = etLeaveReason.getText().toString().trim();// 获取请假原因
        String start_date = DateUtils.convertToString(mStartDate, "yyyy-MM-dd");
        String end_date = DateUtils.convertToString(mEndDate, "yyyy-MM-dd");
        // The duration is taken from the displayed text, not recomputed from the dates.
        String duration = tvDuration.getText().toString().trim();// 获取请假时间
        // The "add" tile is stripped only after the reason is known to be non-blank, so a submit
        // rejected for a blank reason leaves the grid's list unchanged. Only real photo entries
        // are then joined into strImages.
        if (TextUtils.isEmpty(leave_reason)) {
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_input_leave_reason), R.mipmap.icon_toast_error);
            return;
        } else if (mImageUrlList.contains("add")) {
            mImageUrlList.remove("add");
        }
        // 获取图片信息
        String strImages = StringUtils.listToString(mImageUrlList);
        // The outcome comes back through the view callbacks, and submitSuccess handles the success
        // path.
        mvpPresenter.leaveApply(rotation_id, department_id, start_date, end_date, duration, leave_reason, strImages);
    }


    @Override
    public void submitSuccess() {
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        // Posts an EventMessage carrying code 1004 through EventBusUtils before this screen is
        // closed.
        EventBusUtils.post(new EventMessage<>(1004));
        AppActivityManager.getInstance().killActivity(this);
    }

    //-----------------压缩图片上传过程---------------------------------

    /**
     * 自定义图片选择。
     */
    private final int MAX_PICTURE_NUMBER = 1; // 最大图片数量暂定为1张

    /**
     * The photo entries shown by the grid. Besides real entries it may hold the literal "add",
     * which marks the picker tile and must be removed before the list is used as photo data.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();

    //---------- 图片筛选相关变量

    private List<String> mWaitUploadList = new ArrayList<>();
    /**
     * The number of compressions still awaited. checkAndUpload sets it to the selection size and
     * uploadImageSuccess decrements it.
     */
    private int mWaitUploadSize = 0;


    /**
     * 载入相关适配器 只为添加功能的最后一张图片
     */
    private void loadAdapter() {

        // An empty list gets the "add" tile. A list that has reached MAX_PICTURE_NUMBER gets no
        // tile, so with the limit of 1 a single photo fills the grid and no other can be added
        // until it is deleted. A list between the two gets the tile appended; the contains check
        // stops repeated calls from duplicating it.
        if (mImageUrlList.size() == 0 || mImageUrlList.size() >= MAX_PICTURE_NUMBER) {
            if (mImageUrlList.size() == 0) {
                mImageUrlList.add("add");
            }
        } else if (!mImageUrlList.contains("add")) {
            mImageUrlList.add("add");
        }

        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        // The click listener is set again on every call; onItemClick tells the tile from the
        // photos by its "add" value.
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }


    /**
     * 响点的图片Item 事件
     */
    @Override
    public void onItemClick(int position) {
        // Tapping the "add" tile starts the permission check and then the picker; tapping any
        // other entry opens the previewer at that position.
        if (mSubmitPhotosAdapter.getmList().get(position).equals("add")) {
            requestPicturePermission();
        } else {
            previewPicture(position);
        }
    }

    /**
     * 图片压缩完成后上传成功图片。
     */
    @Override
    public void uploadImageSuccess(String oldBase64, String newBase64) {
        // Each compressed result is appended as it arrives, and the grid is redrawn only after the
        // last one, when the counter reaches zero. The first argument is not used here.
        mWaitUploadSize--;
        mImageUrlList.add(newBase64);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        // If camera and storage permissions are already held, the picker opens at once. Otherwise
        // EasyPermissions asks with request code 1002, and the @AfterPermissionGranted(1002)
        // annotation makes it call this method again once they are granted.
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            // 申请SD卡读写能力
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album),
                    1002,
                    AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        // The "add" tile is removed first so that the size counts only real photos: with none
        // picked, MAX_PICTURE_NUMBER - 0 = 1 photo may be selected. The tile returns through
        // loadAdapter after the picker comes back.
        if (mImageUrlList.size() > 0) {
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
        }
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    @Override
    public void deletePhoto(String path) {
        if (mImageUrlList.contains(path)) {
            mImageUrlList.remove(path);
        }
        // The reload re-adds the "add" tile when the deletion empties the list.
        loadAdapter();
    }

    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The tile is dropped so that the previewer sees only photos; onActivityResult reloads the
        // adapter afterwards, which restores it.
        if (mImageUrlList != null) {
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> list = new ArrayList<>();
        // Any result that is not RESULT_OK, such as a cancelled picker or preview, takes the else
        // branch. It calls checkAndUpload with an empty list and false, which only reloads the
        // adapter and so restores the "add" tile removed before launching.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    list = data.getStringArrayListExtra("select_result");
                    checkAndUpload(list, true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    list = data.getStringArrayListExtra("preview_result");
                    // The list the previewer returns replaces the current photos, so a photo
                    // removed there is removed here too; a null list leaves the photos as they
                    // were.
                    if (list != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(list);
                    }
                    checkAndUpload(list, false);
                    break;
                default:
                    break;
            }
        } else {
            checkAndUpload(list, false);
            return;
        }
    }

    /**
     * 压缩并上传图片。
     */
    private void checkAndUpload(ArrayList<String> list, boolean isNewImage) {
        // For new picks, the selection is copied into mWaitUploadList, the pending count is set to
        // its size, and one photoCompression request is started per path. The results arrive
        // through uploadImageSuccess.
        if (isNewImage) {
            mWaitUploadList.clear();
            mWaitUploadList.addAll(list);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            // For previews and cancelled results only the grid is rebuilt.
            loadAdapter();
        }
    }

}
