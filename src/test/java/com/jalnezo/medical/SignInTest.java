/*
 * Drives the Sign-in tab through Robolectric as a user would. Each test logs in a seed account,
 * places the device with AddressBook.standAt, opens tab index 2 and taps. It then waits on view
 * text rather than on calls, because the located address and the server replies arrive later on
 * the main looper. The helpers run in a fixed order: login or loginAs returns the MainActivity,
 * openSignInTab waits until the located address is on screen, and only then is the check-in button
 * tapped, so the tap acts on the position the test set. The statistics and the phone change detail
 * are reached through MainActivity.pushActivity with the routes named in the tests.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.haibin.calendarview.MonthView;
import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.LoginActivity;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.mine.InternshipStatisticsActivity;
import com.jalnezo.medical.signin.AddressIsNotActivity;
import com.jalnezo.medical.signin.SignInFragment;
import com.jalnezo.medical.signin.SignInInfoActivity;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.work.PhoneChangeActivity;
import com.jalnezo.medical.work.PhoneChangeDetailActivity;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Sign-in tab: check-in within and out of range, the phone change request, the statistics
 * month. The device stands where the test puts it (its LocationManager and Geocoder).
 */
@Config(shadows = AddressBook.class)
public class SignInTest extends AppTestBase {

    @Test
    public void inRangeCheckInIsStoredAndShownAsDone() throws Exception {
        MainActivity main = login();
        checkInAt(main, 39.9130, 116.4180, "北京市东城区帅府园1号");

        // After an in-range check-in, the address line switches from the current-position label to
        // the check-in label, the hint names the current rotation, and the button no longer takes
        // taps.
        assertEquals("签到地点：北京市东城区帅府园1号", text(main, R.id.tv_address));
        assertEquals("当前实习安排：北京协和医院", text(main, R.id.tv_hint));
        assertFalse(main.findViewById(R.id.bt_sign_in).isClickable());
    }

    @Test
    public void outOfRangeCheckInNeedsAReason() throws Exception {
        MainActivity main = login();
        // These coordinates lie outside the seed rotation's range, so the tap opens the reason
        // screen instead of checking in.
        AddressBook.standAt(39.9590, 116.2980, "北京市海淀区中关村大街27号");
        openSignInTab(main);
        main.findViewById(R.id.bt_sign_in).performClick();
        AddressIsNotActivity reason = next();

        // Submitting with no reason is refused on the spot: a toast asks for one and the screen
        // stays open.
        reason.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入位置不符的原因", ShadowToast.getTextOfLatestToast());
        assertFalse(reason.isFinishing());

        // Lets the main thread run before the second tap on the same button.
        idleFor(100);
        ((EditText) reason.findViewById(R.id.et_content)).setText("今天在分院参加培训");
        reason.findViewById(R.id.bt_submit).performClick();
        // The reason screen closes only after the submission is accepted. Then the tab's button
        // takes the checked-in label, and the address shows where the device stood rather than the
        // rotation's place.
        waitFor(reason::isFinishing);
        waitFor(() -> text(main, R.id.bt_sign_in).startsWith("已签到"));
        assertEquals("签到地点：北京市海淀区中关村大街27号", text(main, R.id.tv_address));
    }

    @Test
    public void phoneChangeFromAnotherDeviceThenWithdrawn() throws Exception {
        // For this seed account the check-in tap raises a dialog instead of checking in. The
        // dialog's positive button leads to the phone change request.
        MainActivity main = loginAs("13800000003");
        AddressBook.standAt(39.9045, 116.4150, "北京市东城区大华路1号");
        openSignInTab(main);
        main.findViewById(R.id.bt_sign_in).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_positive).performClick();
        PhoneChangeActivity change = next();
        assertEquals("更换手机", text(change, R.id.tv_title_bar_title));

        ((EditText) change.findViewById(R.id.et_content)).setText("原手机丢失，已换新手机");
        change.findViewById(R.id.bt_submit).performClick();
        waitFor(change::isFinishing);
        // Submitting stores the request's id in the logged-in account info. A positive id goes
        // with the under-review hint, and withdrawing below resets it to 0.
        int itemId = LoginAccountInfo.getInstance().load().getItm_id();
        assertTrue(itemId > 0);
        waitFor(() -> text(main, R.id.tv_hint).equals("审核中"));

        // the Mine tab opens the request's detail this way
        Bundle bundle = new Bundle();
        bundle.putString("title", "更换手机");
        bundle.putInt("item_id", itemId);
        // The detail loads the request named by item_id. Its reason text arrives after the screen
        // opens, hence the wait for a non-empty reason.
        main.pushActivity("/app/phone_change_detail", bundle);
        PhoneChangeDetailActivity detail = next();
        waitFor(() -> text(detail, R.id.tv_reason).length() > 0);
        assertEquals("原手机丢失，已换新手机", text(detail, R.id.tv_reason));
        assertEquals("刘强", text(detail, R.id.tv_tutor_name));

        // Withdrawing closes the detail, clears the stored id and brings back the rotation hint,
        // here for this account's own rotation.
        detail.findViewById(R.id.bt_cancel_audit).performClick();
        waitFor(detail::isFinishing);
        assertEquals(0, LoginAccountInfo.getInstance().load().getItm_id());
        waitFor(() -> text(main, R.id.tv_hint).equals("当前实习安排：北京医院"));
    }

    @Test
    public void statisticsMonthShowsTheCheckInAndItsDayOpensIt() throws Exception {
        MainActivity main = login();
        checkInAt(main, 39.9130, 116.4180, "北京市东城区帅府园1号");

        // the Mine tab opens the statistics this way
        main.pushActivity("/app/internship_statistics");
        InternshipStatisticsActivity statistics = next();
        View pie = statistics.findViewById(R.id.pie_chart);
        // The pie chart's content description stays null until the statistics arrive, so it serves
        // as the signal that loading is done.
        waitFor(() -> pie.getContentDescription() != null);
        // the seed rotation runs all month: today checked in, the days before it absent
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // One checked-in day out of today's day-of-month, as a percentage with one decimal. On the
        // 15th: 1000/15 = 66.67, rounded to 67, divided by 10 gives 6.7, formatted as "6.7%". On
        // the 1st it gives "100.0%".
        assertEquals(new DecimalFormat("0.0").format(Math.round(1000f / today) / 10f) + "%", pie.getContentDescription());

        // Tapping today's cell opens that day's record, which shows a normal check-in at the place
        // used above.
        tapDay(statistics, today);
        SignInInfoActivity info = next();
        assertEquals("正常签到", text(info, R.id.tv_state));
        assertEquals("签到地点：北京市东城区帅府园1号", text(info, R.id.tv_address));
    }

    @Test
    public void leavingTheTabWhileItLocatesThenComingBackShowsTheAddress() throws Exception {
        MainActivity main = login();
        AddressBook.standAt(39.9130, 116.4180, "北京市东城区帅府园1号");
        // A one-count latch set before the tab opens. The test counts it down only after switching
        // to tab 3, so the location answer comes in while the Sign-in fragment is not shown.
        AddressBook.held = new CountDownLatch(1);
        TabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabAt(2).select();
        idleFor(100);
        // The fragment is kept by reference from the content frame, so its view can still be
        // checked after the tabs switch away and back.
        SignInFragment tab = (SignInFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tabs.getTabAt(3).select();
        idleFor(100);
        AddressBook.held.countDown();
        // The view is checked for null because it is read while another tab is selected.
        waitFor(() -> tab.getView() != null && text(tab.getView(), R.id.tv_address).startsWith("当前位置："));
        tabs.getTabAt(2).select();
        idleFor(100);
        // The same fragment instance is shown again and keeps the address that came in while it
        // was hidden.
        assertTrue(tab.getView().isShown());
        assertTrue(text(tab.getView(), R.id.tv_address).startsWith("当前位置：北京市东城区帅府园1号"));
    }

    @Test
    public void refusedLocationPermissionExplainsCheckInNeedsIt() throws Exception {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        idleFor(100);
        SignInFragment tab = (SignInFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The denial for both location permissions is handed straight to the fragment, in the form
        // the permission callback takes, with no system dialog involved.
        tab.onRequestPermissionsResult(1003, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // On refusal the content area is gone, and the load-data layout shows the text asking for
        // the location permission.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_content).getVisibility());
        assertTrue(shows(tab.getView().findViewById(R.id.load_data_layout), "请打开定位权限，否则无法签到"));
    }

    /**
     * Places the device, opens the tab and taps check-in. It returns only once the button carries
     * the checked-in label, so callers can read the finished state.
     */
    private void checkInAt(MainActivity main, double latitude, double longitude, String address) throws Exception {
        AddressBook.standAt(latitude, longitude, address);
        openSignInTab(main);
        main.findViewById(R.id.bt_sign_in).performClick();
        waitFor(() -> text(main, R.id.bt_sign_in).startsWith("已签到"));
    }

    /** Opens the Sign-in tab and waits until it shows where the device is. */
    private void openSignInTab(MainActivity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        // findViewById returns null until the fragment's view is attached, hence the null check
        // before reading the text.
        waitFor(() -> main.findViewById(R.id.tv_address) != null && text(main, R.id.tv_address).startsWith("当前位置："));
        // The shown address must start with the position last set through AddressBook, so a stale
        // address from earlier fails here rather than at the check-in.
        assertTrue(text(main, R.id.tv_address).startsWith("当前位置：" + AddressBook.here));
    }

    /** Logs in with another seed phone, as login() does. */
    private MainActivity loginAs(String phone) throws Exception {
        // The first-launch flag is cleared and a university id and name are saved before the login
        // screen starts, so only the phone and the shared seed password need entering.
        AppSharedPreferencesUtils.setIsFirst(false);
        AppSharedPreferencesUtils.saveLoginUniversityId("1");
        AppSharedPreferencesUtils.saveLoginUniversityName("北京协和医学院");
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // The login screen finishes once the login succeeds; next() then yields the MainActivity
        // it started.
        waitFor(login::isFinishing);
        return next();
    }

    /** Taps a day of the month shown (Sunday first, six weeks). */
    private void tapDay(Activity screen, int day) {
        // Tapping is done on the first MonthView inside the calendar view, whose cells are taken
        // to be of equal size.
        MonthView month = find(screen.findViewById(R.id.calendar_view), MonthView.class, null);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Index of the day's cell: the blank cells before the 1st plus day - 1. For a month
        // starting on Wednesday, 4 - 1 = 3 blanks, so day 10 is index 12, column 5, row 1. It is
        // tapped at 5.5/7 of the width and 1.5/6 of the height.
        int index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap that the month view takes as
        // a click on that cell.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares against the CharSequence from getText directly. A match counts
        // only if the view is shown, meaning it and all its ancestors are visible. Otherwise the
        // children are searched depth first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
