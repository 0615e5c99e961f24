/*
 * Result page shown after a successful scan. initData reads the title from the intent's nested
 * "bundle" extra, then shows it next to a close icon, and tapping the icon closes the page. It
 * extends MvpActivity with a raw type and declares no presenter or view callbacks.
 */
package com.jalnezo.medical.work;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * Description: 扫描结果页面
 */
@Route(path = "/app/scan_qr_code_result")
public class ScanQRCodeResultActivity extends MvpActivity {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    private String mTitle = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        // Without extras or a nested bundle the title stays "".
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
            }
        }

        initTitleView();
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_scan_close);
        tvTitleBarTitle.setText(mTitle);
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        // The close icon is the only bound click source, so this check passes for every click that
        // reaches here.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scan_qr_code_result;
    }
}
