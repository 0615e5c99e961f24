/*
 * Collects a company qualification form and hands it to the presenter: company name, industry,
 * company type, a staff-size range, an 18-character credit code and one business-licence photo.
 * Popup pickers fill the id fields and remember the last chosen index. The photo grid and the
 * submitted picture list share mImageUrlList, where the string "add" marks the tile that opens the
 * photo picker. Each selected photo goes to the presenter, and each server path reported back is
 * appended to that list. loadAdapter re-inserts "add" while the list is below the limit. On a
 * successful submit the result is posted as an event and the activity closes.
 */
package com.jalnezo.medical.work;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.utils.WorkConstants;
import com.jalnezo.medical.widget.popupwindow.OptionsPickerViewUtils;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.presenter.EnterpriseQualificationPresenter;
import com.jalnezo.medical.work.mvp.view.EnterpriseQualificationView;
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

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 * 企业资质认证页面
 */
@Route(path = "/app/enterprise_qualification")
public class EnterpriseQualificationActivity extends MvpPermissionActivity<EnterpriseQualificationPresenter> implements EnterpriseQualificationView, KeyboardLayout.KeyboardLayoutListener,
        SubmitPhotosAdapter.Callback,
        BaseRecyclerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Picker indices start at -1 before any selection. Each popup receives its own index when it
     * reopens, so it gets the previously chosen row.
     */
    private int OPTION_INDUSTRY = -1;
    private int OPTION_COMPANY_TYPE = -1;
    private int OPTION_COMPANY_SIZE = -1;

    /**
     * checkSubmitData treats an id of 0 as unselected. The staff size is kept as two strings, and
     * both must be non-empty.
     */
    private int mIndustryId = 0;
    private int mCompanyTypeId = 0;
    private String mCompanySizeLow = "";
    private String mCompanySizeUp = "";

    /**
     * Stays empty when the intent carries no nested "bundle" extra.
     */
    private String mTitle = "";

    private SubmitPhotosAdapter mSubmitPhotosAdapter;
    /**
     * With a limit of 1, loadAdapter adds the "add" tile only when the list is empty, because a
     * size that is non-zero and below 1 cannot occur.
     */
    private final int MAX_PICTURE_NUMBER = 1;
    /**
     * Holds the uploaded server paths, plus possibly the "add" marker. The adapter, picker,
     * preview, delete and submit code all read or change this same list, so each of them strips or
     * restores "add" as needed.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();
    /**
     * The paths from the latest picker selection and the count of uploads still pending. Each
     * success decrements the count, and the grid is refreshed once it reaches 0.
     */
    private List<String> mWaitUploadList = new ArrayList<>();
    private int mWaitUploadSize = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_enterprise_qualification;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets onKeyboardStateChanged hide the submit button while the soft keyboard is open.
        keyboardLayout.setKeyboardListener(this);
        // loadAdapter runs here on an empty list, so the grid starts with a single "add" tile.
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent.getExtras() != null){
            Bundle bundle = intent.getExtras().getBundle("bundle");
            if (bundle != null){
                mTitle = bundle.getString("title");
            }
        }
        initTitleView();
    }

    /**
     * <p>
     * 初始化titleView
     */
    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    /**
     * <p>
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Four-column vertical grid, with a 10-unit white divider between tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10, ContextCompat.getColor(this, R.color.white)));
        loadAdapter();
    }

    @Override
    public void onKeyboardStateChanged(boolean show, int keyboardHeight) {
        // The button hides at once when the keyboard opens, but reappears only after a 50 ms delay
        // when it closes.
        if (show){
            btSubmit.setVisibility(View.GONE);
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btSubmit.setVisibility(View.VISIBLE);
                }
            },50);
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_industry, R.id.tv_company_type, R.id.tv_company_size, R.id.bt_submit})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
        if (view.equals(tvIndustry)){
            // Each picker callback stores the chosen index for the next reopen, the id used by
            // validation and submit, and the label shown in the row.
            OptionsPickerViewUtils.showIndustryPopupWindow(mActivity, new OptionsPickerViewUtils.selectIndustryListener() {
                @Override
                public void selectIndustry(int optionIndex, int id, String industry) {
                    OPTION_INDUSTRY = optionIndex;

                    mIndustryId = id;
                    tvIndustry.setText(industry);
                }
            },OPTION_INDUSTRY);
        }else if (view.equals(tvCompanyType)){
            OptionsPickerViewUtils.showCompanyTypePopupWindow(mActivity, new OptionsPickerViewUtils.selectCompanyTypeListener() {
                @Override
                public void selectCompany(int optionIndex, int id, String companyType) {
                    OPTION_COMPANY_TYPE = optionIndex;

                    mCompanyTypeId = id;
                    tvCompanyType.setText(companyType);
                }
            },OPTION_COMPANY_TYPE);
        }else if (view.equals(tvCompanySize)){
            OptionsPickerViewUtils.showCompanySizePopupWindow(mActivity, new OptionsPickerViewUtils.selectCompanySizeListener() {
                @Override
                public void selectCompanySize(int optionIndex, String id_low, String id_up, String companySize) {
                    OPTION_COMPANY_SIZE = optionIndex;

                    mCompanySizeLow = id_low;
                    mCompanySizeUp = id_up;
                    tvCompanySize.setText(companySize);
                }
            },OPTION_COMPANY_SIZE);
        }else if (view.equals(btSubmit)){
            checkSubmitData();
        }
    }

    /**
     * <p>
     * 检查是否有未填写的内容
     * 全部通过后提交给服务器
     */
    private void checkSubmitData(){
        // Checks run in field order, and the first failure shows its toast and returns, so only
        // one message appears at a time. For example, a 17-character credit code passes the empty
        // check but fails the length check, giving the "correct company code" toast.
        String companyName = etCompanyName.getText().toString().trim();
        String companyCode = etCompanyCode.getText().toString().trim();

        //公司名称
        if (TextUtils.isEmpty(companyName)){
            ToastUtils.showToast(this,getResources().getString(R.string.please_input_company_name),R.mipmap.icon_toast_error);
            return;
        }
        //行业
        if (mIndustryId == 0){
            ToastUtils.showToast(this,getResources().getString(R.string.please_choose_industry),R.mipmap.icon_toast_error);
            return;
        }
        //公司类型
        if (mCompanyTypeId == 0){
            ToastUtils.showToast(this,getResources().getString(R.string.please_choose_company_type),R.mipmap.icon_toast_error);
            return;
        }
        //公司人数
        if (TextUtils.isEmpty(mCompanySizeLow) || TextUtils.isEmpty(mCompanySizeUp)){
            ToastUtils.showToast(this,getResources().getString(R.string.please_choose_employ_number),R.mipmap.icon_toast_error);
            return;
        }
        //统一社会信用代码
        if (TextUtils.isEmpty(companyCode)){
            ToastUtils.showToast(this,getResources().getString(R.string.please_input_company_code),R.mipmap.icon_toast_error);
            return;
        }else if (companyCode.length() != 18){
            ToastUtils.showToast(this,getResources().getString(R.string.please_input_correct_company_code),R.mipmap.icon_toast_error);
            return;
        }
        //上传营业执照
        if (mImageUrlList.contains("add")){
            mImageUrlList.remove("add");
        }
        if (mImageUrlList.size() <= 0){
            ToastUtils.showToast(this,getResources().getString(R.string.please_upload_pictures_of_enterprise_business_license),R.mipmap.icon_toast_error);
            loadAdapter();
            return;
        }

        mvpPresenter.submitEnterpriseQualification(companyName,mIndustryId,mCompanyTypeId,mCompanySizeLow,mCompanySizeUp,companyCode, StringUtils.listToString(mImageUrlList));
    }

    /**
     * EasyPermissions calls this method again after request 1002 is granted, so the picker opens
     * right after the user allows camera and storage access.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            addPicture();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album), 1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    /**
     * <p>
     * 进入图片选择界面
     */
    private void addPicture() {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);

        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        // Stripping "add" makes the size count only real photos. With a limit of 1 and an empty
        // list, the picker allows 1 selection. A non-OK result later refreshes the grid, which
        // restores the tile.
        if (mImageUrlList.size() > 0 && mImageUrlList.contains("add")){
            mImageUrlList.remove("add");
        }
        intent.setMaxTotal(MAX_PICTURE_NUMBER - mImageUrlList.size());
        startActivityForResult(intent, RequestCode.REQUEST_CODE_CAMERA);
    }

    @Override
    public void deletePhoto(String path) {
        if (mImageUrlList.contains(path)) {
            mImageUrlList.remove(path);
        }
        loadAdapter();
    }

    /**
     * <p>
     * 进入图片预览界面
     */
    private void previewPicture(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
        intent.setCurrentItem(position);
        // The preview receives the list without the "add" marker.
        if(mImageUrlList != null && mImageUrlList.contains("add")){
            mImageUrlList.remove("add");
        }
        intent.setPhotoPaths(mImageUrlList);
        startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);

    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> returnList = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.REQUEST_CODE_CAMERA:
                    returnList = data.getStringArrayListExtra("select_result");
                    checkAndUpload(returnList,true);
                    break;
                case RequestCode.REQUEST_CODE_PREVIEW:
                    returnList = data.getStringArrayListExtra("preview_result");
                    if (returnList != null) {
                        mImageUrlList.clear();
                        mImageUrlList.addAll(returnList);
                    }
                    checkAndUpload(returnList,false);
                    break;
            }
        } else {
            checkAndUpload(returnList,false);
        }
    }

    /**
     * <p>
     * 选择图片后逐张压缩上传
     * 否则直接刷新Adapter
     */
    private void checkAndUpload(ArrayList<String> returnList, boolean isSelect) {
        if (isSelect) {
            mWaitUploadList.clear();
            mWaitUploadList.addAll(returnList);
            mWaitUploadSize = mWaitUploadList.size();
            if (mWaitUploadSize > 0) {
                for (int i = 0; i < mWaitUploadSize; i++) {
                    mvpPresenter.photoCompression(this, mWaitUploadList.get(i));
                }
            }
        }else {
            loadAdapter();
        }
    }

    /**
     * <p>
     * 刷新Adapter，在控制图片的增加和删除到规定值的时候的添加和删除add标志
     */
    private void loadAdapter() {

        // Worked example with the limit of 1: an empty list becomes ["add"], while a list holding
        // one server path gets no marker, so the grid shows only the photo.
        if (mImageUrlList.size() != 0 && mImageUrlList.size() < MAX_PICTURE_NUMBER) {//如果大于0且小于最大值，就增加一个add
            if (!mImageUrlList.contains("add")) {//如果不包含add标志才增加
                mImageUrlList.add("add");
            }
        } else if (mImageUrlList.size() == 0) {//如果为0，就添加一个add
            mImageUrlList.add("add");
        }

        // The adapter is built once around mImageUrlList, and later calls refresh it with the same
        // list. The click listener is set again on every call.
        if (mSubmitPhotosAdapter == null) {
            mSubmitPhotosAdapter = new SubmitPhotosAdapter(this, mImageUrlList, this);
            recyclerView.setAdapter(mSubmitPhotosAdapter);
        } else {
            mSubmitPhotosAdapter.refresh(mImageUrlList);
        }
        mSubmitPhotosAdapter.setOnRecyclerViewItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Uses the adapter's own list, so the clicked position is matched against exactly what the
        // grid shows.
        if (mSubmitPhotosAdapter.getmList().get(position).equals("add")) {//如果点击的是add
            requestPicturePermission();
        } else {
            previewPicture(position);
        }
    }

    @Override
    public void uploadImageSuccess(String localPath, String serverPath) {
        // Example: with two photos selected, the count goes 2→1 with no refresh, then 1→0 and the
        // grid reloads with both server paths.
        mWaitUploadSize--;
        mImageUrlList.add(serverPath);
        if (mWaitUploadSize <= 0) {
            loadAdapter();
        }
    }

    @Override
    public void uploadImageFailure() {

    }

    @Override
    public void submitSuccess(SubmitItemSuccessModel.Object object) {
        ToastUtils.showToast(this,getResources().getString(R.string.submit_successfully),R.mipmap.icon_toast_right);
        // Tags the result with the enterprise-qualification work type before posting it as event
        // code 1002, then closes this screen.
        object.setItemTypeId(WorkConstants.WORK_ENTERPRISE_QUALIFICATION);
        EventBusUtils.post(new EventMessage<SubmitItemSuccessModel.Object>(1002, object));
        AppActivityManager.getInstance().killActivity(this);
    }


    /*
     * 请求权限拒绝时回调
     * */
    @Override
    public void permissionDenied(int requestCode) {

    }

    /*
     * 请求权限开启并通过时回调
     * */
    @Override
    public void permissionGranted(int requestCode) {

    }

    /*
     * 获取永久拒绝权限的回调
     * */
    @Override
    public void permissionPermanentRefused(int requestCode) {

    }
}
