/*
 * Drives the Circle tab of a logged-in main screen under Robolectric and checks each page's rows
 * by their content text. The three page tests share one routine that runs in a fixed order:
 * listing, like, reload, unlike, reload, tap. Each like count is therefore checked again after a
 * pull-to-refresh has replaced the list with the server's. The main looper is idled after each
 * click so that posted work runs before the assertions. The button test waits for the current
 * rotation to be saved before it opens the log screen.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.circle.CircleFragment;
import com.jalnezo.medical.circle.CircleLogFragment;
import com.jalnezo.medical.circle.CircleSummaryFragment;
import com.jalnezo.medical.circle.CircleWeeklyFragment;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.newwork.InternshipLogActivity;
import com.jalnezo.medical.newwork.InternshipLogDetailActivity;
import com.jalnezo.medical.newwork.InternshipWeeklyDetailActivity;
import com.jalnezo.medical.newwork.LeaveActivity;
import com.jalnezo.medical.newwork.SummaryDetailActivity;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

/**
 * The Circle tab: its three pages list the public logs, weekly reports and summaries of the
 * student's university (a classmate's public one shows, a private one does not), likes and unlikes
 * kept by the server, a tap opening the detail; its buttons to the log and leave screens.
 */
public class CircleTest extends AppTestBase {

    /**
     * The classmate's public log starts with no likes, and its detail should receive id 6 under
     * the key log_id.
     */
    @Test
    public void theLogPageListsPublicLogsKeepsLikesAndOpensTheDetail() throws Exception {
        page(CircleLogFragment.class, "学习了高血压患者的问诊要点。", "李雪的私密日志。", 0, "log_id", 6,
                InternshipLogDetailActivity.class);
    }

    /**
     * The weekly entry starts from one like, so the like makes it 2 and the unlike brings it back
     * to 1.
     */
    @Test
    public void theWeeklyPageListsPublicWeekliesKeepsLikesAndOpensTheDetail() throws Exception {
        page(CircleWeeklyFragment.class, "第一周：熟悉病房流程，跟随老师查房。", "李雪的私密周记。", 1, "weekly_id", 1,
                InternshipWeeklyDetailActivity.class);
    }

    /**
     * As with the log page, the summary starts at zero likes and opens with its id under
     * summary_id.
     */
    @Test
    public void theSummaryPageListsPublicSummariesKeepsLikesAndOpensTheDetail() throws Exception {
        page(CircleSummaryFragment.class, "出科小结：掌握了常见病的诊疗。", "李雪的私密出科小结。", 0, "summary_id", 1,
                SummaryDetailActivity.class);
    }

    @Test
    public void theButtonsOpenTheLogAndLeaveScreens() throws Exception {
        MainActivity main = login();
        // The Work tab, shown first, saves the current rotation that the log screen lists by.
        waitFor(() -> AppSharedPreferencesUtils.getInstance().getCurrentRotation() != null);
        // The Circle tab must be shown before its buttons exist to click; openCircle also idles
        // the looper so the tab's view is attached.
        openCircle(main);
        click(main, R.id.tv_circle);
        InternshipLogActivity log = next();
        // The log screen's title sits in the window's decor view, so it is looked up there rather
        // than through findViewById on the activity.
        assertEquals("日志", text(log.getWindow().getDecorView(), R.id.tv_title_bar_title));
        SmartRefreshLayout refresh = log.findViewById(R.id.refresh_layout);
        // The log list has loaded once its refresh layout is back to None; only then is the screen
        // finished.
        waitFor(() -> refresh.getState() == RefreshState.None);
        log.finish();
        // The Circle tab is still shown under the finished log screen, so its leave button can be
        // clicked directly.
        click(main, R.id.tv_ask_for_leave);
        Activity leave = next();
        assertTrue(leave instanceof LeaveActivity);
        assertEquals("请假", ((TextView) leave.findViewById(R.id.tv_title_bar_title)).getText().toString());
    }

    /**
     * On the page of this kind: the classmate's public entry shows with its likes, the private one
     * does not; a like and an unlike change the count and outlast a reload; a tap opens the detail.
     */
    private void page(Class<? extends Fragment> kind, String shown, String hidden, int likes, String idKey, int id,
                      Class<? extends Activity> detail) throws Exception {
        // Each page test logs in afresh, so likes start from the counts passed in.
        MainActivity main = login();
        Fragment page = pageOf(openCircle(main), kind);
        RecyclerView rows = page.getView().findViewById(R.id.recycler_view);
        // rowWith visits every adapter position, so an entry below the first screen is still
        // found.
        View row = rowWith(rows, shown);
        assertNotNull(shown + " not listed", row);
        // The private entry must be absent from every row, not just off screen.
        assertEquals(null, rowWith(rows, hidden));
        // The like count is plain number text, for example 0 on the log page.
        assertEquals(String.valueOf(likes), text(row, R.id.tv_like));

        // Idling the main looper after the click lets the like's posted work update the row before
        // the count is read.
        row.findViewById(R.id.ll_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again because the adapter may have rebound the old view.
        assertEquals(String.valueOf(likes + 1), text(rowWith(rows, shown), R.id.tv_like));
        // Reloading replaces the list with the server's, so an unchanged count shows the like was
        // kept and not only drawn.
        reload(page);
        assertEquals(String.valueOf(likes + 1), text(rowWith(rows, shown), R.id.tv_like));
        // A second click on the same entry unlikes it, taking the count back to the starting
        // value.
        rowWith(rows, shown).findViewById(R.id.ll_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(likes), text(rowWith(rows, shown), R.id.tv_like));
        reload(page);
        assertEquals(String.valueOf(likes), text(rowWith(rows, shown), R.id.tv_like));

        // A tap on the row itself, outside the like area, opens the detail.
        rowWith(rows, shown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity opened = next();
        assertTrue(detail.isInstance(opened));
        // The detail receives its id in a Bundle extra named bundle, under the key given for this
        // kind.
        assertEquals(id, opened.getIntent().getBundleExtra("bundle").getInt(idKey));
    }

    /** Selects the Circle tab (index 1) and returns its fragment. */
    private CircleFragment openCircle(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        // Without idling, the tab switch may not yet have given the fragment a view.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments without a view are passed over, because only the shown Circle fragment is
        // wanted.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment && f.getView() != null) {
                return (CircleFragment) f;
            }
        }
        throw new AssertionError("no Circle tab");
    }

    /**
     * Returns the child page of the given kind once it is ready, so callers can read its rows at
     * once.
     */
    private Fragment pageOf(CircleFragment circle, Class<? extends Fragment> kind) throws Exception {
        for (Fragment f : circle.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                // Both conditions are needed: an adapter with items could still be mid-refresh.
                waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                        && refresh.getState() == RefreshState.None);
                return f;
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /** Pulls the page to refresh and waits for the server's list. */
    private void reload(Fragment page) throws Exception {
        SmartRefreshLayout refresh = page.getView().findViewById(R.id.refresh_layout);
        // autoRefresh animates into the refreshing state, and the one-second idle lets it leave
        // None first. Without that pause the wait below could return at once.
        refresh.autoRefresh();
        idleFor(1000);
        waitFor(() -> refresh.getState() == RefreshState.None);
        // The extra half second lets the new list bind to rows before they are read.
        idleFor(500);
    }

    /** The shown row whose content is this text, or null. */
    private View rowWith(RecyclerView rows, String content) {
        // Each position is scrolled to and laid out before its holder is asked for, because only
        // bound rows have holders.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Unbound positions give a null holder and are skipped; rows are matched on the
            // content text alone.
            if (holder != null && content.equals(text(holder.itemView, R.id.tv_content))) {
                return holder.itemView;
            }
        }
        // Null here is how the page routine shows that a private entry is absent.
        return null;
    }
}
