/*
 * Checks where the app goes from the splash screen. On a first launch it goes to the welcome
 * screen and then to login. With the first-launch flag already cleared it goes straight to login,
 * with its fields, university chooser and button visible.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.SplashActivity;
import com.jalnezo.medical.common.WelcomeActivity;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchShowsWelcomeThenLogin() throws Exception {
        launch(SplashActivity.class);
        // 2000 ms of main-thread time lets the splash screen's delayed start of the next screen
        // run.
        idleFor(2000);
        Activity welcome = next();
        assertEquals(WelcomeActivity.class, welcome.getClass());

        welcome.findViewById(R.id.bt_start).performClick();
        assertEquals(LoginActivity.class, next().getClass());
        // Leaving the welcome screen is what clears the first-launch flag.
        assertTrue("the welcome screen shows once", !AppSharedPreferencesUtils.isFirst());
    }

    @Test
    public void launchWithoutLoginShowsLoginFields() throws Exception {
        AppSharedPreferencesUtils.setIsFirst(false);
        launch(SplashActivity.class);
        idleFor(2000);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        for (int id : new int[]{R.id.et_number, R.id.et_password, R.id.bt_login, R.id.ll_choose_university}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }
}
