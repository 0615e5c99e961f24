/*
 * Shows the splash layout for two seconds and then chooses the next screen. A first launch goes to
 * WelcomeActivity, a logged-in user goes to MainActivity, sometimes after an advertising overlay,
 * and anyone else goes to LoginActivity. Each branch starts the next screen and then closes this
 * one through the activity manager. The back key is held back while the splash waits.
 */
package com.jalnezo.medical.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.utils.AppActivityManager;

@Route(path = "/app/splash")
public class SplashActivity extends MvpActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first-launch flag is cleared before leaving, so later launches skip the
                // welcome screen.
                if (AppSharedPreferencesUtils.isFirst()) {
                    AppSharedPreferencesUtils.setIsFirst(false);
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    AppActivityManager.getInstance().killActivity(mActivity);
                } else if (AppSharedPreferencesUtils.getIsLogin()) {
                    // The advertising overlay appears only when the saved login account's
                    // university has a non-empty picture. That path waits another 4000 ms before
                    // opening MainActivity, which is 6 seconds after the splash starts.
                    if (!TextUtils.isEmpty(LoginAccountInfo.getInstance().load().getUniversity().getPic())) {
                        pushAdvertisingFragment();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(intent);
                                AppActivityManager.getInstance().killActivity(mActivity);
                            }
                        }, 4000);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        AppActivityManager.getInstance().killActivity(mActivity);
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    AppActivityManager.getInstance().killActivity(mActivity);
                }
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false keeps the back key from reaching super.onKeyDown, where the activity
        // would begin treating it as a back press, so the delayed navigation cannot be skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //功能键消化掉
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void pushAdvertisingFragment() {
        // The fragment is added over fl_root with fade animations and put on the back stack under
        // its class name. The extra newInstance calls only supply that name.
        // commitAllowingStateLoss lets this delayed call commit even after the activity's state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_alpha_out,
                        R.anim.anim_alpha_in, R.anim.anim_alpha_out)
                .add(R.id.fl_root, AdvertisingFragment.newInstance(), AdvertisingFragment.newInstance().getClass().getName())
                .addToBackStack(AdvertisingFragment.newInstance().getClass().getName())
                .commitAllowingStateLoss();
    }
}
