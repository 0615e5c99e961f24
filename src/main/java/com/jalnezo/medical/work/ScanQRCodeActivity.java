/*
 * Scans a QR code with the camera and, when the text contains "jalnezo_qr", passes it with the
 * item type id to the presenter's web login request. initView checks camera permission first. With
 * permission the capture fragment is installed at once; without it EasyPermissions asks, and the
 * callbacks either install the fragment or close the page with a toast. The analyze callback
 * forwards a matching code or closes the page. On scanQRCodeSuccess this page closes and opens the
 * result screen with the same title.
 */
package com.jalnezo.medical.work;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpPermissionActivity;
import com.jalnezo.medical.work.mvp.presenter.ScanQRCodePresenter;
import com.jalnezo.medical.work.mvp.view.ScanQRCodeView;
import com.gyf.barlibrary.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.AppPermissionUtils;
import com.youcheng.publiclibrary.utils.ToastUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 扫描二维码
 */
@Route(path = "/app/scan_qr_code")
public class ScanQRCodeActivity extends MvpPermissionActivity<ScanQRCodePresenter> implements ScanQRCodeView {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    /**
     * Sent with the scanned text to the presenter; stays 0 without a nested bundle.
     */
    private int mItemTypeId = 0;
    private String mTitle = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Runs in initView, before initData reads the intent, so the scanner may start before the
        // title is set.
        requestPicturePermission();
    }


    private void initScanView() {
        //替换我们的扫描控件
        CaptureFragment captureFragment = new CaptureFragment();
        // The custom camera layout is supplied through fragment arguments before the fragment is
        // attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_my_camera);
        captureFragment.setAnalyzeCallback(mAnalyzeCallback);
        // replace swaps out anything already in the container, so calling initScanView twice
        // leaves one capture fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();


    }


    @Override
    public void initData() {
        super.initData();

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mItemTypeId = bundle.getInt("item_type_id");
                mTitle = bundle.getString("title");
            }
        }

        initTitleView();
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(mTitle);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back_white);
    }

    @OnClick({R.id.iv_title_bar_left})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_qr_code;
    }

    /**
     * Created as a field initializer, so it exists before initScanView hands it to the fragment.
     */
    CodeUtils.AnalyzeCallback mAnalyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);

            // The marker may appear anywhere in the scanned text; every other code closes the page
            // with a toast, so the scan cannot be retried in place.
            if (result.contains("jalnezo_qr")) {
                // 扫描成功
                mvpPresenter.scanQRCodeWebLogin(mItemTypeId, result);

            } else {
                AppActivityManager.getInstance().killActivity(ScanQRCodeActivity.class);
                ToastUtils.showToast(ScanQRCodeActivity.this, "二维码不正确，请重新扫描", R.mipmap.icon_toast_error);
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed analysis also closes the page after showing a toast.
            ToastUtils.showToast(ScanQRCodeActivity.this, "扫面二维码失败，请重新扫描", R.mipmap.icon_toast_error);

            AppActivityManager.getInstance().killActivity(ScanQRCodeActivity.class);
        }
    };

    @Override
    public void scanQRCodeSuccess() {
        AppActivityManager.getInstance().killActivity(ScanQRCodeActivity.this);

        Bundle bundle = new Bundle();
        bundle.putString("title", mTitle);
        // The result screen receives only the title; nothing from the scan is passed on.
        pushActivity("/app/scan_qr_code_result", bundle);
    }


    @Override
    public void initImmersionBar() {
        // Black status bar with fitsSystemWindows so the content sits below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
    }

    @Override
    public void onActivityResultForAppSetting() {

    }

    /**
     * Annotated with request code 1000, so EasyPermissions calls it again after a grant;
     * hasPermissions is then true and the scanner is set up.
     */
    @AfterPermissionGranted(1000)
    public void requestPicturePermission() {
        if (EasyPermissions.hasPermissions(this, AppPermissionUtils.cameraPermission)) {

            initScanView();
        } else {
            // 没有权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.access_to_album_to_scan_QRcode),
                    1000, AppPermissionUtils.cameraPermission);
        }
    }


    @Override
    public void permissionGranted(int requestCode) {
        // 1000 is the request code used in requestPicturePermission; other codes are ignored.
        if (requestCode == 1000) {
            // 成功

            initScanView();
        }
    }

    @Override
    public void permissionDenied(int requestCode) {
        // A plain denial closes the page with a settings hint, exactly like a permanent refusal.
        if (requestCode == 1000) {
            // 失败

            AppActivityManager.getInstance().killActivity(ScanQRCodeActivity.this);
            ToastUtils.showToast(ScanQRCodeActivity.this,
                    "请到应用设置里开启相机权限", R.mipmap.icon_toast_error);
        }
    }

    @Override
    public void permissionPermanentRefused(int requestCode) {
        // Same handling as a denial: close the page and tell the user to enable the camera in app
        // settings.
        if (requestCode == 1000) {

            AppActivityManager.getInstance().killActivity(ScanQRCodeActivity.this);
            ToastUtils.showToast(ScanQRCodeActivity.this,
                    "请到应用设置里开启相机权限", R.mipmap.icon_toast_error);
        }
    }
}
