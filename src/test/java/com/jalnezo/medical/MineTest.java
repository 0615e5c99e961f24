/*
 * Covers the Mine tab and its settings screens against the test server of the test base, which
 * also reports sent verification codes and stored feedback. openMine logs in and selects the tab,
 * openSetting follows the title-bar action, and open taps a row and returns the screen it starts
 * through next(). Account data, login flags, the IM user and the server's records persist between
 * steps, so the later checks in each test (a fresh login, a restart from the splash screen) depend
 * on what the earlier clicks stored. Pictures are written and decoded for real, and results of
 * for-result screens are handed back by hand with shadowOf(...).receiveResult.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.common.PrivacyServiceActivity;
import com.jalnezo.medical.common.SplashActivity;
import com.jalnezo.medical.common.TermsServiceActivity;
import com.jalnezo.medical.mine.AboutUsActivity;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and its settings screens, from the login on. Pictures need real decoding. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {

    /**
     * Runs what the last click posted: ButterKnife's click debouncing re-enables all bound views
     * only then, and its flag is static, so it would otherwise swallow the next test's clicks.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openMine() throws Exception {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        idleFor(100);
        return main;
    }

    private Activity openSetting() throws Exception {
        // The title-bar right action of the Mine tab opens the settings screen.
        openMine().findViewById(R.id.tv_title_bar_right).performClick();
        return next();
    }

    private Activity open(Activity from, int rowId) throws Exception {
        from.findViewById(rowId).performClick();
        return next();
    }

    /** Clicks the positive button of the dialog on screen. */
    private static void confirmDialog() {
        // getLatestDialog returns null when no dialog has been shown, so calling this without one
        // fails with an exception.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
    }

    /**
     * Answers the album the image picker opened (started by host) with a red 900x600 photo and
     * hands the picker's result back to host.
     */
    private void pickRedPhoto(Activity host) throws Exception {
        // The picker screen that host started after the album choice.
        Activity select = next();
        // The picker in turn asks the system album for a picture; the test plays the album's part
        // by answering this intent.
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real PNG in the app's files dir, handed back as a file Uri, so the picker's decoding
        // and cropping run on actual pixels.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(select.isFinishing());
        // Robolectric does not deliver a finished screen's result to its caller, so the picker's
        // result code and data are forwarded to host manually.
        shadowOf(host).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Samples the centre pixel, so borders or padding from cropping do not matter; any drawable
     * that is not a bitmap, such as a placeholder, counts as not red.
     */
    private static boolean showsRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The thresholds leave room for scaling and compression: a pixel of (250, 5, 3) passes,
        // while (200, 0, 0) does not.
        return Color.red(c) > 240 && Color.green(c) < 16 && Color.blue(c) < 16;
    }

    /** Logs in through the login screen with these credentials. */
    private Activity loginWith(String number, String password) throws Exception {
        // Starts a fresh login screen each time; it finishes on success and next() then returns
        // what it opened, which is MainActivity for good credentials.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_number, number);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        return next();
    }

    @Test
    public void mineTabShowsProfile() throws Exception {
        MainActivity main = openMine();
        // The title is read inside the Mine fragment's view because the same title id can exist
        // elsewhere in the activity.
        View mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        assertEquals("我的", text(mine, R.id.tv_title_bar_title));
        assertEquals("张晓明", text(main, R.id.tv_user_name));
        assertEquals("北京协和医学院 | 2016级", text(main, R.id.tv_university_name));
        assertEquals("临床医学院", text(main, R.id.tv_college_name));
        assertEquals("临床医学", text(main, R.id.tv_specialty));
        assertEquals("临床医学2016级1班", text(main, R.id.tv_grade));
        assertEquals("北京市东城区东单北大街1号", text(main, R.id.tv_home_address));
        assertEquals(View.GONE, main.findViewById(R.id.ll_company_info).getVisibility());
    }

    @Test
    public void contactsAreListedAndCalledOrTexted() throws Exception {
        // Granted up front so the call and message buttons start their intents directly instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.SEND_SMS);
        MainActivity main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_contact).getVisibility());
        RecyclerView contacts = main.findViewById(R.id.rv_contact);
        assertEquals(3, contacts.getAdapter().getItemCount());
        View tutor = row(contacts, 0);
        assertEquals("刘强", text(tutor, R.id.tv_name));
        assertEquals("指导教师", text(tutor, R.id.tv_identity));
        tutor.findViewById(R.id.tv_call).performClick();
        // getNextStartedActivity returns the started intents in order and removes each, so this is
        // the one the call button started.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());

        // Row 2 is the last of the three contacts.
        View family = row(contacts, 2);
        assertEquals("张建国", text(family, R.id.tv_name));
        family.findViewById(R.id.tv_short_message).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000001", sms.getDataString());
    }

    @Test
    public void avatarFromAlbumIsCroppedUploadedAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMine();
        main.findViewById(R.id.iv_user_avatar).performClick();
        // The avatar click opens a dialog with album and camera choices.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_from_album).performClick();
        pickRedPhoto(main);
        // The account's avatar stays empty until the upload response is saved.
        waitFor(() -> !LoginAccountInfo.getInstance().load().getAvatar().isEmpty());

        String avatar = LoginAccountInfo.getInstance().load().getAvatar();
        // The stored address is the server's base with the "/api/student/" part replaced by
        // "/upload/avatar/".
        assertTrue(avatar, avatar.startsWith(server.apiUrl().replace("/api/student/", "/upload/avatar/")));
        ImageView view = main.findViewById(R.id.iv_user_avatar);
        waitFor(() -> showsRed(view));
        assertTrue("the uploaded picture is shown", showsRed(view));
        // The IM user info for the logged-in student is updated to the same portrait address.
        assertEquals(avatar, RongIM.getInstance().getUserInfo("student1001").getPortraitUri().toString());
        // the server keeps it: the next login brings the same address
        loginWith("13800000001", "123456");
        assertEquals(avatar, LoginAccountInfo.getInstance().load().getAvatar());
    }

    @Test
    public void avatarFromCameraIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMine();
        main.findViewById(R.id.iv_user_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Activity select = next();
        // The camera is asked for a picture through ACTION_IMAGE_CAPTURE, with a result expected.
        Intent capture = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.RED);
        // The photo comes back as a small bitmap under the "data" extra rather than as a file.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        shadowOf(main).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ImageView view = main.findViewById(R.id.iv_user_avatar);
        waitFor(() -> showsRed(view));
        assertTrue(showsRed(view));
        assertFalse(LoginAccountInfo.getInstance().load().getAvatar().isEmpty());
    }

    @Test
    public void passwordChangeRefusesWrongOldPasswordAndNewOneLogsIn() throws Exception {
        Activity modify = open(openSetting(), R.id.rl_modify_password);
        type(modify, R.id.et_old_password, "654321");
        type(modify, R.id.et_new_password, "abc12345");
        // Clears older toasts so the wait below ends on the server's answer to this request.
        ShadowToast.reset();
        modify.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        // A refused change keeps the screen open so the user can retype.
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_old_password, "123456");
        modify.findViewById(R.id.bt_confirm).performClick();
        waitFor(modify::isFinishing);
        // The new password is stored locally, and logging in with it lands on MainActivity, so the
        // server also accepted it.
        assertEquals("abc12345", AppSharedPreferencesUtils.getLoginPassword());
        assertEquals(MainActivity.class, loginWith("13800000001", "abc12345").getClass());
    }

    @Test
    public void phoneNumberChangeNeedsTheSentCode() throws Exception {
        Activity change = open(openSetting(), R.id.rl_modify_phone_number);
        type(change, R.id.et_phone_number, "13800000009");
        change.findViewById(R.id.bt_get_verify).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The test server records the code it sent for each number; null would mean no code was
        // requested.
        String code = server.lastCode("13800000009");
        assertNotNull(code);

        type(change, R.id.et_password, "123456");
        // Picks a code that surely differs from the real one: if the real code is 000000, 111111
        // is typed, otherwise 000000.
        type(change, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        ShadowToast.reset();
        change.findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong code leaves the number unchanged and the screen open.
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        type(change, R.id.et_verify, code);
        change.findViewById(R.id.bt_confirm).performClick();
        waitFor(change::isFinishing);
        // After the change, logging in with the new number works and the account stores it.
        assertEquals(MainActivity.class, loginWith("13800000009", "123456").getClass());
        assertEquals("13800000009", LoginAccountInfo.getInstance().load().getPhone());
    }

    @Test
    public void feedbackWithPictureIsStoredByServer() throws Exception {
        Activity feedback = open(openSetting(), R.id.rl_feedback);
        // Empty content is refused on the device, so nothing reaches the server, as the empty list
        // for student 1001 shows.
        feedback.findViewById(R.id.bt_submit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks("1001").isEmpty());

        // Runs the work posted by the submit click, so the next click on the add-picture field is
        // not swallowed.
        idleFor(100);
        feedback.findViewById(R.id.tv_add_picture).performClick();
        pickRedPhoto(feedback);
        LinearLayout pictures = feedback.findViewById(R.id.ll_picture);
        // The strip reaches two children once the picked picture has been added.
        waitFor(() -> pictures.getChildCount() == 2);
        type(feedback, R.id.et_content, "签到页面偶尔定位失败");
        feedback.findViewById(R.id.bt_submit).performClick();
        waitFor(feedback::isFinishing);

        List<String[]> stored = server.feedbacks("1001");
        assertEquals(1, stored.size());
        assertEquals("签到页面偶尔定位失败", stored.get(0)[0]);
        // Each stored feedback is a pair of content and picture address; the address must sit
        // under the server's /fieldwork/upload/feedback/ path.
        assertTrue(stored.get(0)[1], stored.get(0)[1].matches("http://127\\.0\\.0\\.1:\\d+/fieldwork/upload/feedback/\\S+"));
    }

    @Test
    public void logoutReturnsToLoginAndNextStartGoesToLogin() throws Exception {
        Activity setting = openSetting();
        // The IM client has a current user before logout, so the null check below shows that
        // logout disconnected it.
        assertNotNull(RongIMClient.getInstance().getCurrentUserId());
        setting.findViewById(R.id.bt_log_out).performClick();
        confirmDialog();
        assertNull(LoginAccountInfo.getInstance().load());
        assertFalse(AppSharedPreferencesUtils.getIsLogin());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        // Logout returns to the splash screen, which moves on to login after its delay of up to
        // 2000 ms.
        assertEquals(SplashActivity.class, next().getClass());
        idleFor(2000);
        assertEquals(LoginActivity.class, next().getClass());

        // A fresh start without a stored login also ends on the login screen.
        launch(SplashActivity.class);
        idleFor(2000);
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void clearCacheEmptiesCacheAndShowsNewSize() throws Exception {
        // 300 KB of junk in the cache dir makes sure the shown cache size is not "0K" before
        // clearing.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (OutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        Activity setting = openSetting();
        assertNotEquals("0K", text(setting, R.id.tv_cache_size));
        setting.findViewById(R.id.rl_clear_cache).performClick();
        confirmDialog();
        assertFalse(junk.exists());
        // The size label is recomputed after the clear, so it shows "0K".
        assertEquals("0K", text(setting, R.id.tv_cache_size));
    }

    @Test
    public void checkNewVersionSaysLatest() throws Exception {
        Activity setting = openSetting();
        setting.findViewById(R.id.rl_check_new_version).performClick();
        // The version check answers asynchronously; the dialog is awaited until it is shown and
        // has its title view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        assertEquals("当前已是最新版本", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void settingLinksOpenTheirScreens() throws Exception {
        Activity setting = openSetting();
        Activity about = open(setting, R.id.rl_about_us);
        assertEquals(AboutUsActivity.class, about.getClass());
        assertEquals("V2.5.0126", text(about, R.id.tv_version_name));
        // Each row is tapped from the same settings screen, which stays open beneath the screens
        // it starts.
        assertEquals(TermsServiceActivity.class, open(setting, R.id.rl_agreement).getClass());
        assertEquals(PrivacyServiceActivity.class, open(setting, R.id.rl_privacy).getClass());
    }
}
