/*
 * Builds and submits an accommodation record made of a located address with coordinates, a typed
 * detail address, an accommodation type chosen from a picker and up to eight uploaded photos.
 * Turning the switch on requests location permission and starts the locator, whose success
 * callback fills mAddress, mLatitude and mLongitude; turning it off clears them. Photos returned
 * by the picker go one by one to the presenter for compression and upload, and each
 * uploadImageSuccess appends the remote URL to mImageUrlList, the same list the grid adapter
 * shows. That list also carries an "add" placeholder for the add tile, so paths that treat it as
 * photos strip "add" first and loadAdapter puts it back. checkSubmitData validates location,
 * detail address, type and photos in that order before calling the presenter, and submitSuccess
 * posts an event and closes the screen.
 */
package com.jalnezo.medical.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.IndependentAccommodationPresenter;
import com.jalnezo.medical.work.mvp.view.IndependentAccommodationView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.KeyboardLayout;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;
import com.youcheng.publiclibrary.widget.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reached by route path; an optional nested Bundle extra named "bundle" may carry a "title" for
 * the title bar.
 */
@Route(path = "/app/independent_accommodation")
public class IndependentAccommodationActivity extends MvpPermissionActivity<IndependentAccommodationPresenter> implements IndependentAccommodationView, KeyboardLayout.KeyboardLayoutListener,
        ShSwitchView.OnSwitchStateChangeListener, GDLocationUtils.GDLocationStatusCallback, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, SubmitPhotosAdapter.Callback {
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_accommodation_type)
    TextView tvAccommodationType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private String mTitle = "";
    /**
     * Located address; while empty, submission is blocked as having no location.
     */
    private String mAddress = "";
    private SubmitPhotosAdapter mSubmitPhotosAdapter;
    /**
     * Caps photos per record: the picker is offered this minus the current count, and no add tile
     * is shown once the list reaches it.
     */
    private final int MAX_PICTURE_NUMBER = 8;// 最大图片数量
    /**
     * Remote URLs of uploaded photos plus, at times, the "add" placeholder string; read by the
     * adapter, the preview screen and submission.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();// 图片的url地址集合
    /**
     * Paths from the latest picker result, queued for compression and upload.
     */
    private List<String> mWaitUploadList = new ArrayList<>();// 待上传的图片集合
    /**
     * Counts down as uploads succeed; the grid is redrawn when it reaches zero.
     */
    private int mWaitUploadSize = 0; //待上传图片的数量
    /**
     * -1 means nothing chosen yet; handed back to the picker each time it opens.
     */
    private int OPTION_ACCOMMODATION = -1;//  所选住宿性质的选项位置
    /**
     * 0 means no type chosen, which blocks submission.
     */
    private int mAccommodationId = 0; //所选自主住宿的类别
    private GDLocationUtils mGDLocationUtils;
    /**
     * Both stay 0 until a location succeeds; a zero in either counts as missing location.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        keyboardLayout.setKeyboardListener(this);
        shSwitchView.setOnSwitchStateChangeListener(this);
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Four photo tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // White dividers of 10 and 24 in the two orientations space the tiles apart.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10,
                ContextCompat.getColor(this, R.color.white)));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 24,
                ContextCompat.getColor(this, R.color.white)));

        // On an empty list this adds the "add" placeholder, so the grid starts with only the add
        // tile.
        loadAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // Without the nested bundle or its title, mTitle keeps its empty default.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    @Override
    public void onKeyboardStateChanged(boolean show, int keyboardHeight) {
        // Hides the submit button while the keyboard is shown; it is shown again 50 ms after the
        // keyboard closes, posted through a Handler.
        if (show) {
            btSubmit.setVisibility(View.GONE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            }, 50);
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_accommodation_type, R.id.bt_submit})
    public void onClick(View view) {
        // One handler serves three views; it tells them apart by comparing the clicked view with
        // each bound field.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(tvAccommodationType)) {
            // The callback stores both the picker position and the type id; only the id is
            // submitted.
            OptionsPickerViewUtils.showAccommodationTypePopupWindow(mActivity, new OptionsPickerViewUtils.selectAccommodationTypeListener() {

                @Override
                public void selectAccommodationType(int options1Position, int accommodationId, String accommodationName) {
                    OPTION_ACCOMMODATION = options1Position;
                    mAccommodationId = accommodationId;
                    tvAccommodationType.setText(accommodationName);
                }
            }, OPTION_ACCOMMODATION);
        } else if (view.equals(btSubmit)) {
            checkSubmitData();
        }
    }

    /**
     * 提交信息到服务器
     */
    private void checkSubmitData() {
        String detailAddress = etAddressDetail.getText().toString().trim();

        // Location is checked first; with the switch on but no data, locating failed or has not
        // finished, so the message asks to reopen the switch instead.
        if (TextUtils.isEmpty(mAddress) || mLatitude == 0 || mLongitude == 0) {
            if (shSwitchView.isOn()) {
                ToastUtils.showToast(mActivity, "定位数据错误，请重新打开定位开关并获取所在位置", R.mipmap.icon_toast_error);
            } else {
                ToastUtils.showToast(mActivity, "请打开定位并获取当前所在位置", R.mipmap.icon_toast_error);
            }
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast(mActivity, "请填写详细地址", R.mipmap.icon_toast_error);
        } else if (mAccommodationId == 0) {
            ToastUtils.showToast(mActivity, "请选择住宿性质", R.mipmap.icon_toast_error);
        } else {
            // Strips the placeholder so only photo URLs are counted and joined; if none remain,
            // loadAdapter below puts the add tile back.
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
            if (mImageUrlList.size() > 0) {
                // Coordinates are sent as strings, longitude before latitude, and photo URLs as
                // one string built by StringUtils.listToString.
                mvpPresenter.submitIndependentAccommodation(String.valueOf(mLongitude), String.valueOf(mLatitude),
                        mAddress, detailAddress, mAccommodationId, StringUtils.listToString(mImageUrlList));
            } else {
                ToastUtils.showToast(this, "请添加住宿地点照片！", R.mipmap.icon_toast_error);
                loadAdapter();
            }

        }
    }

    /**
     * 申请对外访问相册的存储权限
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        // The annotation makes EasyPermissions run this again after request 1002 is granted, which
        // then opens the picker.
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album),
                    1002
                    , AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    @Override
    public void onActivityResultForAppSetting() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty so a cancelled picker or preview passes an empty list, which only redraws
        // the grid.
        ArrayList<String> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:// 选择照片
                    // New picks only start uploads; mImageUrlList grows later as each upload
                    // succeeds.
                    checkAndUpload(data.getStringArrayListExtra("select_result"), true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:// 预览照片
                    // The preview returns the remaining list, possibly after deletions, so it
                    // replaces mImageUrlList before the grid is redrawn.
                    photos = data.getStringArrayListExtra("preview_result");
                    if (photos != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(photos);
                    }
                    checkAndUpload(photos, false);
                    break;
            }

        } else {// 预览照片或选择照片后点击返回键
            // Cancelled result: redrawing restores the placeholder that was stripped before the
            // picker or preview opened.
            checkAndUpload(photos, false);

        }
    }

    /**
     * 添加图片
     */
    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        // The placeholder must go before counting, or the allowance comes out one short: 3 photos
        // plus "add" would give 8 - 4 = 4 instead of 8 - 3 = 5.
        if (mImageUrlList.size() > 0 && mImageUrlList.contains("add")) {
            mImageUrlList.remove("add");
        }
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());// 总共可选的图片数
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    @Override
    public void deletePhoto(String selectedPhoto) {
        // Removes the first matching URL; if the list had been full, loadAdapter then brings the
        // add tile back.
        if (mImageUrlList.contains(selectedPhoto)) {
            mImageUrlList.remove(selectedPhoto);

        }
        loadAdapter();
    }

    /**
     * 预览图片
     *
     * @param currentPosition 当前图片位置
     */
    private void previewPicture(int currentPosition) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(currentPosition);
        // The placeholder is removed so the preview receives photo URLs only.
        if (mImageUrlList != null) {
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
        }
        intent.setPhotoPaths(mImageUrlList);
        this.startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    /**
     * 对添加图片的结果进行检测，以及后续操作
     */
    private void checkAndUpload(ArrayList<String> photos, boolean isFromGallery) {
        // Picker results replace the upload queue and each path is sent for compression and
        // upload; the grid is not redrawn here but when the uploads report back.
        if (isFromGallery) {
            mWaitUploadList.clear();
            mWaitUploadList.addAll(photos);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    // 压缩并异步上传照片
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }

        } else {
            // Preview or cancel results only need the grid redrawn.
            loadAdapter();
        }
    }

    /**
     * 加载RecyclerView
     */
    private void loadAdapter() {

        // 判断是否再最后一个加上添加按钮
        if (mImageUrlList.size() == 0 || mImageUrlList.size() >= MAX_PICTURE_NUMBER) {
            if (mImageUrlList.size() == 0) {
                mImageUrlList.add("add");
            }
        } else {
            if (!mImageUrlList.contains("add")) {
                mImageUrlList.add("add");
            }

        }

        // The adapter is built once over mImageUrlList and later refreshed with that same list.
        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(int postion) {
        // 判断添加按钮
        if (mSubmitPhotosAdapter.getmList().get(postion).equals("add")) {
            requestPicturePermission();
        } else {
            // 预览图片
            previewPicture(postion);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_independent_accommodation;
    }

    @Override
    public void uploadImageSuccess(String localUrl, String remoteUrl) {
        // Each success counts down and appends its URL; the grid is redrawn once the count reaches
        // zero, e.g. 3 picks cause one redraw after the third success.
        mWaitUploadSize--;
        mImageUrlList.add(remoteUrl);

        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }

    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object object) {
        ToastUtils.showToast(this, getResources().getString(R.string.submit_successfully), R.mipmap.icon_toast_right);
        // Tags the returned record with the accommodation work type and posts it on the event bus
        // with code 1002 before closing.
        object.setItemTypeId(WorkConstants.WORK_INDEPENDENT_ACCOMMODATION);
        EventBusUtils.post(new EventMessage<SubmitItemSuccessModel.Object>(1002, object));
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void permissionGranted(int requestCode) {
        // Only the location request, code 1003, is handled here.
        if (requestCode == 1003) {
            startLocation();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {
        if (requestCode == 1003) {
            // A denied location request turns the switch back off.
            shSwitchView.setOn(false);
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        if (requestCode == 1003) {
            // A permanent refusal also turns the switch back off.
            shSwitchView.setOn(false);
        }
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        if (isOn) { //打开
            requestLocationPermission();
        } else { //关闭
            // Stops a running locator and clears all location state so checkSubmitData treats the
            // location as missing.
            if (mGDLocationUtils != null) {
                if (mGDLocationUtils.mLocationClient != null) {
                    mGDLocationUtils.mLocationClient.stopLocation();
                }
            }
            mAddress = "";
            mLongitude = 0;
            mLatitude = 0;
            rlLocation.setVisibility(View.GONE);
            tvLocation.setText("");
        }
    }

    /**
     * 当开启定位开关后，申请定位权限
     */
    @AfterPermissionGranted(1003)
    public void requestLocationPermission() {
        // If already granted, locating starts at once; otherwise EasyPermissions asks and a grant
        // comes back through permissionGranted(1003).
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.locationPermission)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(IndependentAccommodationActivity.this,
                    "请开启定位权限,获取你当前所在位置,否则无法使用定位功能",
                    1003, AppPermissionUtils.locationPermission);
        }

    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Each start builds a new locator and registers this screen for its callbacks before
        // starting; the location row shows a status text until success or failure.
        mGDLocationUtils = new GDLocationUtils(mActivity);
        mGDLocationUtils.setGDLocationStatusCallback(this);
        mGDLocationUtils.mLocationClient.startLocation();
        shSwitchView.setOn(true);
        rlLocation.setVisibility(View.VISIBLE);
        tvLocation.setText("定位中");
    }

    @Override
    public void gdLocationSuccess() {
        // Copies address and coordinates from the locator; these three fields are what
        // checkSubmitData validates.
        mAddress = mGDLocationUtils.getmAddress();
        mLongitude = mGDLocationUtils.getLongitude();
        mLatitude = mGDLocationUtils.getLatitude();
        tvLocation.setText(mAddress);
    }

    @Override
    public void gdLocationFailed() {
        // Clearing only the address is enough to fail the location check at submit.
        mAddress = "";
        shSwitchView.setOn(false);
        ToastUtils.showToast(mActivity, "定位失败，请重新开启定位按钮", R.mipmap.icon_toast_error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the locator client only if locating was started at some point.
        if (mGDLocationUtils != null) {
            if (mGDLocationUtils.mLocationClient != null) {
                mGDLocationUtils.mLocationClient.stopLocation();
                mGDLocationUtils.mLocationClient.onDestroy();
            }
        }
    }
}
