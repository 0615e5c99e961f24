/*
 * Exercises the leave screens against the test server's seeded applications: the list, the
 * application form, the detail, and the detail reached from a chat notice. openFromWork opens the
 * list through the Work tab, and each detail is opened by tapping a list row or a notice, with
 * next() returning the screen that tap started. Actions that close a detail make the list reload,
 * so list checks after them wait for the new rows. Rows are newest first, so anything the server
 * adds appears at position 0.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.newwork.LeaveActivity;
import com.jalnezo.medical.newwork.LeaveApplyActivity;
import com.jalnezo.medical.newwork.LeaveApplyDetailActivity;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;
import com.jalnezo.medical.work.adapter.SubmitPhotosDetailAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Leave: the list with each application's state, an application with a photo, its detail,
 * reporting back from an approved leave, deleting a pending one, the detail from a notice, and
 * the applications refused.
 */
public class LeaveTest extends AppTestBase {

    @Test
    public void applicationWithPhotoIsStoredAndListedAsPending() throws Exception {
        MainActivity main = login();
        LeaveActivity list = openFromWork(main);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("请假", text(list, R.id.tv_title_bar_title));
        // The seed data has two applications: the newest rejected, at row 0, and an older approved
        // one, at row 1.
        assertEquals("未通过", text(row(rows, 0), R.id.tv_state));
        assertEquals("2025-03-10 至 2025-03-12", text(row(rows, 1), R.id.tv_date));
        assertEquals("已通过", text(row(rows, 1), R.id.tv_state));

        // The write icon opens a new application form.
        click(list.findViewById(R.id.iv_write));
        LeaveApplyActivity apply = next();
        // The employer and department are filled in from the student's current rotation, not typed
        // by the user.
        assertEquals("北京协和医院", text(apply, R.id.tv_employer));
        assertEquals("心内科", text(apply, R.id.tv_department));
        // A start date in the future keeps the range valid on any day the test is run.
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(apply, R.id.et_start_date, start);
        pickDate(apply, R.id.et_end_date, start.plusDays(2));
        // The duration counts both ends: from the start to two days later is 3 days.
        assertEquals("3天", text(apply, R.id.tv_duration));
        ((EditText) apply.findViewById(R.id.et_leave_reason)).setText("急性肠胃炎，需住院观察");
        attachPhoto(apply);
        click(apply.findViewById(R.id.bt_submit));
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list reloads with the new application first, pending.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(start + " 至 " + start.plusDays(2), text(row(rows, 0), R.id.tv_date));
        assertEquals("审核中", text(row(rows, 0), R.id.tv_state));
        row(rows, 0).performClick();
        LeaveApplyDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        assertEquals("急性肠胃炎，需住院观察", text(detail, R.id.et_leave_reason));
        // The detail shows the bare number of days, without the unit shown on the form.
        assertEquals("3", text(detail, R.id.tv_duration));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_cancel_audit).getVisibility());
        // The stored picture is served back as it was uploaded.
        RecyclerView pictures = detail.findViewById(R.id.recycler_view);
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertArrayEquals(PHOTO, fetch(((SubmitPhotosDetailAdapter) pictures.getAdapter()).getmList().get(0).getUrl()));
    }

    @Test
    public void approvedLeaveIsReportedBack() throws Exception {
        LeaveActivity list = openFromWork(login());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Row 1 is the seeded approved leave.
        row(rows, 1).performClick();
        LeaveApplyDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        assertEquals("已通过", text(detail, R.id.tv_state));
        assertEquals("刘强", text(detail, R.id.tv_reviewer));
        assertEquals("同意，注意休息", text(detail, R.id.tv_audit_opinion));
        assertEquals("北京协和医院", text(detail, R.id.tv_employer));
        assertEquals("2025-03-10", text(detail, R.id.et_start_date));
        // An approved leave can no longer be withdrawn; it can only be reported back.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_cancel_audit).getVisibility());

        // Reporting back closes the detail with the same toast as a withdrawal.
        click(detail.findViewById(R.id.bt_cancel_leave));
        waitFor(detail::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        // shown() returns "" until row 1 is bound again, so the wait polls until the reloaded row
        // shows the reported-back state.
        waitFor(() -> shown(rows, 1).equals("已销假"));
        row(rows, 1).performClick();
        LeaveApplyDetailActivity again = next();
        waitFor(() -> !text(again, R.id.tv_state).isEmpty());
        assertEquals("已销假", text(again, R.id.tv_state));
        // After reporting back, the report-back button is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.bt_cancel_leave).getVisibility());
    }

    @Test
    public void pendingApplicationIsDeleted() throws Exception {
        // Seeds a pending one-day application for "1001" tomorrow; as the newest it appears at row
        // 0.
        server.addLeave("1001", LocalDate.now().plusDays(1).toString(), LocalDate.now().plusDays(1).toString(), "体检");
        LeaveActivity list = openFromWork(login());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("审核中", text(row(rows, 0), R.id.tv_state));
        row(rows, 0).performClick();
        LeaveApplyDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        // An unreviewed application has no reviewer, and this one has no picture, so both sections
        // stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_reviewer).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_picture).getVisibility());

        click(detail.findViewById(R.id.bt_cancel_audit));
        waitFor(detail::isFinishing);
        // Deleting it leaves the two seeded rows, with the rejected one back on top.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("未通过", text(row(rows, 0), R.id.tv_state));
    }

    @Test
    public void leaveNoticeOpensItsDetailAndAGoneLeaveShowsAnError() throws Exception {
        MainActivity main = login();
        // Two notices: item 902 exists on the server and item 999 does not. Their order in the
        // chat follows the order they were received here.
        RongIM.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "admin51", "admin51",
                notice("{\"itemtype\":100029,\"item_id\":902}"));
        RongIM.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "admin51", "admin51",
                notice("{\"itemtype\":100029,\"item_id\":999}"));
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        idleFor(100);
        ListView conversations = main.findViewById(R.id.rc_list);
        int position = 0;
        // Scans the conversation rows until it reaches the one with target "admin51".
        while (!"admin51".equals(((Conversation) conversations.getAdapter().getItem(position)).getTargetId())) {
            position++;
        }
        conversations.performItemClick(conversations.getAdapter().getView(position, null, conversations), position, position);
        Activity chat = nextResolved();
        ListView messages = chat.findViewById(R.id.rc_list);

        // Message 0 is the first notice received (item 902); tapping its content opens that
        // leave's detail.
        messages.getAdapter().getView(0, null, messages).findViewById(R.id.rc_content).performClick();
        LeaveApplyDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_state).isEmpty());
        assertEquals("未通过", text(detail, R.id.tv_state));
        assertEquals("科室人手紧张，请调整时间", text(detail, R.id.tv_audit_opinion));
        // A rejected leave offers neither a withdrawal nor a report-back.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_cancel_audit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_cancel_leave).getVisibility());

        // Message 1 is the notice for item 999, which the server no longer has.
        messages.getAdapter().getView(1, null, messages).findViewById(R.id.rc_content).performClick();
        LeaveApplyDetailActivity gone = next();
        waitFor(() -> "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On a failed load the detail's scroll content stays hidden.
        assertEquals(View.GONE, gone.findViewById(R.id.n_sv).getVisibility());
    }

    @Test
    public void applicationWithoutDatesOrReasonOrWhileOneIsPendingIsRefused() throws Exception {
        LeaveActivity list = openFromWork(login());
        click(list.findViewById(R.id.iv_write));
        LeaveApplyActivity apply = next();
        View submit = apply.findViewById(R.id.bt_submit);
        click(submit);
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        LocalDate start = LocalDate.now().plusDays(10);
        pickDate(apply, R.id.et_start_date, start);
        click(submit);
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
        // An end before the start is not kept.
        pickDate(apply, R.id.et_end_date, start.minusDays(1));
        // The form checks the range as soon as the end is picked, before any submit.
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        // The rejected end is cleared, and the duration row stays hidden until both dates are
        // valid.
        assertEquals("", text(apply, R.id.et_end_date));
        assertEquals(View.GONE, apply.findViewById(R.id.ll_duration).getVisibility());
        pickDate(apply, R.id.et_end_date, start);
        // Start and end on the same day count as 1 day.
        assertEquals("1天", text(apply, R.id.tv_duration));
        click(submit);
        assertEquals("请输入请假原因", ShadowToast.getTextOfLatestToast());

        // With a reason the server has the last word: another application is still pending.
        server.addLeave("1001", start.toString(), start.toString(), "体检");
        ((EditText) apply.findViewById(R.id.et_leave_reason)).setText("回校答辩");
        click(submit);
        waitFor(() -> "当前有请假正在审批中，不能再次提交".equals(ShadowToast.getTextOfLatestToast()));
        // The refused application leaves the form open.
        assertFalse(apply.isFinishing());
    }

    /**
     * Opens the leave list as the Work tab does for its item 100029: the tab has saved the current
     * rotation the server gave it (the seed student's rotation 801); the item opens the list with
     * its name as the title.
     */
    private LeaveActivity openFromWork(MainActivity main) throws Exception {
        // The tab item is found by its name; the list opens with that name as its title.
        return openWorkItem(main, "请假");
    }

    /** Taps a view once earlier taps are done with (its click handler ignores taps that come too quickly). */
    private void click(View view) {
        idleFor(0);
        view.performClick();
    }

    /** Taps a date field and chooses the day in the date picker it opens. */
    private void pickDate(Activity screen, int field, LocalDate day) {
        click(screen.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // LocalDate months run 1–12 and DatePicker months 0–11, so one is subtracted: March (3)
        // becomes 2.
        find(root, DatePicker.class, null).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming the dialog writes the day into the field and updates the duration.
        find(root, TextView.class, screen.getString(android.R.string.ok)).performClick();
    }

    /**
     * Puts a photo on the device, taps the add tile, chooses the photo in the picker and waits until
     * it is compressed, uploaded and shown.
     */
    private void attachPhoto(LeaveApplyActivity apply) throws Exception {
        RecyclerView photos = apply.findViewById(R.id.recycler_view);
        // Row 0 is the add tile while no photo is attached.
        pickPhoto(apply, row(photos, 0), "sick_note.png");
        List<String> shown = ((SubmitPhotosAdapter) photos.getAdapter()).getmList();
        waitFor(() -> !shown.isEmpty() && shown.get(0).startsWith("http"));
        // One photo at most: the add tile is gone.
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    private static RichContentMessage notice(String extra) {
        RichContentMessage notice = RichContentMessage.obtain("请假", "请假", "");
        // The extra carries the item type and item_id that the app reads to open the matching
        // leave detail.
        notice.setExtra(extra);
        return notice;
    }

    /** The state a list's row shows now ("" while it has none). */
    private static String shown(RecyclerView list, int position) {
        // A row that is not laid out has no holder, which gives the empty string.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : text(holder.itemView, R.id.tv_state);
    }
}
