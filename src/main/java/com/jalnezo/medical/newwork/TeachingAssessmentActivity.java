/*
 * Shows the share message and QR code image for the teaching assessment of one rotation item,
 * fetched through the presenter. initData reads the title and item from the launch intent's nested
 * "bundle" extra, then calls sendRequest. sendRequest shows the loading state and asks the
 * presenter for the assessment. The presenter answers through getAssessmentSuccess or
 * requestFailure. The success callback fills mContent, which the copy button puts on the
 * clipboard, and urlList, which the QR code preview opens once the camera and storage permissions
 * are held.
 */
package com.jalnezo.medical.newwork;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.presenter.TeachingAssessmentPresenter;
import com.jalnezo.medical.newwork.mvp.view.TeachingAssessmentView;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/work/teaching_assessment")
public class TeachingAssessmentActivity extends MvpPermissionActivity<TeachingAssessmentPresenter> implements TeachingAssessmentView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.sv_content)
    ScrollView scrollView;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    /**
     * Text for the title bar; it is replaced from the launch bundle and may become null if that
     * bundle has no "title" entry.
     */
    private String mTitle;
    /**
     * Item whose rotation id is sent with each assessment request; it is read from the launch
     * bundle's "item_type" entry.
     */
    private WorkModel.ItemType mItemType;
    /**
     * Image URLs handed to the photo preview; getAssessmentSuccess appends the QR image URL to it.
     */
    private ArrayList<String> urlList;
    /**
     * Formatted message shown in tvContent; the copy button puts this exact text on the clipboard.
     */
    private String mContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teaching_assessment;
    }

    public TeachingAssessmentActivity() {
        this.mTitle = "";
        this.mItemType = null;
        this.urlList = new ArrayList<>();
        this.mContent = "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Ties the loading layout to the scroll view, so the loading, success and error states
        // switch what is shown over the content.
        loadDataLayout.setBindView(scrollView);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        // The nested Bundle is looked up under the "bundle" key; if the extras or that Bundle are
        // absent, the defaults set in the constructor stay in place.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mItemType = (WorkModel.ItemType) bundle.getSerializable("item_type");
            }
        }
        // The title bar is set only after the bundle is read, so it shows the received title
        // rather than the default.
        initTitleView();
        sendRequest();
    }

    private void sendRequest() {
        // Loading is shown first; the presenter later answers with getAssessmentSuccess or
        // requestFailure, which switch the layout to success or error.
        loadDataLayout.showLoading();
        mvpPresenter.getAssessment(mItemType.getIsRotation().getRotary_id());
    }

    @Override
    public void onActivityResultForAppSetting() {
        requestPicturePermission();
    }

    /**
     * Request code 1002 must match the one passed to requestPermissions below, so that
     * EasyPermissions calls this method again once the user grants access.
     */
    @AfterPermissionGranted(1002)
    public void requestPicturePermission() {
        // With both permissions held, the preview opens on urlList. Otherwise the user is asked
        // for them, and the preview is not opened in this call.
        if (EasyPermissions.hasPermissions(mActivity, AppPermissionUtils.cameraAndWriteExternalStoragePermission)) {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setPhotoPaths(urlList);
            startActivityForResult(intent, RequestCode.REQUEST_CODE_PREVIEW);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album_to_save_QRcode), 1002, AppPermissionUtils.cameraAndWriteExternalStoragePermission);
        }
    }

    @Override
    public void permissionPermanentRefused(int requsetCode) {

    }

    @Override
    public void permissionDenied(int requsetCode) {

    }

    @Override
    public void permissionGranted(int requsetCode) {

    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout, R.id.bt_copy, R.id.iv_qr_code})
    public void onClick(View view) {
        // Views are told apart by identity against the bound fields; a click on the load layout
        // sends the request again, which serves as a retry.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivQrCode)) {
            requestPicturePermission();
        } else if (view.equals(loadDataLayout)) {
            sendRequest();
        } else if (view.equals(btCopy)) {
            UIUtil.copyToClipboard(mActivity, mContent);
            ToastUtils.showToast(mActivity, getResources().getString(R.string.copy_success), R.mipmap.icon_toast_right);
        }
    }

    @Override
    public void getAssessmentSuccess(TeachingAssessmentModel.Object object) {
        loadDataLayout.showSuccess();
        // The msg_content pattern is filled with the logged-in account's name and the returned
        // URL; tvContent and the clipboard both use this result.
        mContent = String.format(getString(R.string.msg_content), LoginAccountInfo.getInstance().load().getName(), object.getUrl());
        tvContent.setText(mContent);
        String imgurl = object.getImgurl();
        GlideUtils.loadDefaultPicture(mActivity, imgurl, ivQrCode);
        urlList.add(object.getImgurl());
    }

    @Override
    public void requestFailure(int requestCode, String message) {
        super.requestFailure(requestCode, message);
        // The base class handles the failure first; the layout then shows its error state, and
        // tapping it calls sendRequest again.
        loadDataLayout.showError();
    }
}
