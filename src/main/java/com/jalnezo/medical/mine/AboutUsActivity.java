package com.jalnezo.medical.mine;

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
import com.youcheng.publiclibrary.utils.AppConst;

/**
 * 关于我们: the app's icon, name, installed version and a short description. Opened from the
 * settings.
 */
@Route(path = "/app/about_us")
public class AboutUsActivity extends MvpActivity {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleBarTitle.setText(R.string.about_us);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvVersionName.setText("V" + AppConst.VERSION_NAME);
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
