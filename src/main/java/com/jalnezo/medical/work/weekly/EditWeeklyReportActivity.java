/*
 * Screen for writing a new weekly report or editing an existing one, chosen by the "action" int in
 * the launching bundle: 1 writes, 3 edits. Title and content are checked on submit. Pictures come
 * from a photo picker, each picked path goes to the presenter's photoCompression, and each
 * outputPath returned through uploadImageSuccess is appended to mImageUrlList. That list is shared
 * with the thumbnail adapter and carries an "add" placeholder at index 0 while it holds between
 * one and five real pictures. The location switch, after permission, fills mAddress for new
 * reports, and both success callbacks set RESULT_OK before closing the screen.
 */
package com.jalnezo.medical.work.weekly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.widget.dialog.SaveEditDialog;
import com.jalnezo.medical.work.adapter.WeeklyReportPictureAdapter;
import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.jalnezo.medical.work.mvp.presenter.EditWeeklyReportPresenter;
import com.jalnezo.medical.work.mvp.view.EditWeeklyReportView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * WeeklyReportChildFragment opens this route for list items with stat 1; initData reads its data
 * from the extra named "bundle".
 */
@Route(path = "/app/edit_weekly_report")
public class EditWeeklyReportActivity extends MvpPermissionActivity<EditWeeklyReportPresenter> implements EditWeeklyReportView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener, WeeklyReportPictureAdapter.Callback, ShSwitchView.OnSwitchStateChangeListener, GDLocationUtils.GDLocationStatusCallback {

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_weekly_report;
    }

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.ll_add_picture)
    LinearLayout llAddPicture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Caps real pictures: addPicture asks the picker for this minus the current count, and
     * loadAdapter adds the "add" tile only below it.
     */
    private final int MAX_PICTURE_NUMBER = 6;
    private WeeklyReportPictureAdapter mWeeklyReportPictureAdapter;
    /**
     * Passed to the adapter's constructor and refresh. It is replaced wholesale in EDIT mode and
     * after preview, and is stripped of "add" before submit, pick and preview so that only real
     * paths are counted or sent.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    /**
     * Paths from the latest picker selection; mWaitUploadSize counts down once per
     * uploadImageSuccess. For example, picking 3 photos sets it to 3, and the adapter reloads only
     * on the third success.
     */
    private List<String> mWaitUploadList = new ArrayList<>();
    private int mWaitUploadSize = 0;
    private GDLocationUtils mGDLocationUtils;
    /**
     * Sent only with new reports; it is empty while the switch is off or after a failed lookup.
     */
    private String mAddress = "";
    /**
     * Stays 0 when no bundle arrives, in which case submit matches neither case and sends nothing.
     */
    private int mAction = 0;

    /**
     * WRITE_UP equals the stat value 1 that the list fragment passes as "action".
     */
    private final int WRITE_UP = 1;
    private final int EDIT = 3;

    private String mWeekIndex = "";
    private String mYear = "";
    private String mMonth = "";

    /**
     * Set only in EDIT mode; it identifies the report for updateWeeklyReport.
     */
    private String mWeeklyId = "";



    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBarView();
        shSwitchView.setOnSwitchStateChangeListener(this);
        // Thumbnails scroll sideways in one row.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initData() {
        super.initData();
        // With no extras or no inner bundle, fields keep their defaults and loadAdapter still
        // runs, showing the empty add-picture layout.
        if(EditWeeklyReportActivity.this.getIntent().getExtras() != null){
            Bundle bundle = EditWeeklyReportActivity.this.getIntent().getExtras().getBundle("bundle");
            if(bundle != null){
                mAction  = bundle.getInt("action");
                switch (mAction){
                    case WRITE_UP:
                        String title = bundle.getString("title");
                        mWeekIndex = bundle.getString("week_index");
                        mYear = bundle.getString("year");
                        mMonth = bundle.getString("month");
                        etTitle.setText(title);
                        shSwitchView.setOnSwitchStateChangeListener(this);
                        break;
                    case EDIT:
                        // The switch is hidden in edit mode, so a stored location is shown but
                        // cannot be changed; updateWeeklyReport takes no address anyway.
                        WeeklyReportDetailModel.Weekly weekly = (WeeklyReportDetailModel.Weekly) bundle.getSerializable("weekly_detail_model");
                        if(weekly != null){
                            mYear = weekly.getYear();
                            mMonth = weekly.getMonth();
                            mWeekIndex = weekly.getWeekidx();
                            mWeeklyId = weekly.getId();

                            etTitle.setText(weekly.getTitle());
                            etContent.setText(weekly.getContent());
                            // The list from the model may be null; loadAdapter below replaces a
                            // null list with an empty one.
                            mImageUrlList = weekly.getStrWeeklyFileList();

                            if(!TextUtils.isEmpty(weekly.getLocation())){
                                tvLocation.setText(weekly.getLocation());
                                shSwitchView.setOn(true);
                            }
                            shSwitchView.setVisibility(View.GONE);
                        }
                        break;
                }
            }


        }
        loadAdapter();
    }


    private void initTitleBarView() {
        tvTitleBarTitle.setText(R.string.weekly);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }


    @OnClick({R.id.iv_title_bar_left, R.id.ll_add_picture, R.id.bt_submit})
    public void onClick(View view) {
        if(view.equals(ivTitleBarLeft)){
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(llAddPicture)) {
            requestPicturePermission();
        } else if (view.equals(btSubmit)){
            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            if(TextUtils.isEmpty(title)){
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_weekly_title), R.mipmap.icon_toast_error);
                return;
            }
            if(TextUtils.isEmpty(content)){
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_weekly_note), R.mipmap.icon_toast_error);
                return;
            }

            // Counts characters after trimming, so "   abcdefghijklmn  " (14 letters) is rejected,
            // while 15 letters pass.
            if(content.length() < 15){
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_more_than_15words_weekly_content), R.mipmap.icon_toast_error);
                return;
            }
            // The placeholder is removed here so that listToString joins only real picture paths.
            if(mImageUrlList.contains("add")){
                mImageUrlList.remove("add");
            }

            switch (mAction){
                case WRITE_UP:
                    mvpPresenter.submitWeeklyReport(title, content, mAddress, StringUtils.listToString(mImageUrlList), mYear, mMonth, mWeekIndex);
                    break;
                case EDIT:
                    // In edit mode the update is sent only after the user confirms in the dialog.
                    final SaveEditDialog saveEditDialog = new SaveEditDialog(this);
                    saveEditDialog.setContent(getResources().getString(R.string.is_sure_to_submit));
                    saveEditDialog.setLeftButtonTitle(getResources().getString(R.string.cancel));
                    saveEditDialog.setRightButtonTitle(getResources().getString(R.string.confirm));
                    saveEditDialog.setOnSaveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveEditDialog.dismiss();
                            mvpPresenter.updateWeeklyReport(title, content, mWeeklyId, StringUtils.listToString(mImageUrlList), mYear, mMonth, mWeekIndex);
                        }
                    });
                    saveEditDialog.setOnNotSaveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveEditDialog.dismiss();
                        }
                    });
                    saveEditDialog.show();
                    break;
            }
        }
    }


    /**
     * Builds a new GDLocationUtils on each start; the result arrives in gdLocationSuccess or
     * gdLocationFailed.
     */
    private void initGDLocation(){
        tvLocation.setText(getResources().getString(R.string.locating));
        mGDLocationUtils = new GDLocationUtils(mActivity);
        mGDLocationUtils.setGDLocationStatusCallback(this);
        mGDLocationUtils.startLocation();
    }



    /**
     * EasyPermissions calls this method again once request 1002 is granted, so addPicture then
     * runs without a second tap.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission(){
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album), 1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    /**
     * The limit is computed after dropping "add". For example, ["add", p1, p2] becomes two real
     * pictures, so the picker allows 6 − 2 = 4 more; keeping the placeholder would allow one too
     * few.
     */
    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(EditWeeklyReportActivity.this);

        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        if(mImageUrlList == null){
            mImageUrlList = new ArrayList<>();
        }

        if(mImageUrlList.size() > 0 && mImageUrlList.contains("add")){
            mImageUrlList.remove("add");
        }

        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }


    /**
     * Adapter callback. After removal, loadAdapter either re-adds the placeholder or, when only
     * "add" is left, clears the list and shows the empty layout.
     */
    @Override
    public void deletePicture(String picturePath) {
        if(mImageUrlList.contains(picturePath)){
            mImageUrlList.remove(picturePath);
        }
        loadAdapter();

    }

    /**
     * currentItem already indexes the list without "add", because onItemClick shifts it; the
     * placeholder is removed so the preview sees only real paths.
     */
    private void previewPicture(int currentItem){
        PhotoPreviewIntent intent = new PhotoPreviewIntent(EditWeeklyReportActivity.this);
        intent.setCurrentItem(currentItem);
        if(mImageUrlList != null){
            if(mImageUrlList.contains("add")){
                mImageUrlList.remove("add");
            }
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both launchers removed "add" before starting, so every outcome must end in loadAdapter
        // to restore it. Picker results do this after compression, and preview results or
        // cancellation do it directly.
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty so that the non-OK branch passes a non-null list.
        ArrayList<String> result = new ArrayList<>();
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case RequestCode.REQUEST_CODE_CAMERA:
                    result = data.getStringArrayListExtra("select_result");
                    checkAndUpload(result, true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    result = data.getStringArrayListExtra("preview_result");
                    if (result != null) {
                        // The list returned by the preview replaces the current list, so deletions
                        // made inside the preview take effect.
                        mImageUrlList.clear();
                        mImageUrlList.addAll(result);
                    }
                    checkAndUpload(result, false);
                    break;
            }
        } else {
            checkAndUpload(result, false);
        }
    }


    /**
     * isSelect true sends each picked path for compression and leaves the list untouched until the
     * uploadImageSuccess callbacks arrive; false only redraws.
     */
    private void checkAndUpload(ArrayList<String> list, boolean isSelect){
        if(isSelect){
            mWaitUploadList.clear();
            mWaitUploadList.addAll(list);
            mWaitUploadSize = mWaitUploadList.size();

            if(mWaitUploadSize > 0){
                for (int i = 0; i < mWaitUploadSize; i++){
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            loadAdapter();
        }
    }

    /**
     * First settles visibility and clears a lone placeholder, then prepends "add" for 1–5 real
     * pictures. For example, [p1, p2, p3] becomes ["add", p1, p2, p3], while six pictures get no
     * tile.
     */
    private void loadAdapter(){
        initAddPictureContentLayout();

        // a leading "add" entry stands for the add-picture tile
        if(mImageUrlList.size() != 0 && mImageUrlList.size() < MAX_PICTURE_NUMBER && !mImageUrlList.contains("add")){
            mImageUrlList.add(0, "add");
        }

        // The adapter is created once; later calls refresh it with the current list.
        if(mWeeklyReportPictureAdapter == null){
            mWeeklyReportPictureAdapter = new WeeklyReportPictureAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mWeeklyReportPictureAdapter);
        } else {
            mWeeklyReportPictureAdapter.refresh(mImageUrlList);
        }
        mWeeklyReportPictureAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Shows the large add-picture layout when there is no real picture, and the thumbnail strip
     * otherwise. Clearing a lone "add" makes loadAdapter's size check see 0 and skip the tile.
     */
    private void initAddPictureContentLayout(){
        if(mImageUrlList == null){
            mImageUrlList = new ArrayList<>();
        }

        if(mImageUrlList.size() > 0){
            if(mImageUrlList.size() == 1 && mImageUrlList.contains("add")){
                mImageUrlList.clear();

                llAddPicture.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llAddPicture.setVisibility(View.GONE);
            }
        } else {
            llAddPicture.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Re-invoked by EasyPermissions when request 1003 is granted.
     */
    @AfterPermissionGranted(1003)
    public void requestLocationPermission(){
        if(EasyPermissions.hasPermissions(this, AppPermissionUtils.locationPermission)){
            Log.e("=======","11111111111");
            initGDLocation();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.please_enable_the_premission_of_location), 1003, AppPermissionUtils.locationPermission);
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        if(requestCode == 1003){
            Log.e("=======","2222222222");
            initGDLocation();
        }

    }

    @Override
    public void permissionDenied(int requestCode) {
        // A refused location request turns the switch back off, so its state matches the empty
        // address.
        if(requestCode == 1003){
            shSwitchView.setOn(false);
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    @Override
    public void uploadImageSuccess(String originPath, String outputPath) {
        mWaitUploadSize--;
        mImageUrlList.add(outputPath);
        if(mWaitUploadSize <= 0){
            loadAdapter();
        }

    }

    @Override
    public void uploadImageFailure() {

    }

    @Override
    public void submitWeeklyReportSuccess() {
        // The list (request 103) and the detail (request 104) reload on RESULT_OK.
        setResult(RESULT_OK);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void updateWeeklyReportSuccess() {
        // RESULT_OK tells the caller to reload.
        setResult(RESULT_OK);
        AppActivityManager.getInstance().killActivity(this);
    }

    @Override
    public void gdLocationSuccess() {
        // The address is read from the helper only after it reports success.
        mAddress = mGDLocationUtils.getmAddress();
        tvLocation.setText(mAddress);
    }

    @Override
    public void gdLocationFailed() {
        // Clears the address so a new report is sent without a location, and turns the switch off.
        mAddress = "";
        tvLocation.setText(getResources().getString(R.string.locate_fail));
        shSwitchView.setOn(false);
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 may be the add tile. When it is there, other positions are shifted down one
        // to index the picture list without it.
        if(mWeeklyReportPictureAdapter.getmList().get(position).equals("add")){
            requestPicturePermission();
        } else if(mWeeklyReportPictureAdapter.getmList().contains("add")){
            // For example, with ["add", a, b], position 2 previews index 1, which is b.
            previewPicture(position - 1);
        } else {
            previewPicture(position);
        }
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        if(isOn){
            requestLocationPermission();
        } else {
            destroyGDLocation();
            mAddress = "";
            tvLocation.setText(getResources().getString(R.string.location));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyGDLocation();
    }
    /**
     * Acts only if a lookup was started; it stops the location client, then destroys it.
     */
    private void destroyGDLocation(){
        if(mGDLocationUtils != null){
            if(mGDLocationUtils.mLocationClient != null){
                mGDLocationUtils.mLocationClient.stopLocation();
                mGDLocationUtils.mLocationClient.onDestroy();
            }
        }
    }
}
