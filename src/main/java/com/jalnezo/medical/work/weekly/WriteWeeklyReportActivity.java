/*
 * Screen for writing the current week's report: a title, a text of at least 15 characters after
 * trimming, up to six pictures and an optional located address, submitted through the presenter.
 * On start it asks the presenter for a draft keyed by the week's date range and fills the form in
 * selectDraftSuccess. Picked photos are passed one by one to the presenter's photoCompression,
 * each uploadImageSuccess adds the returned URL to mImageUrlList, and loadAdapter redraws the
 * horizontal strip, keeping an "add" sentinel at index 0 while fewer than six pictures are held.
 * Leaving by the back icon or the back key goes through the presenter's saveEdit, and
 * whetherNeedSaveEdit either offers to keep a draft or closes.
 */
package com.jalnezo.medical.work.weekly;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import com.jalnezo.medical.greendao.WeeklyReportPicTable;
import com.jalnezo.medical.greendao.WeeklyReportTable;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.location.GDLocationUtils;
import com.jalnezo.medical.widget.dialog.SaveEditDialog;
import com.jalnezo.medical.work.adapter.WeeklyReportPictureAdapter;
import com.jalnezo.medical.work.mvp.presenter.WriteWeeklyReportPresenter;
import com.jalnezo.medical.work.mvp.view.WriteWeeklyReportView;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.DateUtils;
import com.youcheng.publiclibrary.utils.StringUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.widget.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 写周报
 */

@Route(path = "/app/write_weekly_report")
public class WriteWeeklyReportActivity extends MvpPermissionActivity<WriteWeeklyReportPresenter>
        implements WriteWeeklyReportView, BaseRecyclerAdapter.OnRecyclerViewItemClickListener,
        WeeklyReportPictureAdapter.Callback, ShSwitchView.OnSwitchStateChangeListener, GDLocationUtils.GDLocationStatusCallback{

    private static final String TAG = "WriteReportActivity";

    /**
     * Cap on real pictures, not counting the "add" sentinel; addPicture gives the picker the
     * remaining room, and loadAdapter stops adding the sentinel once the list holds this many.
     */
    private final int MAX_PICTURE_NUMBER = 6;
    /**
     * Picture URLs shown in the strip, with the "add" sentinel at index 0 while one to five
     * pictures are held; code that launches the picker or preview, or submits, removes the
     * sentinel first.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    private List<String> mWaitUploadList = new ArrayList<>();
    /**
     * Compressions still waiting for their upload callback; checkAndUpload sets it from the
     * selection size and uploadImageSuccess counts it down, redrawing the strip at zero.
     */
    private int mWaitUploadSize = 0;
    // 当前周的标题
    private String mCurrentWeekTitleDate = DateUtils.convertToString(DateUtils.getBeginDayOfWeek(), "MM月dd日") + "-" + DateUtils.convertToString(DateUtils.getEndDayOfWeek(), "MM月dd日");
    /**
     * Address sent with the report; empty unless locating succeeds, and reset when the switch is
     * turned off or locating fails.
     */
    private String mAddress = "";

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @BindView(R.id.ll_add_picture)
    LinearLayout llAddPicture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.switch_view)
    ShSwitchView shSwitchView;

    /**
     * Created only when locating starts, so it stays null if the switch is never turned on;
     * destroyGDLocation checks for that.
     */
    private GDLocationUtils mGDLocationUtils;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBarView();
        shSwitchView.setOnSwitchStateChangeListener(this);

        // Pictures scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The week range shows as a hint and also becomes the title when a loaded draft has none.
        etTitle.setHint(mCurrentWeekTitleDate);

    }

    @Override
    public void initData() {
        super.initData();
        // The week range is the draft key; saveDraft in the save dialog is given the same key.
        mvpPresenter.selectDraft(mCurrentWeekTitleDate);
    }

    private void initTitleBarView() {
        tvTitleBarTitle.setText(R.string.weekly);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        ivTitleBarRight.setImageResource(R.mipmap.icon_report_record);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_write_weekly_report;
    }

    @OnClick({R.id.iv_title_bar_left, R.id.iv_title_bar_right, R.id.ll_add_picture, R.id.bt_submit})
    public void onClick(View v) {
        if (v.equals(ivTitleBarLeft)) {
            // This handler does not close the screen itself; in this class the screen is closed
            // from whetherNeedSaveEdit, its save dialog and submitWeeklyReportSuccess.
            mvpPresenter.saveEdit(etTitle, etContent, mImageUrlList);
        } else if (v.equals(ivTitleBarRight)) {
            pushActivity("/app/weekly_report_list");
        } else if (v.equals(llAddPicture)) {
            requestPicturePermission();
        } else if (v.equals(btSubmit)) {
            // Both fields are trimmed, so whitespace-only input counts as empty and the
            // 15-character minimum is measured without surrounding spaces.
            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_weekly_title));
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_weekly_note));
                return;
            }

            if (content.length() < 15) {
                ToastUtils.showToast(this, getResources().getString(R.string.please_input_more_than_15words_weekly_content));
                return;
            }

            // The sentinel is a UI tile, not a picture, so it must stay out of the joined URL
            // string; loadAdapter keeps at most one, which this single remove deletes.
            if (mImageUrlList.contains("add")) {
                mImageUrlList.remove("add");
            }
            mvpPresenter.submitWeeklyReport(title, content, mAddress, StringUtils.listToString(mImageUrlList));
        }
    }

    /**
     * EasyPermissions calls this again once request 1003 is fully granted; if the permission is
     * already held, locating starts at once.
     */
    @AfterPermissionGranted(1003)
    public void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.locationPermission)) {
            Log.e("=======", "11111111111");
            initGDLocation();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.please_enable_the_premission_of_location),
                    1003, AppPermissionUtils.locationPermission);
        }
    }

    private void initGDLocation() {
        tvLocation.setText("定位中...");
        mGDLocationUtils = new GDLocationUtils(mActivity);
        mGDLocationUtils.setGDLocationStatusCallback(this);
        mGDLocationUtils.startLocation();
    }

    @Override
    public void permissionGranted(int requestCode) {
        // A grant for request 1003 also starts locating.
        if (requestCode == 1003) {
            Log.e("=======", "2222222222");
            initGDLocation();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {
        // Without location permission the switch is turned back off so it does not suggest an
        // address is attached.
        if (requestCode == 1003) {
            shSwitchView.setOn(false);
        }
    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    @Override
    public void permissionPermanentRefused(int requestCode) {

    }

    /**
     * Same pattern as the location request, using code 1002 and camera plus storage permissions to
     * guard the picker.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album),
                    1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        // Removing the sentinel makes size count only real pictures, e.g. four pictures plus "add"
        // leaves 6 - 4 = 2 allowed; loadAdapter puts the sentinel back once the result is handled.
        if (mImageUrlList.size() > 0 && mImageUrlList.contains("add")){
            mImageUrlList.remove("add");
        }
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size()); // 最多选择照片数量
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    @Override
    public void deletePicture(String picturePath) {
        // Adapter callback; the strip is redrawn so the sentinel and the placeholder follow the
        // new count.
        if (mImageUrlList.contains(picturePath)) {
            mImageUrlList.remove(picturePath);
        }
        loadAdapter();
    }

    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The sentinel is removed so preview positions match the real pictures, which is why
        // onItemClick shifts the tapped position.
        if (mImageUrlList != null && mImageUrlList.contains("add")) {
            mImageUrlList.remove("add");
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> selectedPhotos = new ArrayList<>();
        // A cancelled or failed result still redraws the strip from the current list, restoring
        // the sentinel that addPicture or previewPicture removed before launching.
        if (resultCode != RESULT_OK)
            checkAndUpload(selectedPhotos, false);
        else {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    // The picker returns local paths, which go through compression and upload
                    // before any URL enters the list.
                    selectedPhotos = data.getStringArrayListExtra("select_result");
                    checkAndUpload(selectedPhotos, true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    selectedPhotos = data.getStringArrayListExtra("preview_result");
                    // The list returned by preview replaces mImageUrlList before the redraw; a
                    // null extra leaves the list unchanged.
                    if (selectedPhotos != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(selectedPhotos);
                    }
                    checkAndUpload(selectedPhotos, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With needCompression the paths are queued and the count is set before any photoCompression
     * call, so uploadImageSuccess can tell when the last one lands; an empty selection starts
     * nothing. Without it only the strip is redrawn and the list argument is not read.
     */
    private void checkAndUpload(ArrayList<String> list, boolean needCompression) {
        if (needCompression) {
            mWaitUploadList.clear();
            mWaitUploadList.addAll(list);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        } else {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageSuccess(String imagePath, String url) {
        // Each URL is appended to the end of the list, and the strip redraws once per batch: three
        // selected photos count 3, 2, 1, 0 and redraw on the last.
        mWaitUploadSize--;
        mImageUrlList.add(url);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }


    private void loadAdapter() {
        // Visibility is decided before the sentinel is added, so a list holding only the sentinel
        // is emptied and shows the placeholder, and an empty list gets no sentinel from the size
        // check below.
        initAddPictureContentLayout();
        // For example three pictures become "add", p1, p2, p3; six pictures get no sentinel and so
        // no add tile; a list already holding the sentinel is left as it is.
        if (mImageUrlList.size() != 0 && mImageUrlList.size() < MAX_PICTURE_NUMBER && !mImageUrlList.contains("add")) {
            mImageUrlList.add(0, "add");
        }
        // The adapter is created once and refreshed afterwards; the item click listener is set
        // again on every call.
        if (mWeeklyReportPictureAdapter == null) {
            mWeeklyReportPictureAdapter = new WeeklyReportPictureAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mWeeklyReportPictureAdapter);
        } else {
            mWeeklyReportPictureAdapter.refresh(mImageUrlList);
        }
        mWeeklyReportPictureAdapter.setOnRecyclerViewItemClickListener(this);
    }

    private void initAddPictureContentLayout() {
        if (mImageUrlList.size() > 0) {
            // A list whose only entry is the sentinel has no pictures, so it is cleared and the
            // add placeholder replaces the strip.
            if (mImageUrlList.size() == 1 && mImageUrlList.contains("add")) {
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


    @Override
    public void selectDraftSuccess(List<WeeklyReportTable> reportList, List<WeeklyReportPicTable> pictureList) {
        // Only the first row is read, so the presenter has to supply at least one row or get(0)
        // throws.
        String title = reportList.get(0).getTitle();
        String content = reportList.get(0).getContent();
        if (TextUtils.isEmpty(title)) {
            etTitle.setText(mCurrentWeekTitleDate);
        } else {
            etTitle.setText(title);
        }
        etContent.setText(content);
        // Draft pictures replace the current list only when there are some; the text fields are
        // filled either way.
        if (pictureList.size() > 0 && (mImageUrlList != null)) {
            mImageUrlList.clear();
            for (WeeklyReportPicTable table : pictureList) {
                mImageUrlList.add(table.getPicUrl());
            }
            loadAdapter();
        }
    }

    private WeeklyReportPictureAdapter mWeeklyReportPictureAdapter;

    @Override
    public void submitWeeklyReportSuccess() {
        pushActivity("/app/weekly_report_list");
        // Opens the report list, hands result code 102 to the caller, then closes this screen.
        setResult(102);
        AppActivityManager.getInstance().killActivity(this);
    }


    @Override
    public void whetherNeedSaveEdit(boolean needSave) {
        // Read here so the dialog's listeners save the text as it stood when the check answered.
        final String title = etTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        if (needSave) {
            final SaveEditDialog saveEditDialog = new SaveEditDialog(this);
            saveEditDialog.setContent("保留此次编辑？");
            saveEditDialog.setLeftButtonTitle("不保留");
            saveEditDialog.setRightButtonTitle("保留");
            saveEditDialog.setOnSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The draft is stored under the week range that initData passes to
                    // selectDraft, together with the current picture list.
                    mvpPresenter.saveDraft(mCurrentWeekTitleDate, title, content, mImageUrlList);
                    saveEditDialog.dismiss();
                    AppActivityManager.getInstance().killActivity(WriteWeeklyReportActivity.class);
                }
            });
            saveEditDialog.setOnNotSaveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mvpPresenter.notSaveDraft();
                    saveEditDialog.dismiss();
                    AppActivityManager.getInstance().killActivity(WriteWeeklyReportActivity.class);
                }
            });
            saveEditDialog.show();
        } else {
            // Nothing to keep, so the screen closes without asking.
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The tapped item is looked up in the adapter's list; the sentinel opens the picker again,
        // and otherwise, with "add", a, b, tapping b at position 2 previews index 1.
        if (mWeeklyReportPictureAdapter.getmList().get(position).equals("add")) {
            requestPicturePermission();
        } else {
            // the "add" entry at index 0 is not part of the previewed list
            previewPicture(mImageUrlList.contains("add") ? position - 1 : position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same save check as the back icon; super is not called for this
            // key, so the activity's default back handling in onKeyDown is skipped.
            mvpPresenter.saveEdit(etTitle, etContent, mImageUrlList);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        // On asks for permission and then locates; off stops locating and clears the address so it
        // is not submitted.
        if (isOn) {
            requestLocationPermission();
        }else {
            destroyGDLocation();
            mAddress = "";
            tvLocation.setText("所在位置");
        }
    }

    @Override
    public void gdLocationSuccess() {
        // The address is read from the helper only after it reports success.
        mAddress = mGDLocationUtils.getmAddress();
        tvLocation.setText(mAddress);
    }

    @Override
    public void gdLocationFailed() {
        mAddress = "";
        tvLocation.setText(getResources().getString(R.string.locate_fail));
        // The switch goes back off to match the now empty address.
        shSwitchView.setOn(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Locating is stopped when the screen is destroyed.
        destroyGDLocation();
    }

    private void destroyGDLocation() {
        // Both null checks are needed because locating may never have started; stopLocation and
        // then onDestroy end the updates and release the client.
        if (mGDLocationUtils != null && mGDLocationUtils.mLocationClient != null) {
            mGDLocationUtils.mLocationClient.stopLocation();
            mGDLocationUtils.mLocationClient.onDestroy();
        }
    }
}
