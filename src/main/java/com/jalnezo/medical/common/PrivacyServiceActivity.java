/*
 * Shows the privacy policy on a static page: initView sets the title, the back icon and the
 * content text, and the back icon closes the page. The class extends raw MvpActivity, so
 * createPresenter finds no presenter type and mvpPresenter stays null.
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

/**
 * Static page that shows the privacy policy text from a string resource. Opened from the login
 * screen and the settings.
 */
@Route(path = "/app/privacy_policy")
public class PrivacyServiceActivity extends MvpActivity {
    /**
     * This field and the two below are assigned by PrivacyServiceActivity_ViewBinding and are null
     * after unbind.
     */
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after ButterKnife has bound the fields, so the title views are ready to use.
        initTitleView();
        tvContent.setText(R.string.privacy_policy_content);
    }

    private void initTitleView() {
        tvTitleBarTitle.setText(R.string.privacy_policy);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @OnClick(R.id.iv_title_bar_left)
    public void onClick(View view) {
        // Only the back icon is bound to this handler. It closes the page.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        }
    }
}
