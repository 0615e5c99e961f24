/*
 * Introductory screen whose only control, the start button, opens the login route and closes this
 * screen. The class extends raw MvpActivity, so it has no presenter.
 */
package com.jalnezo.medical.common;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.youcheng.publiclibrary.utils.AppActivityManager;

/**
 * Shown on the first launch only: what the app is for, and a button that goes on to the login.
 */
@Route(path = "/app/welcome")
public class WelcomeActivity extends MvpActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        findViewById(R.id.bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushActivity("/app/login");
                // The screen closes after navigating, so Back from the login screen does not
                // return to it.
                AppActivityManager.getInstance().killActivity(WelcomeActivity.this);
            }
        });
    }
}
