/*
 * Tests the weekly report screens, which are opened by pushing their routes from MainActivity
 * instead of through the menus, against the test server set up by the test base. A week belongs to
 * the month of its Monday and is numbered (day of month - 1) / 7 + 1 within it, which is how the
 * tests find a row for the current week. The write screen keeps an unfinished report as a draft
 * until it is submitted or discarded, and screens that return results get them forwarded by hand
 * so the list or detail reloads. Location comes from the AddressBook shadow, which must be
 * positioned before a form's location switch is turned on.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.work.adapter.WeeklyReportPictureAdapter;
import com.jalnezo.medical.work.weekly.EditWeeklyReportActivity;
import com.jalnezo.medical.work.weekly.WeeklyReportDetailActivity;
import com.jalnezo.medical.work.weekly.WeeklyReportListActivity;
import com.jalnezo.medical.work.weekly.WriteWeeklyReportActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The weekly report by week of the month: the write screen with its draft kept on the device, the
 * months of the internship with each week's report, a report's detail and its edit. The screens are
 * opened by their routes. The device stands where the test puts it (its LocationManager and Geocoder).
 */
@Config(shadows = AddressBook.class)
public class OldWeeklyTest extends AppTestBase {

    /**
     * Long enough to pass the form's minimum-length check, which the shorter text in the
     * validation test fails.
     */
    private static final String CONTENT = "本周在心内科病房学习心电图判读，参与了三次查房并书写病程记录。";

    @Test
    public void draftIsKeptAcrossARestartThenSubmittedListedShownAndEdited() throws Exception {
        MainActivity main = login();
        WriteWeeklyReportActivity write = openWrite(main);
        // The Monday of the current week, or today when today is a Monday.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        // The empty title shows the week's period as its hint, for example "03月03日-03月09日" for
        // Monday 2025-03-03.
        assertEquals(period(monday), ((EditText) write.findViewById(R.id.et_title)).getHint().toString());
        type(write, R.id.et_title, "心内科第一周");
        type(write, R.id.et_content, CONTENT);
        String picture = attachPhoto(write);
        // Leaving with content typed shows a keep-draft dialog; saving closes the screen and keeps
        // the draft.
        click(write, R.id.iv_title_bar_left);
        button(R.id.bt_save).performClick();
        assertTrue(write.isFinishing());

        // The screen opened again shows the draft, picture included.
        write = openWrite(main);
        assertEquals("心内科第一周", text(write, R.id.et_title));
        assertEquals(CONTENT, text(write, R.id.et_content));
        // The picture list starts with an "add" entry, followed by the uploaded picture's address.
        assertEquals(Arrays.asList("add", picture), pictures(write));
        click(write, R.id.bt_submit);
        waitFor(write::isFinishing);

        // Listed in the week's month.
        WeeklyReportListActivity list = next();
        RecyclerView weeks = openMonth(list, monday.getYear(), monday.getMonthValue());
        // Worked example: a Monday on the 10th gives (10 - 1) / 7 + 1 = 2, the second week of its
        // month.
        View row = week(weeks, (monday.getDayOfMonth() - 1) / 7 + 1);
        assertEquals(period(monday), text(row, R.id.tv_title));
        assertEquals("待审核", text(row, R.id.tv_status));

        row.performClick();
        WeeklyReportDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_report_content).isEmpty());
        assertEquals("心内科第一周", text(detail, R.id.tv_title_bar_title));
        assertEquals(CONTENT, text(detail, R.id.tv_report_content));
        // The location is hidden because it was not switched on, and the review part stays hidden
        // until a teacher has reviewed the report.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_location).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Edited: the detail shows the new text once the edit screen is done.
        click(detail, R.id.tv_edit);
        EditWeeklyReportActivity edit = next();
        assertEquals(CONTENT, text(edit, R.id.et_content));
        assertEquals(Arrays.asList("add", picture), pictures(edit));
        type(edit, R.id.et_content, CONTENT + "下周计划学习超声心动图。");
        click(edit, R.id.bt_submit);
        // Submitting the edit asks for confirmation in a dialog; bt_save confirms it.
        button(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        // Hands the edit screen's result to the detail screen, which reloads the report when it
        // receives it.
        shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(() -> text(detail, R.id.tv_report_content).endsWith("超声心动图。"));
        assertEquals(CONTENT + "下周计划学习超声心动图。", text(detail, R.id.tv_report_content));
    }

    @Test
    public void earlierWeekIsWrittenFromItsMonthAndAReviewedOneShowsItsReview() throws Exception {
        MainActivity main = login();
        main.pushActivity("/app/weekly_report_list", new Bundle());
        WeeklyReportListActivity list = next();
        RecyclerView weeks = openMonth(list, 2025, 3);
        // March 2025 has five Mondays; the second week's report is reviewed.
        assertEquals(5, weeks.getAdapter().getItemCount());
        View reviewed = week(weeks, 2);
        assertEquals("已通过", text(reviewed, R.id.tv_status));
        reviewed.performClick();
        WeeklyReportDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_teacher_name).isEmpty());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_evaluate).getVisibility());
        assertEquals("王芳", text(detail, R.id.tv_teacher_name));
        assertEquals("内容充实，病历书写规范，继续保持。", text(detail, R.id.tv_evaluation_content));
        // Delta 0 requires exactly 4.5, as the test server returns it.
        assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("北京市东城区帅府园1号", text(detail, R.id.tv_location));
        // Going back closes the detail; the list and its weeks view remain usable.
        click(detail, R.id.iv_title_bar_left);

        // The first week, not written yet, is written from its row, where the device stands.
        AddressBook.standAt(39.9130, 116.4180, "北京市东城区帅府园1号");
        // A week without a report opens the edit screen, with its title filled in, instead of the
        // detail.
        week(weeks, 1).performClick();
        EditWeeklyReportActivity edit = next();
        assertEquals("03月03日-03月09日", text(edit, R.id.et_title));
        locate(edit);
        type(edit, R.id.et_content, CONTENT);
        click(edit, R.id.bt_submit);
        waitFor(edit::isFinishing);
        // Forwarding the result makes the list reload, which turns the first row's status to
        // pending.
        shadowOf(list).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Position 0 holds week 1, since rows run from the first week on.
        waitFor(() -> "待审核".equals(status(weeks, 0)));
        assertEquals("待审核", status(weeks, 0));
        assertEquals(AddressBook.here, locationOf(week(weeks, 1)));
    }

    @Test
    public void reportWrittenWithTheLocationOnShowsWhereItWasWritten() throws Exception {
        MainActivity main = login();
        // Positioned before the write screen opens, so locate() finds the address at once.
        AddressBook.standAt(39.9130, 116.4180, "北京市东城区帅府园1号");
        WriteWeeklyReportActivity write = openWrite(main);
        locate(write);
        type(write, R.id.et_title, "心内科第一周");
        type(write, R.id.et_content, CONTENT);
        click(write, R.id.bt_submit);
        waitFor(write::isFinishing);

        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        RecyclerView weeks = openMonth(next(), monday.getYear(), monday.getMonthValue());
        assertEquals(AddressBook.here, locationOf(week(weeks, (monday.getDayOfMonth() - 1) / 7 + 1)));
    }

    @Test
    public void leavingWithoutKeepingDropsTheDraftAndAnEmptyFormJustCloses() throws Exception {
        MainActivity main = login();
        WriteWeeklyReportActivity write = openWrite(main);
        // An untouched form closes on back without asking anything.
        click(write, R.id.iv_title_bar_left);
        assertTrue(write.isFinishing());

        write = openWrite(main);
        type(write, R.id.et_title, "心内科第一周");
        click(write, R.id.iv_title_bar_left);
        // Choosing not to save drops the draft, so the reopened form is empty.
        button(R.id.bt_not_save).performClick();
        assertTrue(write.isFinishing());
        write = openWrite(main);
        assertEquals("", text(write, R.id.et_title));
    }

    @Test
    public void formIsCheckedAndASecondReportForTheWeekIsRefused() throws Exception {
        MainActivity main = login();
        WriteWeeklyReportActivity write = openWrite(main);
        click(write, R.id.bt_submit);
        // The checks run in order, title, then content, then its minimum length, each ending the
        // submit with its own toast.
        assertEquals("请输入周记标题", ShadowToast.getTextOfLatestToast());
        type(write, R.id.et_title, "心内科第一周");
        click(write, R.id.bt_submit);
        assertEquals("请输入周记内容", ShadowToast.getTextOfLatestToast());
        type(write, R.id.et_content, "学习心电图判读。");
        click(write, R.id.bt_submit);
        assertEquals("周记内容不能少于15个字", ShadowToast.getTextOfLatestToast());
        type(write, R.id.et_content, CONTENT);
        click(write, R.id.bt_submit);
        waitFor(write::isFinishing);
        // Takes the list screen the submit opened, so the following next() returns the new write
        // screen.
        next();

        WriteWeeklyReportActivity again = openWrite(main);
        type(again, R.id.et_title, "心内科第一周补充");
        type(again, R.id.et_content, CONTENT);
        click(again, R.id.bt_submit);
        // The week already has a report, so the server refuses the second one; the toast comes
        // from its answer and the form stays open.
        waitFor(() -> "本周周记已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("本周周记已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    private WriteWeeklyReportActivity openWrite(MainActivity main) throws Exception {
        // Pushing the route starts the screen; next() returns it.
        main.pushActivity("/app/write_weekly_report", new Bundle());
        return next();
    }

    /**
     * Shows a month of the list: the year chosen in the year list when it is not the one shown,
     * then the month's tab; returns the month's weeks once loaded.
     */
    private RecyclerView openMonth(WeeklyReportListActivity list, int year, int month) throws Exception {
        ViewPager pager = list.findViewById(R.id.view_pager);
        // The pager gets its adapter only after the list screen has loaded its months.
        waitFor(() -> pager.getAdapter() != null);
        if (!text(list, R.id.tv_year).startsWith(String.valueOf(year))) {
            click(list, R.id.rl_year);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView years = popup.getContentView().findViewById(R.id.recycler_view);
            // Lets the popup's year list lay out, so view holders exist for every row.
            idleFor(100);
            for (int i = 0; i < years.getAdapter().getItemCount(); i++) {
                View row = years.findViewHolderForAdapterPosition(i).itemView;
                if (text(row, R.id.tv_year).equals(year + "年")) {
                    row.performClick();
                }
            }
            // Choosing a year closes the popup; if it stays open, no row matched.
            assertFalse(popup.isShowing());
        }
        // Looks for the page titled with the month number followed by 月, for example 3 becomes
        // "3月".
        int tab = -1;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (pager.getAdapter().getPageTitle(i).equals(month + "月")) {
                tab = i;
            }
        }
        pager.setCurrentItem(tab);
        idleFor(100);
        // For a page already created, instantiateItem returns its existing fragment, whose view
        // holds that month's list.
        RecyclerView weeks = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView().findViewById(R.id.recycler_view);
        waitFor(() -> weeks.getAdapter().getItemCount() > 0);
        // Lets the rows lay out so findViewHolderForAdapterPosition finds them.
        idleFor(100);
        return weeks;
    }

    /** The row of the week weekidx of a month's list. */
    private static View week(RecyclerView weeks, int weekidx) {
        // Rows are matched by their week label rather than by position; an AssertionError names
        // the week when none matches.
        for (int i = 0; i < weeks.getAdapter().getItemCount(); i++) {
            View row = weeks.findViewHolderForAdapterPosition(i).itemView;
            if (text(row, R.id.tv_week_number).equals("第" + weekidx + "周")) {
                return row;
            }
        }
        throw new AssertionError("no week " + weekidx);
    }

    /** Turns the form's location on and waits for the address of where the device stands. */
    private void locate(Activity form) throws InterruptedException {
        // Turning the switch on starts a location lookup that writes the address into tv_location.
        click(form, R.id.switch_view);
        waitFor(() -> text(form, R.id.tv_location).equals(AddressBook.here));
    }

    /** The place a week's report was written at, as its detail shows it. */
    private String locationOf(View row) throws Exception {
        row.performClick();
        WeeklyReportDetailActivity detail = next();
        // The detail is read only after its content has loaded, since the location arrives with
        // it.
        waitFor(() -> !text(detail, R.id.tv_report_content).isEmpty());
        return text(detail, R.id.tv_location);
    }

    /** The review state a row shows ("" for a week without a report). */
    private String status(RecyclerView weeks, int position) {
        // Lets pending rebinding finish first; a row without a status view, a week with no report,
        // gives "".
        idleFor(100);
        TextView status = weeks.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_status);
        return status == null ? "" : status.getText().toString();
    }

    /**
     * Puts a photo on the device, taps the add field, chooses the photo in the picker and waits
     * until it is compressed and uploaded; returns its address.
     */
    private String attachPhoto(Activity form) throws Exception {
        // pickPhoto puts the file on the device and answers the picker; the add field is the view
        // tapped.
        pickPhoto(form, form.findViewById(R.id.ll_add_picture), "ward_round.png");
        // Two entries: "add" and the uploaded picture.
        waitFor(() -> pictures(form).size() == 2);
        String url = pictures(form).get(1);
        // The address must start with the server's origin, meaning everything in apiUrl before
        // "/fieldwork".
        assertTrue(url, url.startsWith(server.apiUrl().substring(0, server.apiUrl().indexOf("/fieldwork"))));
        return url;
    }

    private static List<String> pictures(Activity form) {
        RecyclerView strip = form.findViewById(R.id.recycler_view);
        // Before the strip has an adapter, an empty list stands for no pictures.
        return strip.getAdapter() == null ? Arrays.<String>asList() : ((WeeklyReportPictureAdapter) strip.getAdapter()).getmList();
    }

    /** A button of the dialog shown last. */
    private static View button(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails early when the dialog was dismissed or never shown, instead of returning a view of
        // a hidden dialog.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    private static String period(LocalDate monday) {
        // Month and day with two digits each, so Monday 2025-03-03 gives "03月03日-03月09日".
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MM月dd日");
        return f.format(monday) + "-" + f.format(monday.plusDays(6));
    }
}
