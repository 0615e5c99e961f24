/*
 * Drives the internship log screens end to end under Robolectric against the base class's test
 * server, from the work item on the main screen through writing, listing, the detail and deleting.
 * Each test logs in, opens a screen, acts on it through the base helpers and the private ones
 * below, and reads the outcome from views, toasts, dialogs, popups or what the server answers
 * later. Screens opened for a result are fed back by hand with pick or returnTo. Calendar taps and
 * the day mark both place a day in a six-week, Sunday-first grid, so cell, tapDay and markOf share
 * that layout. The native graphics mode is what lets markOf read real drawn pixels.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.newwork.AddDiseaseOrSkillActivity;
import com.jalnezo.medical.newwork.AddTrainOrCaseHistoryActivity;
import com.jalnezo.medical.newwork.AllInternshipLogActivity;
import com.jalnezo.medical.newwork.InternshipLogActivity;
import com.jalnezo.medical.newwork.InternshipLogDetailActivity;
import com.jalnezo.medical.newwork.InternshipOutlineActivity;
import com.jalnezo.medical.newwork.SelectTeacherActivity;
import com.jalnezo.medical.newwork.adapter.InternshipLogPictureAdapter;
import com.jalnezo.medical.work.adapter.SubmitPhotosAdapter;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Internship logs: the calendar with the day's logs, writing a disease or skill log (teacher,
 * project, patient, picture) and a training or record log (with a teacher typed in), the checks
 * before sending, all logs, the detail with likes and comments, deleting a log, and the teaching
 * evaluation link sent to a teacher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogTest extends AppTestBase {

    /**
     * Follows one disease log from the form to today's list, the calendar mark, all logs and the
     * outline count. attachPhoto returns only once the picture shows an http address, so the
     * submit comes after the upload.
     */
    @Test
    public void diseaseLogWithTeacherProjectAndPictureShowsOnItsDayAndInAllLogs() throws Exception {
        MainActivity main = login();
        InternshipLogActivity log = openWorkItem(main, "实习日志");
        assertEquals("实习日志", text(log, R.id.tv_title_bar_title));
        AddDiseaseOrSkillActivity add = write(log, R.id.tv_disease);
        assertEquals("新增 疾病", text(add, R.id.tv_title_bar_title));
        // The department's teachers: the chosen one brings their kind.
        pick(add, R.id.tv_teacher, 0);
        assertEquals("陈静", text(add, R.id.tv_teacher));
        assertEquals("带教老师", text(add, R.id.tv_teacher_type));
        type(add, R.id.et_patient_id, "ZY20261215");
        // Row 1 of the option wheel gives the female gender checked below.
        choose(add, R.id.tv_gender, 1);
        assertEquals("女", text(add, R.id.tv_gender));
        type(add, R.id.et_age, "58");
        // The diseases of the rotation's system.
        pick(add, R.id.tv_project, 0);
        assertEquals("内科系统 — 高血压", text(add, R.id.tv_project));
        type(add, R.id.et_experience, "高血压急症的处理流程");
        attachPhoto(add);
        click(add, R.id.bt_submit);
        // The success toast is read only after the form has finished, so the check does not race
        // the request.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        backTo(log);

        // Today's list shows it, with its picture as uploaded.
        View row = row(log.findViewById(R.id.recycler_view), 0);
        assertEquals("高血压急症的处理流程", text(row, R.id.tv_content));
        assertEquals("带教老师：陈静", text(row, R.id.tv_teacher));
        assertEquals("公开", text(row, R.id.tv_visible));
        RecyclerView pictures = row.findViewById(R.id.recycler_view);
        // The picture adapter holds the address of the uploaded picture; the bytes fetched from it
        // must equal PHOTO byte for byte.
        assertArrayEquals(PHOTO, fetch(((InternshipLogPictureAdapter) pictures.getAdapter()).getmList().get(0).getUrl()));

        // Opened again, the calendar marks today; all logs start with it.
        click(log, R.id.iv_title_bar_left);
        InternshipLogActivity again = openWorkItem(main, "实习日志");
        // green_28 is the colour expected under a day with a log; markOf reads the pixel drawn
        // there.
        int green = ContextCompat.getColor(again, R.color.green_28);
        waitFor(() -> markOf(again, LocalDate.now()) == green);
        assertEquals(green, markOf(again, LocalDate.now()));
        click(again, R.id.tv_title_bar_right);
        AllInternshipLogActivity all = next();
        assertEquals("高血压急症的处理流程", text(row(all.findViewById(R.id.recycler_view), 0), R.id.tv_content));

        // The outline counts it: hypertension logged three times of five.
        Bundle bundle = new Bundle();
        bundle.putString("title", "实习大纲");
        main.pushActivity("/app/work/internship_outline", bundle);
        InternshipOutlineActivity outline = next();
        // The outline's list is looked up by type in the decor view once it exists, since no id is
        // used for it.
        waitFor(() -> find(outline.getWindow().getDecorView(), RecyclerView.class, null) != null);
        RecyclerView tasks = find(outline.getWindow().getDecorView(), RecyclerView.class, null);
        // The first task's inner list holds the disease rows; its first row counts the new log and
        // reads 3/5.
        assertEquals("3/5", text(row(row(tasks, 0).findViewById(R.id.recycler_view), 0), R.id.tv_progress));
    }

    /**
     * Writes a training log with a teacher who is not on the list, makes it private, and checks
     * that the department's next form starts with that teacher.
     */
    @Test
    public void privateTrainingLogWithATeacherTypedInAddsTheTeacherForTheNextLog() throws Exception {
        InternshipLogActivity log = openWorkItem(login(), "实习日志");
        AddTrainOrCaseHistoryActivity add = write(log, R.id.tv_train);
        typeInTeacher(add, "钱敏", "13900000009");
        pick(add, R.id.tv_project, 0);
        assertEquals("内科系统 — 心肺复苏培训", text(add, R.id.tv_project));
        type(add, R.id.et_experience, "心肺复苏培训考核通过");
        // One tap on the switch turns the log from public to private, and the label follows at
        // once.
        click(add, R.id.switch_view);
        assertEquals("私密", text(add, R.id.tv_whether_open));
        click(add, R.id.bt_submit);
        // No teacher has this phone at the hospital: the teacher is added with the log.
        Dialog confirm = dialogTitled(add.getString(R.string.teacher_add_warning));
        confirm.findViewById(R.id.bt_positive).performClick();
        waitFor(add::isFinishing);
        backTo(log);

        View row = row(log.findViewById(R.id.recycler_view), 0);
        assertEquals("培训", ((TextView) row.findViewById(R.id.ct_type)).getText().toString());
        assertEquals("带教老师：钱敏", text(row, R.id.tv_teacher));
        assertEquals("私密", text(row, R.id.tv_visible));
        // The next log of the department starts with that teacher, as the server now knows them.
        AddTrainOrCaseHistoryActivity next = write(log, R.id.tv_case);
        // The teacher arrives with the new form's own load, so the name is awaited before the kind
        // is read.
        waitFor(() -> "钱敏".equals(text(next, R.id.tv_teacher)));
        // The kind is the one chosen in typeInTeacher, so the server kept it with the added
        // teacher.
        assertEquals("住院医师", text(next, R.id.tv_teacher_type));
    }

    /**
     * The typed phone belongs to a listed teacher; after the dialog is confirmed the log is sent
     * as that teacher, and the row names them instead of the typed name.
     */
    @Test
    public void teacherTypedInWithAKnownPhoneIsThatTeacher() throws Exception {
        InternshipLogActivity log = openWorkItem(login(), "实习日志");
        AddTrainOrCaseHistoryActivity add = write(log, R.id.tv_case);
        typeInTeacher(add, "陈老师", "13900000003");
        pick(add, R.id.tv_project, 0);
        type(add, R.id.et_experience, "大病历书写");
        click(add, R.id.bt_submit);
        Dialog confirm = dialogTitled("手机号13900000003已是心内科的陈静老师，确定以陈静老师提交吗？");
        confirm.findViewById(R.id.bt_positive).performClick();
        waitFor(add::isFinishing);
        backTo(log);

        View row = row(log.findViewById(R.id.recycler_view), 0);
        assertEquals("病历", ((TextView) row.findViewById(R.id.ct_type)).getText().toString());
        assertEquals("带教老师：陈静", text(row, R.id.tv_teacher));
    }

    /**
     * Each submit reports only the first missing item, in the order teacher, project, content;
     * content of nothing but spaces counts as missing.
     */
    @Test
    public void logIsRefusedUntilTeacherProjectAndContentAreGiven() throws Exception {
        InternshipLogActivity log = openWorkItem(login(), "实习日志");
        AddTrainOrCaseHistoryActivity add = write(log, R.id.tv_train);
        click(add, R.id.bt_submit);
        assertEquals("请选择带教老师", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.tv_teacher, 0);
        click(add, R.id.bt_submit);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.tv_project, 0);
        type(add, R.id.et_experience, "   ");
        click(add, R.id.bt_submit);
        assertEquals("请输入心得体会", ShadowToast.getTextOfLatestToast());
        // The form stays open after the last refusal, and half a second of idling later today's
        // list is still empty.
        assertFalse(add.isFinishing());
        idleFor(500);
        assertEquals(0, ((RecyclerView) log.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void calendarOffersWritingOnlyTodayAndNoLaterDay() throws Exception {
        InternshipLogActivity log = openWorkItem(login(), "实习日志");
        View write = log.findViewById(R.id.iv_write);
        waitFor(() -> write.getVisibility() == View.VISIBLE);
        LocalDate today = LocalDate.now();
        // In today's month view, a tap on tomorrow leaves the write button showing. Tomorrow may
        // fall in the next month and still lands in the six-week grid: a month whose first day is
        // a Saturday puts its 31st at cell 36 and the day after at 37, below 42.
        tapDay(log, today, today.plusDays(1));
        assertEquals(View.VISIBLE, write.getVisibility());
        // A swipe to the month before, and a day there.
        CalendarView calendar = log.findViewById(R.id.calendar_view);
        // scrollToPre moves the view to the month before, and the header then names that month.
        calendar.scrollToPre();
        // Every month has a 15th, so the earlier day is valid whatever today is.
        LocalDate earlier = today.minusMonths(1).withDayOfMonth(15);
        assertEquals(earlier.getYear() + "年" + earlier.getMonthValue() + "月", text(log, R.id.tv_year_month));
        tapDay(log, earlier, earlier);
        // On a past day the write button is gone.
        assertEquals(View.GONE, write.getVisibility());
        calendar.scrollToNext();
        tapDay(log, today, today);
        // The button may come back only after the tap is handled, hence the wait before the check.
        waitFor(() -> write.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, write.getVisibility());
    }

    /**
     * Login and the main screen's groups load first and only then is the server stopped, so of all
     * the loads it is just the log screen's load of its log types that fails.
     */
    @Test
    public void writeTappedWhenTheLogTypesCouldNotBeLoadedOpensNothing() throws Exception {
        MainActivity main = login();
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        server.stop();
        InternshipLogActivity log = openWorkItem(main, "实习日志");
        idleFor(500);
        Dialog before = ShadowDialog.getLatestDialog();
        click(log, R.id.iv_write);
        // The latest dialog is the same object as before the tap, so the tap opened no dialog.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertFalse(log.isFinishing());
    }

    /**
     * The oldest log is the fifth row. The user's like and a reply to the classmate's comment go
     * through the detail, and then the list and a reopened detail show what the server kept.
     */
    @Test
    public void detailLikeCommentReplyAndCommentDelete() throws Exception {
        AllInternshipLogActivity all = allLogs(login());
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        // The oldest log, which a classmate liked and commented on.
        View oldest = row(rows, 4);
        assertEquals("1", text(oldest, R.id.tv_like));
        oldest.performClick();
        InternshipLogDetailActivity detail = next();
        waitFor(() -> !text(detail, R.id.tv_content).isEmpty());
        assertEquals("高血压", text(detail, R.id.tv_project));
        assertEquals("ZY20260708", text(detail, R.id.tv_patient_id));
        RecyclerView likes = detail.findViewById(R.id.rv_like);
        RecyclerView reviews = detail.findViewById(R.id.rv_reviews);
        assertEquals(1, likes.getAdapter().getItemCount());

        // A like adds the user to the likers at once: the label turns to 已赞 and the likers go from
        // 1 to 2.
        click(detail, R.id.rl_like);
        assertEquals("已赞", text(detail, R.id.tv_like));
        assertEquals(2, likes.getAdapter().getItemCount());
        // A tap on the classmate's comment answers it.
        row(reviews, 0).performClick();
        type(detail, R.id.et_review, "谢谢！");
        click(detail, R.id.rl_review);
        waitFor(() -> reviews.getAdapter().getItemCount() == 2);
        // A reply shows as 回复, the commenter's name and a full-width colon before the text.
        assertEquals("回复李雪：谢谢！", text(row(reviews, 1), R.id.tv_content));
        // A long press on the user's own comment opens a popup whose delete removes it, which
        // leaves only the classmate's comment.
        row(reviews, 1).performLongClick();
        popupView(R.id.tv_delete).performClick();
        waitFor(() -> reviews.getAdapter().getItemCount() == 1);
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());

        // The list row follows the detail; the server kept the like and the comment left.
        click(detail, R.id.iv_title_bar_left);
        backTo(all);
        // The row's like count has risen from 1 to 2 without the test reloading the list.
        assertEquals("2", text(row(rows, 4), R.id.tv_like));
        row(rows, 4).performClick();
        InternshipLogDetailActivity again = next();
        waitFor(() -> !text(again, R.id.tv_content).isEmpty());
        assertEquals("已赞", text(again, R.id.tv_like));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.rv_like)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_reviews)).getAdapter().getItemCount());
    }

    /**
     * On a classmate's comment the popup hides delete and offers copy, which puts the comment's
     * text on the clipboard.
     */
    @Test
    public void classmatesCommentIsOnlyCopiedAndABlankCommentIsRefused() throws Exception {
        AllInternshipLogActivity all = allLogs(login());
        row(all.findViewById(R.id.recycler_view), 4).performClick();
        InternshipLogDetailActivity detail = next();
        RecyclerView reviews = detail.findViewById(R.id.rv_reviews);
        row(reviews, 0).performLongClick();
        assertEquals(View.GONE, popupView(R.id.tv_delete).getVisibility());
        popupView(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("记录得很详细！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A comment of spaces gets the failure toast, and the comment list keeps its one entry.
        type(detail, R.id.et_review, "   ");
        click(detail, R.id.rl_review);
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reviews.getAdapter().getItemCount());
    }

    /**
     * Deletes the newest log, row 0, after the confirm dialog. That closes the detail and leaves
     * four of the five logs, and a reopened list also has four.
     */
    @Test
    public void deletedLogLeavesAllLogs() throws Exception {
        MainActivity main = login();
        AllInternshipLogActivity all = allLogs(main);
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        row(rows, 0).performClick();
        InternshipLogDetailActivity detail = next();
        waitFor(() -> detail.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_delete);
        dialogTitled("确定删除这条日志吗？").findViewById(R.id.bt_positive).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        // The log that was second newest moves up to the top.
        assertEquals("完成一份完整的大病历书写。", text(row(rows, 0), R.id.tv_content));

        click(all, R.id.iv_title_bar_left);
        RecyclerView again = allLogs(main).findViewById(R.id.recycler_view);
        row(again, 3);
        assertEquals(4, again.getAdapter().getItemCount());
    }

    /**
     * Sends the link to the first teacher twice: the first send succeeds and the second gets the
     * already-sent answer.
     */
    @Test
    public void teachingAssessmentLinkIsSentToATeacherOnce() throws Exception {
        MainActivity main = login();
        for (String answer : new String[]{"发送成功", "已发送过，请勿重复发送"}) {
            SelectTeacherActivity teachers = openWorkItem(main, "教学考核");
            // The name field is disabled on this screen, so a teacher can only be chosen from the
            // list.
            assertFalse(teachers.findViewById(R.id.et_teacher).isEnabled());
            row(teachers.findViewById(R.id.recycler_view), 0).performClick();
            dialogTitled("确定把评价链接发送给陈静老师吗？").findViewById(R.id.bt_positive).performClick();
            waitFor(teachers::isFinishing);
            assertEquals(answer, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the write button and a log type of the dialog it opens; returns the form. */
    private <T extends Activity> T write(InternshipLogActivity log, int type) throws Exception {
        View write = log.findViewById(R.id.iv_write);
        // The dialog is built from the log types the screen loads at its start (a tap before they
        // arrive is not handled by the screen).
        Field types = InternshipLogActivity.class.getDeclaredField("typeList");
        types.setAccessible(true);
        // Both the shown button and the loaded types are awaited; the field is read by reflection
        // because it is not public.
        waitFor(() -> write.getVisibility() == View.VISIBLE && get(types, log) != null);
        click(log, R.id.iv_write);
        // The type id picks its entry in the latest dialog, and the form that entry opens is what
        // next returns.
        ShadowDialog.getLatestDialog().findViewById(type).performClick();
        return next();
    }

    /**
     * Wraps Field.get so the wait in write can call it without a checked exception; an access
     * failure fails the test.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The right button of the log screen's title bar leads to the list of all logs.
     */
    private AllInternshipLogActivity allLogs(MainActivity main) throws Exception {
        InternshipLogActivity log = openWorkItem(main, "实习日志");
        click(log, R.id.tv_title_bar_right);
        return next();
    }

    /** Chooses "other teacher" by name, its kind (a resident), staff number, phone and gender. */
    private void typeInTeacher(Activity add, String name, String phone) throws Exception {
        click(add, R.id.tv_teacher);
        SelectTeacherActivity teachers = next();
        row(teachers.findViewById(R.id.recycler_view), 0);
        type(teachers, R.id.et_teacher, name);
        // The add button takes the typed name instead of a listed teacher and finishes the list
        // screen, whose result returnTo hands back.
        click(teachers, R.id.iv_add);
        returnTo(add, teachers);
        // The extra teacher fields show only for a typed-in teacher.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_additional_info).getVisibility());
        pick(add, R.id.tv_teacher_type, 1);
        assertEquals("住院医师", text(add, R.id.tv_teacher_type));
        type(add, R.id.et_teacher_code, "H710099");
        type(add, R.id.et_teacher_phone, phone);
        choose(add, R.id.tv_teacher_gender, 1);
    }

    /** Taps a field that opens a list screen and picks its row. */
    private void pick(Activity form, int field, int position) throws Exception {
        // The list screen must finish on the row tap, which returnTo asserts before passing on the
        // result.
        click(form, field);
        Activity list = next();
        row(list.findViewById(R.id.recycler_view), position).performClick();
        returnTo(form, list);
    }

    /** Hands a finished screen's result to the one that opened it. */
    private static void returnTo(Activity opener, Activity finished) {
        assertTrue(finished.isFinishing());
        // Robolectric matches the finished screen's starting intent to the request code the opener
        // used, so this works only for a screen the opener started for a result.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps a field that opens the option wheel, turns it to a row and confirms. */
    private void choose(Activity form, int field, int position) {
        // The wheel is the latest dialog. The value is set straight on its NumberPicker, and the
        // button with the platform's OK text confirms, so that lookup follows the locale of the
        // test.
        click(form, field);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(sheet, NumberPicker.class, null).setValue(position);
        find(sheet, TextView.class, form.getString(android.R.string.ok)).performClick();
    }

    /**
     * Puts a photo on the device, taps the add tile, chooses the photo in the picker and waits until
     * it is compressed, uploaded and shown.
     */
    private void attachPhoto(Activity form) throws Exception {
        // While no photo is attached, the first tile of the photo list is the add tile.
        RecyclerView photos = form.findViewById(R.id.recycler_view);
        pickPhoto(form, row(photos, 0), "ward_round.png");
        List<String> shown = ((SubmitPhotosAdapter) photos.getAdapter()).getmList();
        // The wait ends only when the adapter's first entry is an http address.
        waitFor(() -> !shown.isEmpty() && shown.get(0).startsWith("http"));
        // The photo and the add tile.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** The showing dialog with this title. */
    private Dialog dialogTitled(String title) throws InterruptedException {
        // A dialog may still be the latest yet already dismissed, or lack the title view, so all
        // three conditions are awaited before the title is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title check tells a stale dialog that is still showing apart from the one expected.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        return dialog;
    }

    private static View popupView(int id) {
        // Only the application's latest popup is looked at, and it must still be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /** Where a day sits in the month view showing the month of `shown` (Sunday first, six weeks). */
    private static int cell(LocalDate shown, LocalDate day) {
        LocalDate first = shown.withDayOfMonth(1);
        LocalDate start = first.minusDays(first.getDayOfWeek().getValue() % 7);
        return (int) (day.toEpochDay() - start.toEpochDay());
    }

    /** Taps a day of the month view showing the month of `shown`. */
    private void tapDay(Activity screen, LocalDate shown, LocalDate day) {
        MonthView month = find(screen.findViewById(R.id.calendar_view), MonthView.class, null);
        int index = cell(shown, day);
        // The tap goes to the middle of the cell: for cell 17 on a view 1050 wide and 600 high, x
        // = 3.5 × 150 = 525 and y = 2.5 × 100 = 250.
        float x = (index % 7 + 0.5f) * month.getWidth() / 7;
        float y = (index / 7 + 0.5f) * month.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a plain tap; idling afterwards
        // lets the screen's callbacks run.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(100);
    }

    /** The colour drawn where the month view marks a day of the month shown. */
    private static int markOf(Activity screen, LocalDate day) {
        MonthView month = find(screen.findViewById(R.id.calendar_view), MonthView.class, null);
        // The view is drawn into an offscreen bitmap of its own size, so the pixel read is what it
        // draws at this moment.
        Bitmap bitmap = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(bitmap));
        // The day's cell is taken in the day's own month, so the screen must be showing that
        // month.
        int index = cell(day, day);
        int width = month.getWidth() / 7;
        int height = month.getHeight() / 6;
        // The pixel sits in the middle of the column, an eighth of a cell above the cell's bottom:
        // with cells of 150 × 100, cell 17 gives x = 3 × 150 + 75 = 525 and y = 2 × 100 + 100 − 12
        // = 288.
        return bitmap.getPixel(index % 7 * width + width / 2, index / 7 * height + height - height / 8);
    }
}
