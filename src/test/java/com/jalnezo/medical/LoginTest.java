/*
 * Drives sign-in and its side screens under Robolectric against the base class's test server. It
 * covers phone and student-number login, the checks made before any request, the school list,
 * password reset and phone binding with codes the server records, the language switch, the splash
 * start with the account refresh after it, and the fixed text screens. Most tests start from
 * loginScreen, which stores a chosen school before launching so the form can be sent at once, and
 * use submit to fill in and tap the form. Screens that return a result are fed back by hand, as
 * pickUniversity does with the school list's request code.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.AdvertisingFragment;
import com.jalnezo.medical.common.BindPhoneNumberActivity;
import com.jalnezo.medical.common.FAQActivity;
import com.jalnezo.medical.common.ForgetPasswordActivity;
import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.common.SelectUniversityActivity;
import com.jalnezo.medical.common.SplashActivity;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.RequestCode;
import com.youcheng.publiclibrary.utils.AppConst;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * After login() the stored account carries the seed student's name.
     */
    @Test
    public void phoneLoginReachesMainScreen() throws Exception {
        MainActivity main = login();
        assertEquals("张晓明", LoginAccountInfo.getInstance().load().getName());
    }

    /**
     * Tab 1 switches the form to the student-number login; the account stored after it has id
     * 1001.
     */
    @Test
    public void studentNumberLoginReachesMainScreen() throws Exception {
        LoginActivity login = loginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        submit(login, "2016010101", "123456");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class, next().getClass());
        assertEquals("1001", LoginAccountInfo.getInstance().load().getId());
    }

    /**
     * A refused password leaves the screen open with the server's message and the login flag
     * unset.
     */
    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, "13800000001", "654321");
        waitFor(() -> "账号或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppSharedPreferencesUtils.getIsLogin());
    }

    @Test
    public void emptyFieldsAndBadPhoneAreRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = loginScreen();
        server.stop(); // any request would now fail with a network message instead
        // The checks run in the order number, password, form of the number, and each toast names
        // the first one that fails.
        submit(login, "", "123456");
        assertEquals(login.getString(R.string.please_input_phone_or_IDCard), ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "");
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
        // A ten-digit number is refused for its form.
        submit(login, "1380000000", "123456");
        assertEquals(login.getString(R.string.phone_or_IDcard_wrong), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300); // a request to the stopped server would have failed by now
        idleFor(0);
        // Exactly three toasts means no request ever reported a failure of its own.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(login.isFinishing());
    }

    /**
     * With no school stored, the login is refused before anything is sent; the school picked then
     * shows on the form and its id 2 is stored.
     */
    @Test
    public void universityPickReturnsItsNameToLogin() throws Exception {
        // Unlike loginScreen, only the welcome flag is set here, so no school is chosen.
        AppSharedPreferencesUtils.setIsFirst(false);
        LoginActivity login = launch(LoginActivity.class);
        submit(login, "13800000001", "123456");
        assertEquals(login.getString(R.string.please_chose_school), ShadowToast.getTextOfLatestToast());
        click(login, R.id.ll_choose_university);
        pickUniversity(login, "复旦大学上海医学院");
        assertEquals("复旦大学上海医学院", ((TextView) login.findViewById(R.id.tv_university_name)).getText().toString());
        assertEquals("2", AppSharedPreferencesUtils.getLoginUniversityId());
    }

    @Test
    public void forgetPasswordWithCodeChangesThePassword() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = next();
        click(forget, R.id.ll_choose_university);
        pickUniversity(forget, "北京协和医学院");
        ((EditText) forget.findViewById(R.id.et_phone_number)).setText("13800000001");
        click(forget, R.id.bt_get_verify);
        // The code is read from what the test server recorded for the phone, so the wait lasts
        // until the request has reached it.
        waitFor(() -> server.lastCode("13800000001") != null);
        ((EditText) forget.findViewById(R.id.et_verify)).setText(server.lastCode("13800000001"));
        EditText password = forget.findViewById(R.id.et_password);
        password.setText("abc123");
        assertTrue("the new password is hidden", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(forget, R.id.bt_confirm);
        waitFor(forget::isFinishing);
        assertTrue(forget.isFinishing());

        // The login screen is still open under the reset screen, so the old and the new password
        // are both tried on it.
        submit(login, "13800000001", "123456");
        waitFor(() -> "账号或者密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the old password is refused", "账号或者密码错误", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "abc123");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class, next().getClass());
    }

    /**
     * A student account without a phone is sent to the bind screen instead of the main screen.
     * Binding a phone with its code and a password opens the main screen, stores that phone, and
     * leaves the login way at 0.
     */
    @Test
    public void unboundStudentBindsPhoneThenReachesMainScreen() throws Exception {
        LoginActivity login = loginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        submit(login, "2016010102", "123456");
        // The wait is for a started screen rather than for login to finish, since login stays open
        // under the bind screen until the bind ends.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindPhoneNumberActivity bind = next();
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("13800000002");
        click(bind, R.id.bt_get_verify);
        waitFor(() -> server.lastCode("13800000002") != null);
        ((EditText) bind.findViewById(R.id.et_verify)).setText(server.lastCode("13800000002"));
        ((EditText) bind.findViewById(R.id.et_password)).setText("xue2016");
        click(bind, R.id.bt_confirm);
        waitFor(bind::isFinishing);
        assertTrue("the bind closes the login screen", login.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
        assertEquals("13800000002", LoginAccountInfo.getInstance().load().getPhone());
        assertEquals(0, AppSharedPreferencesUtils.getLoginWay());
    }

    /**
     * A phone that another account already has is refused when its code is asked for, and no code
     * is recorded for it.
     */
    @Test
    public void bindRefusesAPhoneAnotherAccountHas() throws Exception {
        LoginActivity login = loginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(1).select();
        submit(login, "2016010102", "123456");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BindPhoneNumberActivity bind = next();
        ((EditText) bind.findViewById(R.id.et_phone_number)).setText("13800000001");
        click(bind, R.id.bt_get_verify);
        String taken = bind.getString(R.string.phone_is_bind);
        waitFor(() -> taken.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastCode("13800000001"));
    }

    /**
     * Choosing entry 1 of the language spinner reopens the login screen with English texts; the
     * school's English name is the one loginScreen stored.
     */
    @Test
    public void languageSwitchToEnglishShowsEnglishText() throws Exception {
        LoginActivity login = loginScreen();
        ((Spinner) login.findViewById(R.id.change_language)).setSelection(1);
        idleFor(100);
        LoginActivity english = next();
        assertEquals("Log in", ((Button) english.findViewById(R.id.bt_login)).getText().toString());
        assertEquals("Peking Union Medical College",
                ((TextView) english.findViewById(R.id.tv_university_name)).getText().toString());
    }

    /**
     * With a login kept, the splash shows the advertising fragment with the school's picture and
     * starts nothing within 2000 ms, then opens the main screen after 4000 ms more.
     */
    @Test
    public void restartWithLoginKeptShowsPictureThenMainScreen() throws Exception {
        login();
        SplashActivity splash = launch(SplashActivity.class);
        idleFor(2000);
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag(AdvertisingFragment.class.getName()));
        ImageView picture = splash.findViewById(R.id.iv_picture);
        waitFor(() -> picture.getDrawable() != null);
        assertNotEquals("the school's picture, not the error image", R.mipmap.icon_default,
                shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(4000);
        assertEquals(MainActivity.class, next().getClass());
    }

    /**
     * The account stored at login gets an old avatar and the build code is lowered. After the
     * splash opens the main screen, the server's account replaces the stored one and the update
     * dialog names the published version.
     */
    @Test
    public void mainScreenRefreshesAccountAndOffersNewerVersion() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, "13800000001", "123456");
        waitFor(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // closed before the main screen opens
        UserModel.Student stored = LoginAccountInfo.getInstance().load();
        stored.setAvatar("http://127.0.0.1/old-avatar.png");
        LoginAccountInfo.getInstance().save(stored);
        AppConst.VERSION_CODE = 20400000; // an older build than the published 2.5.0126
        launch(SplashActivity.class);
        idleFor(6000);
        // The main screen is taken off the started list; the refresh and the update dialog are
        // awaited after that.
        next();
        waitFor(() -> updateDialogVersion() != null && "".equals(LoginAccountInfo.getInstance().load().getAvatar()));
        assertEquals("the server's account replaces the stored one", "", LoginAccountInfo.getInstance().load().getAvatar());
        assertTrue(updateDialogVersion().endsWith("2.5.0126"));
    }

    /**
     * The FAQ screen is reached by its ARouter path and loads a page in its web view; the left
     * button of its title bar closes it.
     */
    @Test
    public void faqOpensByItsRoute() throws Exception {
        MainActivity main = login();
        ARouter.getInstance().build("/app/faq").navigation(main);
        FAQActivity faq = next();
        assertEquals(faq.getString(R.string.faq), ((TextView) faq.findViewById(R.id.tv_title_bar_title)).getText().toString());
        assertNotNull(shadowOf((WebView) faq.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(faq, R.id.iv_title_bar_left);
        assertTrue(faq.isFinishing());
    }

    /**
     * Each link opens a screen that shows the matching text resource.
     */
    @Test
    public void agreementAndPrivacyLinksOpenTheirTexts() throws Exception {
        LoginActivity login = loginScreen();
        click(login, R.id.tv_agreement);
        Activity terms = next();
        assertEquals(login.getString(R.string.terms_service_content), ((TextView) terms.findViewById(R.id.tv_content)).getText().toString());
        click(login, R.id.tv_privacy);
        Activity privacy = next();
        assertEquals(login.getString(R.string.privacy_policy_content), ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The login screen after the welcome run, with the seed school chosen before. */
    private LoginActivity loginScreen() {
        // The welcome flag is turned off, and both names of school 1 are stored, the English one
        // for the English texts.
        AppSharedPreferencesUtils.setIsFirst(false);
        AppSharedPreferencesUtils.saveLoginUniversityId("1");
        AppSharedPreferencesUtils.saveLoginUniversityName("北京协和医学院");
        AppSharedPreferencesUtils.saveLoginUniversityEId("1");
        AppSharedPreferencesUtils.saveLoginUniversityEname("Peking Union Medical College");
        return launch(LoginActivity.class);
    }

    /**
     * Fills in both fields and taps login; checks and requests start on the tap, so callers wait
     * or read the toast right after.
     */
    private void submit(LoginActivity login, String number, String password) {
        ((EditText) login.findViewById(R.id.et_number)).setText(number);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.bt_login);
    }

    /** Taps the school on the opened school list and hands its answer back to the caller. */
    private void pickUniversity(Activity caller, String name) throws Exception {
        SelectUniversityActivity select = next();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The school list must have loaded more than one school and laid out rows before it is
        // searched.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 0);
        View item = null;
        // Only the laid-out rows are searched and the last match wins, so the school must be among
        // the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.equals(tvName.getText().toString())) {
                item = list.getChildAt(i);
            }
        }
        assertNotNull(name + " is listed", item);
        item.performClick();
        assertTrue(select.isFinishing());
        // The result goes back with the school request code given here, because Robolectric does
        // not deliver it to the caller by itself.
        shadowOf(caller).callOnActivityResult(RequestCode.REQUEST_CODE_SELECT_UNIVERSITY, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The version named by the update dialog last shown, or null. */
    private static String updateDialogVersion() {
        // The answer is null when no dialog has been shown or the latest one has no version view,
        // so the refresh test can poll it before the dialog exists.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView version = dialog == null ? null : dialog.findViewById(R.id.tv_version_name);
        return version == null ? null : version.getText().toString();
    }
}
