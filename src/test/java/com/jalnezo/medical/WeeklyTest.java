/*
 * Exercises the weekly report and department summary screens, which behave alike. Each scenario is
 * written once and run for both, parametrised by a Kind holding the Work item's label and the
 * texts its form shows. Every scenario starts from openList, which logs in, opens the Work item
 * and waits for the refresh layout to settle. add goes through the form and its two pickers, and
 * open taps a row and waits for the detail's server data. Rows are read through laidOut, which
 * forces a layout so view holders exist, and picker results are handed back to the form by hand.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalnezo.medical.newwork.InternshipWeeklyActivity;
import com.jalnezo.medical.newwork.SummaryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Weekly reports (Work item 实习周记) and department summaries (Work item 出科小结): written through
 * the form, listed, opened, liked, commented on, comments deleted, deleted; the form's refusals.
 */
public class WeeklyTest extends AppTestBase {

    /** The weekly's or the summary's Work item and the texts its screens show. */
    private static final class Kind {
        /**
         * Label of the Work item that opens the list; it is also the list screen's title.
         */
        final String item;
        /**
         * Title the form shows for a new entry.
         */
        final String newTitle;
        /**
         * Toast shown when the content is blank.
         */
        final String noContent;

        Kind(String item, String newTitle, String noContent) {
            this.item = item;
            this.newTitle = newTitle;
            this.noContent = noContent;
        }
    }

    private static final Kind WEEKLY = new Kind("实习周记", "新建周记", "请输入周记内容");
    private static final Kind SUMMARY = new Kind("出科小结", "新建出科小结", "请输入小结内容");

    @Test
    public void aWeeklyAddedShowsInTheListAndItsDetail() throws Exception {
        addedShowsInTheListAndItsDetail(WEEKLY, InternshipWeeklyActivity.class);
    }

    @Test
    public void aSummaryAddedShowsInTheListAndItsDetail() throws Exception {
        addedShowsInTheListAndItsDetail(SUMMARY, SummaryActivity.class);
    }

    @Test
    public void aWeeklyIsLikedCommentedAndTheCommentDeleted() throws Exception {
        likeCommentAndDeleteComment(WEEKLY);
    }

    @Test
    public void aSummaryIsLikedCommentedAndTheCommentDeleted() throws Exception {
        likeCommentAndDeleteComment(SUMMARY);
    }

    @Test
    public void aDeletedWeeklyLeavesTheList() throws Exception {
        deletedLeavesTheList(WEEKLY);
    }

    @Test
    public void aDeletedSummaryLeavesTheList() throws Exception {
        deletedLeavesTheList(SUMMARY);
    }

    @Test
    public void theWeeklyFormRefusesAnEmptyContent() throws Exception {
        formRefusesEmptyContent(WEEKLY);
    }

    @Test
    public void theSummaryFormRefusesAnEmptyContent() throws Exception {
        formRefusesEmptyContent(SUMMARY);
    }

    private void addedShowsInTheListAndItsDetail(Kind kind, Class<? extends Activity> listClass) throws Exception {
        Activity list = openList(kind);
        assertTrue(listClass.isInstance(list));
        assertEquals(kind.item, text(list.getWindow().getDecorView(), R.id.tv_title_bar_title));
        // Written as private, so both the row and the detail must show the private label.
        add(list, kind, "本周在心内科学习心电图判读", false);

        View row = row(list, 0);
        assertEquals("本周在心内科学习心电图判读", text(row, R.id.tv_content));
        assertEquals("北京协和医院 【心内科】", text(row, R.id.tv_department));
        assertEquals("私密", text(row, R.id.tv_visible));
        assertEquals("张晓明", text(row, R.id.tv_user_name));

        Activity detail = open(list, 0);
        View d = detail.getWindow().getDecorView();
        assertEquals("本周在心内科学习心电图判读", text(d, R.id.tv_content));
        assertEquals("北京协和医院 【心内科】", text(d, R.id.tv_department));
        assertEquals("私密", text(d, R.id.tv_visible));
        // The author sees the delete action on their own entry. With no likes or comments yet, the
        // operate section stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
    }

    private void likeCommentAndDeleteComment(Kind kind) throws Exception {
        Activity list = openList(kind);
        add(list, kind, "在急诊科轮转", true);
        Activity detail = open(list, 0);
        // Liking changes the label at once, before any reload.
        click(detail, R.id.rl_like);
        assertEquals("已赞", text(detail.getWindow().getDecorView(), R.id.tv_like));

        ((EditText) detail.findViewById(R.id.et_review)).setText("写得很好");
        click(detail, R.id.rl_review);
        RecyclerView reviews = detail.findViewById(R.id.rv_reviews);
        // The comment list grows to one after the server replies, and the success toast is read
        // after that.
        waitFor(() -> reviews.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the detail shows what the server kept: the like and the comment.
        detail.finish();
        // Idling lets the finished detail go away, so the row tap below opens a new detail that
        // loads from the server.
        shadowOf(Looper.getMainLooper()).idle();
        detail = open(list, 0);
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_like)).isChecked());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_like)).getAdapter().getItemCount());
        RecyclerView kept = detail.findViewById(R.id.rv_reviews);
        assertEquals(1, kept.getAdapter().getItemCount());
        View comment = laidOut(kept, 0);
        assertEquals("写得很好", text(comment, R.id.tv_content));
        assertEquals("张晓明", text(comment, R.id.tv_name));

        // One's own comment: a long press offers its deletion.
        comment.performLongClick();
        // The delete option sits in a popup window, reached through the application's most recent
        // popup.
        View delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(() -> kept.getAdapter().getItemCount() == 0);
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        // With no comments left, the reviews section is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_reviews).getVisibility());

        // Taking the like back leaves neither like nor comment on the server.
        click(detail, R.id.rl_like);
        assertEquals("点赞", text(detail.getWindow().getDecorView(), R.id.tv_like));
        detail.finish();
        shadowOf(Looper.getMainLooper()).idle();
        detail = open(list, 0);
        // After reopening, the like box is clear and the operate section is hidden, as for an
        // entry nobody has touched.
        assertFalse(((CheckBox) detail.findViewById(R.id.cb_like)).isChecked());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_operate).getVisibility());
    }

    private void deletedLeavesTheList(Kind kind) throws Exception {
        Activity list = openList(kind);
        // Both entries are public. The list puts the newest first, so the second one ends up as
        // row 0.
        add(list, kind, "第一篇", true);
        add(list, kind, "第二篇", true);
        waitFor(() -> rows(list) == 2);
        assertEquals("第二篇", text(row(list, 0), R.id.tv_content));

        Activity detail = open(list, 0);
        click(detail, R.id.tv_delete);
        // Deleting asks for confirmation, and the dialog's positive button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list drops the deleted row without a manual refresh.
        waitFor(() -> rows(list) == 1);
        assertEquals("第一篇", text(row(list, 0), R.id.tv_content));

        // The server keeps only the other one.
        click(list, R.id.load_data_layout);
        idleFor(500);
        waitFor(() -> rows(list) == 1);
        assertEquals("第一篇", text(row(list, 0), R.id.tv_content));
    }

    private void formRefusesEmptyContent(Kind kind) throws Exception {
        Activity list = openList(kind);
        // The title bar's right action opens the new-entry form.
        click(list, R.id.tv_title_bar_right);
        Activity form = next();
        assertEquals(kind.newTitle, text(form.getWindow().getDecorView(), R.id.tv_title_bar_title));
        // The checks come in a fixed order: the department picker refuses to open until a unit is
        // chosen, submit without a department is refused, and content of only spaces counts as
        // empty.
        click(form, R.id.ll_department);
        assertEquals("departments need a unit first", "请选择实习单位", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.ll_employer, "北京协和医院");
        click(form, R.id.bt_submit);
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.ll_department, "心内科");
        ((EditText) form.findViewById(R.id.et_content)).setText("   ");
        click(form, R.id.bt_submit);
        assertEquals(kind.noContent, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Nothing was submitted, so the list still has no rows.
        assertEquals(0, rows(list));
    }

    private Activity openList(Kind kind) throws Exception {
        Activity list = openWorkItem(login(), kind.item);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // 500 ms lets the first load start. Waiting for the None state then means it has finished,
        // so rows() reflects the server.
        idleFor(500);
        waitFor(() -> refresh.getState() == RefreshState.None);
        return list;
    }

    /** Writes one through the list's form at 北京协和医院, 心内科, and waits for the list to reload. */
    private void add(Activity list, Kind kind, String content, boolean isPublic) throws Exception {
        // Row count before adding, so the wait at the end can tell when the reloaded list holds
        // the new entry.
        int before = rows(list);
        click(list, R.id.tv_title_bar_right);
        Activity form = next();
        choose(form, R.id.ll_employer, "北京协和医院");
        choose(form, R.id.ll_department, "心内科");
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        // The form starts public; one tap on the switch makes it private.
        if (!isPublic) {
            click(form, R.id.switch_view);
            assertEquals("私密", text(form.getWindow().getDecorView(), R.id.tv_whether_open));
        }
        click(form, R.id.bt_submit);
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        idleFor(500);
        waitFor(() -> rows(list) == before + 1);
    }

    /** Taps the list's row and opens its detail once the server's answer is shown. */
    private Activity open(Activity list, int position) throws Exception {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity detail = next();
        // The content area turns visible and the content text is filled only once the detail's
        // data has arrived.
        waitFor(() -> detail.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE
                && !text(detail.getWindow().getDecorView(), R.id.tv_content).isEmpty());
        return detail;
    }

    /** Opens a picker from the form by its row, taps the row with the text and hands the result back. */
    private void choose(Activity form, int row, String name) throws Exception {
        click(form, row);
        Activity picker = next();
        // The picker's list loads asynchronously, so it is awaited before scanning for the name.
        waitFor(() -> rows(picker) > 0);
        for (int i = 0; i < rows(picker); i++) {
            if (name.equals(text(row(picker, i), R.id.tv_name))) {
                row(picker, i).performClick();
                break;
            }
        }
        // Only a tapped row finishes the picker, so this fails with the sought name as its message
        // when no row matched.
        assertTrue(name, picker.isFinishing());
        // Robolectric does not route a finished activity's result back by itself. The picker's
        // result code and intent are delivered to the form here, then the looper runs the form's
        // handling of them.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.recycler_view);
        // Zero while the adapter is unset, so a list that has not loaded yet reads as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity activity, int i) {
        return laidOut(activity.findViewById(R.id.recycler_view), i);
    }

    /** The view of row i, laid out as on a screen. */
    private static View laidOut(RecyclerView rv, int i) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind holders for
        // the rows that fit. A row beyond that area has no holder, and the lookup below then
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
