/*
 * Displays the terms-of-service text from a string resource under a title bar whose back icon
 * closes the screen.
 */
package com.jalnezo.medical.common;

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

@Route(path = "/app/terms_service")
public class TermsServiceActivity extends MvpActivity {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_terms_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // The text comes entirely from the terms_service_content resource, so changing it needs no
        // code change.
        tvContent.setText(R.string.terms_service_content);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.terms_service);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        // Only the back icon is wired to this method, so the identity check covers its only
        // source.
        if (view.equals(ivTitleBarLeft)) {
            // The screen is closed through the shared activity manager, as the other screens in
            // this package are.
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
