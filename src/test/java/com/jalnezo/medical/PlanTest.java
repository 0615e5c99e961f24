/*
 * Runs the plan screens as a logged-in student and checks what they render against the server's
 * data. Each test opens a screen from the Work tab or by route, waits for data that loads after
 * the screen opens, and then asserts on rows, pages or text fields. The outline test adds logs on
 * the server between two openings of the screen, so it must leave and reopen the outline to see
 * the new counts. The detail tests follow a row click into the activity it starts, and the picker
 * test reads the result the picker set as it finished.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.newwork.InternshipOutlineActivity;
import com.jalnezo.medical.newwork.InternshipProcessDetailActivity;
import com.jalnezo.medical.newwork.InternshipProgramDetailActivity;
import com.jalnezo.medical.newwork.SelectInternshipProgramActivity;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.jalnezo.medical.utils.RequestCode;

import org.junit.Test;

/**
 * Plan information: the outline with each requirement's progress, the programmes, the process and
 * the programme picker.
 */
public class PlanTest extends AppTestBase {

    @Test
    public void outlineShowsEachTypesRequirementsWithProgressFollowingLogs() throws Exception {
        MainActivity main = login();
        InternshipOutlineActivity outline = openWorkItem(main, "实习大纲");
        assertEquals("实习大纲", text(outline.getWindow().getDecorView(), R.id.tv_title_bar_title));
        ViewPager pager = outline.findViewById(R.id.view_pager);
        // The pager's adapter is still null until the outline has loaded, and getCount below would
        // fail without this wait.
        waitFor(() -> pager.getAdapter() != null);
        // There are four type pages, and page 1 is the skills page that the skill check below
        // reads.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("技能", pager.getAdapter().getPageTitle(1));

        // Diseases: Internal Medicine's hypertension, logged twice out of five.
        View medicine = row(page(pager, 0), 0);
        // The outer row joins the department name with its length in weeks.
        assertEquals("内科 8周", text(medicine, R.id.tv_name));
        // The rows are nested: each outer row holds its own RecyclerView of requirements, and row
        // 0 of that inner list is hypertension.
        View hypertension = row(medicine.findViewById(R.id.recycler_view), 0);
        assertEquals("高血压", text(hypertension, R.id.tv_name));
        // Progress reads as logged/required, so two hypertension logs against five required show
        // as 2/5.
        assertEquals("2/5", text(hypertension, R.id.tv_progress));
        // Skills: only the skills of each task.
        pager.setCurrentItem(1);
        // The same nested layout is used on the skills page: first task, then its first skill,
        // which has 1 of 10 logged.
        View ecg = row(row(page(pager, 1), 0).findViewById(R.id.recycler_view), 0);
        assertEquals("心电图操作", text(ecg, R.id.tv_name));
        assertEquals("1/10", text(ecg, R.id.tv_progress));

        // A log of this student counts; one of a classmate does not.
        server.addDiaryLog("1001", "1", 5011);
        server.addDiaryLog("1002", "1", 5011);
        // The outline goes back through the title bar and is opened again, so its data is loaded
        // after the new logs exist.
        outline.findViewById(R.id.iv_title_bar_left).performClick();
        outline = openWorkItem(main, "实习大纲");
        // outline was reassigned and so cannot be captured by a lambda; this new local holds the
        // pager for the wait.
        ViewPager again = outline.findViewById(R.id.view_pager);
        waitFor(() -> again.getAdapter() != null);
        View row = row(row(page(again, 0), 0).findViewById(R.id.recycler_view), 0);
        // The two earlier logs plus the one counted log give 3 of the 5 required.
        assertEquals("3/5", text(row, R.id.tv_progress));
    }

    @Test
    public void programmeListShowsOwnPlacementsWithRankThenDetail() throws Exception {
        MainActivity main = login();
        Activity list = openWorkItem(main, "实习安排");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View first = row(rows, 0);
        // Only the student's two programmes; ranked second of two by score in the first.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("北京协和医院", text(first, R.id.tv_name));
        assertEquals("2026-07-01 至 2027-04-30", text(first, R.id.tv_date));
        // In this first programme the student ranks 2 of 2 by score.
        assertEquals("2", text(first, R.id.tv_rank));

        first.performClick();
        InternshipProgramDetailActivity detail = next();
        // The detail fills its fields after it opens. A non-empty employer score marks that the
        // load is done, so every read below comes after this wait.
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_employer_score).isEmpty());
        View page = detail.getWindow().getDecorView();
        assertEquals("1", text(page, R.id.tv_top_title));
        assertEquals("88.5", text(page, R.id.tv_employer_score));
        assertEquals("2", text(page, R.id.tv_employer_rank));
        assertEquals("北京市东城区帅府园1号", text(page, R.id.tv_long));
        // The detail shows only the end date, and it matches the end of the range shown in the
        // list row.
        assertEquals("2027-04-30", text(page, R.id.tv_end_date));
    }

    @Test
    public void processListThenDetailCountsLogsOfTheStep() throws Exception {
        MainActivity main = login();
        Activity list = openWorkItem(main, "实习经历");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        View first = row(rows, 0);
        // The student has three rounds, and the first row names round one with its hospital and
        // department.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("第一轮", text(first, R.id.tv_number));
        assertEquals("北京协和医院 心内科", text(first, R.id.tv_name));

        first.performClick();
        InternshipProcessDetailActivity detail = next();
        // The fields load after the detail opens, and the teacher's name is used as the sign that
        // loading has finished.
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_teacher).isEmpty());
        View page = detail.getWindow().getDecorView();
        assertEquals("第一轮", text(page, R.id.tv_top_title));
        assertEquals("陈静", text(page, R.id.tv_teacher));
        assertEquals("优秀", text(page, R.id.tv_score));
        // Logs written from 07-06 to 08-30: two diseases, one skill, no training, one record.
        assertEquals("疾病（个）", text(page, R.id.tv_diseases_title));
        // Counts carry the 个 suffix. An empty category shows as 0个 and is not left blank.
        assertEquals("2个", text(page, R.id.tv_diseases));
        assertEquals("1个", text(page, R.id.tv_skill));
        assertEquals("0个", text(page, R.id.tv_training));
        assertEquals("1个", text(page, R.id.tv_medical_records));
    }

    @Test
    public void programmePickerReturnsTheChosenProgramme() throws Exception {
        MainActivity main = login();
        // The picker is pushed from main with its own request code, as a screen that expects a
        // result would push it.
        main.pushActivity("/app/work/select_internship_program", RequestCode.REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM);
        SelectInternshipProgramActivity picker = next();
        // A tap on a row finishes the picker at once, with no confirm step.
        row(picker.findViewById(R.id.recycler_view), 1).performClick();

        assertTrue(picker.isFinishing());
        // The result code is the request code itself and not RESULT_OK, so the check compares
        // against the same constant.
        assertEquals(RequestCode.REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM, shadowOf(picker).getResultCode());
        // The chosen item comes back as a Serializable extra under the key
        // internship_program_model, and its apdm and hospital id identify the second row.
        InternshipProgramModel.InternshipProgramModelItem chosen = (InternshipProgramModel.InternshipProgramModelItem)
                shadowOf(picker).getResultIntent().getSerializableExtra("internship_program_model");
        assertEquals(902, chosen.getApdm());
        assertEquals(72, chosen.getHospital_id());
    }
}
