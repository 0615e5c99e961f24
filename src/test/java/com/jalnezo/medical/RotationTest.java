/*
 * Checks the rotation list, its detail, the add and edit form, and the pickers the form uses, all
 * against the server's data. Screens are reached in three ways: from the Work tab by item or by
 * the current-rotation card, by routing a picker with a bundle as the form does, or by tapping the
 * form's own buttons. The form's pickers are driven here, so choose takes each picker's finishing
 * result and feeds it to the form through receiveResult. main is set by whichever opener ran, and
 * a later step that routes from main depends on that order.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.common.SelectUnitActivity;
import com.jalnezo.medical.newwork.InternshipRotationActivity;
import com.jalnezo.medical.newwork.InternshipRotationDetailActivity;
import com.jalnezo.medical.newwork.SelectListActivity;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.utils.RequestCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RotationTest extends AppTestBase {

    private static final String ROTATIONS = "/app/work/internship_rotation";
    private static final String FORM = "/app/work/edit_internship_rotation";

    /**
     * This field is assigned by openFromWork and openFromForm, so a test that navigates from main
     * must first call one of them.
     */
    private MainActivity main;

    /**
     * Opens the rotation list as the Work tab does: item 100034 with its name as title, or (request
     * code 109) the current-rotation chooser.
     */
    private InternshipRotationActivity openFromWork(String title, int requestCode) throws Exception {
        // A request code of 0 means open by Work item. Any other value takes the card path and is
        // not used further.
        main = login();
        InternshipRotationActivity list;
        if (requestCode == 0) {
            list = openWorkItem(main, title);
        } else {
            // The current rotation on the Work tab's card opens the list to choose another.
            waitFor(() -> main.findViewById(R.id.rl_department) != null);
            main.findViewById(R.id.rl_department).performClick();
            list = next();
        }
        // Rows arrive after the list opens, and returning earlier would hand tests an empty list.
        waitFor(() -> rows(list) > 0);
        return list;
    }

    /**
     * Opens a picker as the rotation form does (pushActivity(route, bundle, 106)).
     */
    private <T extends Activity> T openFromForm(String route, Bundle bundle) throws Exception {
        main = login();
        // The bundle goes under the key bundle. Navigating from main with REQUEST_CODE_SELECT_LIST
        // makes the picker report its result to main.
        Postcard postcard = ARouter.getInstance().build(route).withBundle("bundle", bundle);
        postcard.navigation(main, RequestCode.REQUEST_CODE_SELECT_LIST);
        T picker = next();
        waitFor(() -> rows(picker) > 0);
        return picker;
    }

    /** The rotation form, opened from the list's "new" button or the detail's "edit" button. */
    private <T extends Activity> T openForm(Activity from, int button) throws Exception {
        tap(from.findViewById(button));
        return next();
    }

    /** Taps a view; the next tap is taken only after the main thread has run (ButterKnife's debounce). */
    private static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted, and that includes re-enabling clicks. Without it,
        // a quick second tap is dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a day in the date picker the form shows, and confirms it. */
    private static void pickDay(int year, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // DatePicker months are zero-based, so March, given as 3, is passed as 2.
        find(root, DatePicker.class, null).updateDate(year, month - 1, day);
        // The confirm button is found by the platform's own OK string, so this does not depend on
        // the app's texts.
        tap(find(root, TextView.class, root.getContext().getString(android.R.string.ok)));
    }

    /** Opens a picker from the form by its row, taps the row with the text and hands the result back. */
    private void choose(Activity form, int row, String text) throws Exception {
        tap(form.findViewById(row));
        Activity picker = next();
        waitFor(() -> rows(picker) > 0);
        // Every row is checked, and any row whose tv_name equals text is clicked. If none matches,
        // the picker stays open and the assert below fails with the missing text as its message.
        for (int i = 0; i < rows(picker); i++) {
            if (text.equals(text(row(picker, i), R.id.tv_name))) {
                row(picker, i).performClick();
            }
        }
        assertTrue(text, picker.isFinishing());
        // The picker's own intent serves as the request, and its result code and intent are handed
        // to the form's result handler.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static int rows(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    /** The view of row i, laid out as on a screen. */
    private static View row(Activity activity, int i) {
        RecyclerView rv = list(activity);
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind holders for the rows
        // that fit. A position outside that area has no holder, so the next line would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listFromWorkShowsOnlyTheStudentsRotationsWithTheCurrentOneMarked() throws Exception {
        InternshipRotationActivity list = openFromWork("实习轮转", 0);
        assertEquals("实习轮转", text(list.getWindow().getDecorView(), R.id.tv_title_bar_title));
        assertEquals(2, rows(list));
        assertEquals("北京协和医院——心内科", text(row(list, 0), R.id.tv_name));
        // Only the current rotation shows the marker, and the other row's marker is GONE rather
        // than INVISIBLE.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_current).getVisibility());
        assertEquals("北京协和医院——普通外科", text(row(list, 1), R.id.tv_name));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_current).getVisibility());
        // Only the shape of the date range is checked, for example 2026-09-01 至 2026-12-31.
        assertTrue(text(row(list, 1), R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void chooserReturnsTheTappedRotationWithResult109() throws Exception {
        // Passing 109 sends openFromWork down the card path.
        InternshipRotationActivity list = openFromWork("实习轮转", RequestCode.REQUEST_CODE_SELECT_ROTATION);
        row(list, 1).performClick();
        // In chooser mode a tap finishes the list instead of opening a detail, and it returns the
        // request code as the result code.
        assertTrue(list.isFinishing());
        assertEquals(RequestCode.REQUEST_CODE_SELECT_ROTATION, shadowOf(list).getResultCode());
        RotationModelItem chosen = (RotationModelItem) shadowOf(list).getResultIntent().getSerializableExtra("rotation_model");
        assertEquals(802, chosen.getRotary_id());
        assertEquals("普通外科", chosen.getDepartment_name());
    }

    @Test
    public void detailShowsTheRotationAndDeleteRemovesItFromTheList() throws Exception {
        InternshipRotationActivity list = openFromWork("实习轮转", 0);
        row(list, 0).findViewById(R.id.bt_detail).performClick();
        InternshipRotationDetailActivity detail = next();
        View page = detail.getWindow().getDecorView();
        // The title is built from the rotation's round, so the first one reads 第1轮转.
        assertEquals("第1轮转", text(page, R.id.tv_title_bar_title));
        assertEquals("内科系统", text(page, R.id.tv_system));
        assertEquals("北京协和医院", text(page, R.id.tv_employer));
        assertEquals("心内科", text(page, R.id.tv_department));

        page.findViewById(R.id.bt_delete).performClick();
        // The detail finishes only after the server answers. The list then reloads and goes from 2
        // rows to 1.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        waitFor(() -> rows(list) == 1);
        assertEquals(1, rows(list));
        assertEquals("北京协和医院——普通外科", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void aRefusedDeleteKeepsTheDetailOpenWithTheServersMessage() throws Exception {
        InternshipRotationActivity list = openFromWork("实习轮转", 0);
        row(list, 0).findViewById(R.id.bt_detail).performClick();
        InternshipRotationDetailActivity first = next();
        first.findViewById(R.id.bt_delete).performClick();
        waitFor(first::isFinishing);
        // A second detail of the rotation just deleted, as the list showed it before it reloaded.
        ARouter.getInstance().build("/app/work/internship_rotation_detail")
                .withBundle("bundle", first.getIntent().getBundleExtra("bundle")).navigation(list);
        InternshipRotationDetailActivity stale = next();
        // Deleting the same rotation a second time is refused. The server's message appears as a
        // toast and the detail stays open, unlike after a successful delete.
        stale.findViewById(R.id.bt_delete).performClick();
        waitFor(() -> "没有记录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
        assertFalse(stale.isFinishing());
    }

    @Test
    public void systemPickerReturnsTheChosenSystem() throws Exception {
        Bundle bundle = new Bundle();
        // Type 1 asks the shared list picker for systems; types 2 and 3, used below, ask for
        // hospitals and departments.
        bundle.putInt("type", 1);
        SelectListActivity picker = openFromForm("/app/work/select_list", bundle);
        assertEquals("选择系统", text(picker.getWindow().getDecorView(), R.id.tv_title_bar_title));
        assertEquals(3, rows(picker));
        row(picker, 1).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(RequestCode.REQUEST_CODE_SELECT_LIST, shadowOf(picker).getResultCode());
        // The result carries type, id and name, and type echoes the 1 that was sent.
        assertEquals(1, result.getIntExtra("type", 0));
        assertEquals(92, result.getIntExtra("id", 0));
        assertEquals("外科系统", result.getStringExtra("name"));
    }

    @Test
    public void unitPickerSearchesTheHospitalsAndReturnsTheChosenOne() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        SelectUnitActivity picker = openFromForm("/app/select_unit", bundle);
        assertEquals(3, rows(picker));
        ((EditText) picker.findViewById(R.id.et_search)).setText("Friendship");
        assertEquals(1, rows(picker));
        row(picker, 0).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(RequestCode.REQUEST_CODE_SELECT_LIST, shadowOf(picker).getResultCode());
        assertEquals(2, result.getIntExtra("type", 0));
        // The unit picker returns unit_id and unit_name, while the list picker returns id and
        // name.
        assertEquals(73, result.getIntExtra("unit_id", 0));
        assertEquals("中日友好医院", result.getStringExtra("unit_name"));
    }

    @Test
    public void departmentPickerListsTheChosenHospitalsDepartments() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        // hospital_id 72 limits the list to that hospital's two departments.
        bundle.putInt("hospital_id", 72);
        SelectListActivity picker = openFromForm("/app/work/select_list", bundle);
        assertEquals(2, rows(picker));
        row(picker, 1).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(3, result.getIntExtra("type", 0));
        assertEquals(722, result.getIntExtra("id", 0));
        assertEquals("妇产科", result.getStringExtra("name"));
    }

    @Test
    public void rotationPickersListOnlyWhereTheStudentRotates() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        // With isRotation set, only hospitals where the student rotates are listed, and here that
        // is one.
        bundle.putBoolean("isRotation", true);
        SelectListActivity hospitals = openFromForm("/app/work/select_list", bundle);
        assertEquals(1, rows(hospitals));
        assertEquals("北京协和医院", text(row(hospitals, 0), R.id.tv_name));

        // The same bundle is reused with type 3 and hospital 71. isRotation is still true, so only
        // the student's two departments there are listed.
        bundle.putInt("type", 3);
        bundle.putInt("hospital_id", 71);
        // This routes from main, which the openFromForm call above set.
        ARouter.getInstance().build("/app/work/select_list").withBundle("bundle", bundle).navigation(main, RequestCode.REQUEST_CODE_SELECT_LIST);
        SelectListActivity departments = next();
        waitFor(() -> rows(departments) > 0);
        assertEquals(2, rows(departments));
        assertEquals("心内科", text(row(departments, 0), R.id.tv_name));
        assertEquals("普通外科", text(row(departments, 1), R.id.tv_name));
    }

    @Test
    public void aRotationAddedThroughTheFormShowsInTheList() throws Exception {
        InternshipRotationActivity list = openFromWork("实习轮转", 0);
        Activity form = openForm(list, R.id.tv_title_bar_right);
        assertEquals("新增实习轮转", text(form.getWindow().getDecorView(), R.id.tv_title_bar_title));
        tap(form.findViewById(R.id.ll_start_date));
        // Start and end span March 2026, which gives the new row's 2026-03-01 至 2026-03-31.
        pickDay(2026, 3, 1);
        tap(form.findViewById(R.id.ll_end_date));
        pickDay(2026, 3, 31);
        assertEquals("2026-03-31", text(form.getWindow().getDecorView(), R.id.tv_end_date));
        // Fields are chosen as system, then hospital, then department, because the department
        // picker needs a hospital first, as the next test shows.
        choose(form, R.id.ll_system, "妇儿系统");
        choose(form, R.id.ll_employer, "北京医院");
        choose(form, R.id.ll_department, "妇产科");
        tap(form.findViewById(R.id.bt_submit));
        waitFor(form::isFinishing);

        // Once the list reloads, the new rotation is added as the third row.
        waitFor(() -> rows(list) == 3);
        assertEquals("北京医院——妇产科", text(row(list, 2), R.id.tv_name));
        assertEquals("2026-03-01 至 2026-03-31", text(row(list, 2), R.id.tv_date));
        row(list, 2).findViewById(R.id.bt_detail).performClick();
        InternshipRotationDetailActivity detail = next();
        assertEquals("妇儿系统", text(detail.getWindow().getDecorView(), R.id.tv_system));
    }

    @Test
    public void theFormRefusesMissingOrMisorderedFields() throws Exception {
        Activity form = openForm(openFromWork("实习轮转", 0), R.id.tv_title_bar_right);
        // The checks run in field order, so with everything empty the missing start date is
        // reported first.
        tap(form.findViewById(R.id.bt_submit));
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_start_date));
        pickDay(2026, 3, 31);
        tap(form.findViewById(R.id.ll_end_date));
        // Both pickers accept an end date before the start date; only submit refuses it.
        pickDay(2026, 3, 1);
        tap(form.findViewById(R.id.bt_submit));
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.ll_start_date));
        pickDay(2026, 3, 1);
        // Tapping the department before any hospital is chosen gives the hospital prompt.
        tap(form.findViewById(R.id.ll_department));
        assertEquals("departments need a hospital first", "请选择实习单位", ShadowToast.getTextOfLatestToast());

        choose(form, R.id.ll_system, "内科系统");
        choose(form, R.id.ll_employer, "北京协和医院");
        choose(form, R.id.ll_department, "儿科");
        // Changing the hospital after a department has been chosen empties tv_department, so
        // submit then reports the missing department.
        choose(form, R.id.ll_employer, "中日友好医院");
        assertEquals("another hospital clears the department", "", text(form.getWindow().getDecorView(), R.id.tv_department));
        tap(form.findViewById(R.id.bt_submit));
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the form open with the chosen values.
        assertFalse(form.isFinishing());
    }

    @Test
    public void editFromTheDetailUpdatesTheRotation() throws Exception {
        InternshipRotationActivity list = openFromWork("实习轮转", 0);
        // Row 1 is the general surgery rotation, and its detail is opened for editing.
        row(list, 1).findViewById(R.id.bt_detail).performClick();
        InternshipRotationDetailActivity detail = next();
        Activity form = openForm(detail, R.id.tv_title_bar_right);
        View page = form.getWindow().getDecorView();
        assertEquals("编辑实习轮转", text(page, R.id.tv_title_bar_title));
        // The edit form opens filled from the rotation, with its current department shown.
        assertEquals("普通外科", text(page, R.id.tv_department));
        choose(form, R.id.ll_department, "儿科");
        tap(form.findViewById(R.id.bt_submit));
        waitFor(form::isFinishing);

        // The detail hands over to a fresh list of the rotations.
        waitFor(detail::isFinishing);
        // Rows are read from the newly started list, not from list.
        InternshipRotationActivity fresh = next();
        waitFor(() -> rows(fresh) == 2);
        // Row 1 keeps its position and only its department changes, from 普通外科 to 儿科.
        assertEquals("北京协和医院——儿科", text(row(fresh, 1), R.id.tv_name));
    }
}
