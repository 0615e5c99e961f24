/*
 * Covers the Work tab and what it opens: the item groups, the notices and the rolling notice, and
 * video courses with their department filter, playback, likes and comments. One test also checks
 * the main screen's fragments after recreation. Every interaction goes through helpers that idle
 * the main looper after each tap or lookup, so handlers, started activities and popups have run
 * before the next assertion. Views are located by their shown text: find searches the window's
 * view tree, click and longClick climb to the nearest clickable ancestor, and workItem scrolls the
 * group list first so the item's view exists.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.mine.MineFragment;
import com.jalnezo.medical.widget.videoplayer.MyJzvdStd;
import com.jalnezo.medical.work.NoticeDetailActivity;
import com.jalnezo.medical.work.NoticeListActivity;
import com.jalnezo.medical.work.WorkFragment;
import com.jalnezo.medical.work.course.VideoCourseDetailActivity;
import com.jalnezo.medical.work.course.VideoCourseListActivity;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class WorkTest extends AppTestBase {

    @Test
    public void workTabListsItemGroupsWithCurrentRotationAndOpensAnItem() throws Exception {
        MainActivity main = login();
        // The group title showing means the groups have loaded. The current rotation's department
        // must then appear on its card.
        waitFor(() -> find(main, "轮转与记录") != null);
        assertNotNull("the current rotation is on its group's card", find(main, "心内科"));

        click(workItem(main, "视频课程"));
        assertEquals(VideoCourseListActivity.class, next().getClass());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentForEachTabAndShowsOne() throws Exception {
        MainActivity main = login();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        idleFor(100);
        // Recreating the activity restores its fragments from saved state. Selecting tab 4 again
        // must reuse the restored fragment rather than add a second one.
        MainActivity again = recreate(main);
        idleFor(100);
        ((TabLayout) again.findViewById(R.id.tab_main)).getTabAt(4).select();
        idleFor(100);
        // The tabs' fragments in the content frame: the two opened, once each, and Mine shown.
        int work = 0, mine = 0, shown = 0;
        for (Fragment fragment : again.getSupportFragmentManager().getFragments()) {
            // Only fragments in the content frame are counted; the manager may hold others as
            // well.
            if (fragment.getId() == R.id.fl_content) {
                work += fragment instanceof WorkFragment ? 1 : 0;
                mine += fragment instanceof MineFragment ? 1 : 0;
                shown += fragment.isHidden() ? 0 : 1;
            }
        }
        assertEquals(1, work);
        assertEquals(1, mine);
        assertEquals(1, shown);
    }

    @Test
    public void noticeListOpensADetailShowingTheNotice() throws Exception {
        MainActivity main = login();
        waitFor(() -> main.findViewById(R.id.rl_notice).isShown());
        // The forward arrow on the notice bar opens the full notice list.
        tap(main, R.id.iv_forward);
        NoticeListActivity list = next();
        waitFor(() -> find(list, "出科考核时间安排") != null);
        assertNull("another school's notice is not listed", find(list, "复旦大学上海医学院实习通知"));

        click(find(list, "实习期间考勤管理规定"));
        NoticeDetailActivity detail = next();
        WebView web = detail.findViewById(R.id.web_view);
        // The shadow records the last loadDataWithBaseURL call. It stays null until the notice
        // body has been put into the WebView.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("实习期间考勤管理规定", text(detail, R.id.tv_title_bar_title));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每日须按时签到"));
    }

    @Test
    public void aTapOnTheRollingNoticeOpensTheNoticeOnScreen() throws Exception {
        MainActivity main = login();
        waitFor(() -> main.findViewById(R.id.rl_notice).isShown());
        tap(main, R.id.auto_text_view);
        assertEquals("出科考核时间安排", text(next(), R.id.tv_title_bar_title));

        // 3000 ms of idle time lets the rolling text move on to the next notice, so the same tap
        // now opens a different one.
        idleFor(3000);
        tap(main, R.id.auto_text_view);
        NoticeDetailActivity second = next();
        assertEquals("实习期间考勤管理规定", text(second, R.id.tv_title_bar_title));
        waitFor(() -> shadowOf((WebView) second.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) second.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("每日须按时签到"));
    }

    @Test
    public void videoCourseListIsFilteredByDepartment() throws Exception {
        VideoCourseListActivity list = courseList();
        assertNotNull(find(list, "高血压的诊断与治疗"));

        // The department filter opens as a popup window. Idling lets it lay out before its entry
        // is tapped.
        tap(list, R.id.ll_college);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        idle();
        click(find(popup.getContentView(), "普通外科"));
        // A course of another department disappearing marks the filtered reload as done.
        waitFor(() -> find(list, "心电图判读基础") == null);
        assertNotNull(find(list, "外科无菌技术"));
        assertNull(find(list, "高血压的诊断与治疗"));
        assertEquals("普通外科", text(list, R.id.tv_college));
    }

    @Test
    public void aCourseMediaPlaysInThePlayer() throws Exception {
        String url = "https://example.com/fieldwork/course/401-1.mp4";
        // Robolectric's media player prepares only sources with registered info. This gives the
        // course video a length of 60000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url, new HashMap<>()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoCourseDetailActivity detail = courseDetail();
        assertEquals("共2节", text(detail, R.id.tv_course_number));

        tap(detail, R.id.rl_cover);
        // Robolectric draws nothing: the display hands the player its surface, and later tells of
        // the first frame drawn, as on a device.
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 210);
        // Playback goes through JZMediaSystem, whose MediaPlayer must reach STARTED with the
        // course URL as its source.
        waitFor(() -> mediaPlayer() != null && shadowOf(mediaPlayer()).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url, new HashMap<>()), shadowOf(mediaPlayer()).getDataSource());
        // The rendering-start info is what moves the player into its playing state and hides the
        // cover.
        shadowOf(mediaPlayer()).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        MyJzvdStd player = detail.findViewById(R.id.my_jz_video);
        waitFor(() -> player.currentState == Jzvd.CURRENT_STATE_PLAYING);
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cover).getVisibility());
    }

    private static MediaPlayer mediaPlayer() {
        // The media interface is read from the shared JZMediaManager. The result is null until it
        // is a JZMediaSystem holding a player.
        JZMediaInterface media = JZMediaManager.instance().jzMediaInterface;
        return media instanceof JZMediaSystem ? ((JZMediaSystem) media).mediaPlayer : null;
    }

    @Test
    public void likeAndCommentAreStoredAndOnlyOwnCommentsDelete() throws Exception {
        VideoCourseDetailActivity detail = courseDetail();
        // The seed chapter starts with one like, so liking raises it to 2, which the reopened
        // screen shows.
        assertEquals("1", text(detail, R.id.tv_like));
        tap(detail, R.id.rl_like);
        ((EditText) detail.findViewById(R.id.et_review)).setText("心电图的部分很有帮助");
        tap(detail, R.id.rl_review);
        waitFor(() -> find(detail, "心电图的部分很有帮助") != null);

        // Reopening through the list shows what the server kept, not the finished screen's own
        // state.
        detail.finish();
        VideoCourseDetailActivity again = courseDetail();
        waitFor(() -> find(again, "心电图的部分很有帮助") != null);
        assertEquals("2", text(again, R.id.tv_like));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_like)).isChecked());

        // A long press on another user's seed comment opens the popup without the delete action;
        // on one's own comment the action is shown.
        longClick(find(again, "讲得很清楚"));
        assertEquals("another's comment can't be deleted", View.GONE, popupView(R.id.tv_delete).getVisibility());
        longClick(find(again, "心电图的部分很有帮助"));
        popupView(R.id.tv_delete).performClick();
        idle();
        waitFor(() -> find(again, "心电图的部分很有帮助") == null);
        assertNotNull(find(again, "讲得很清楚"));
    }

    @Test
    public void aFirstCommentOnAChapterWithoutCommentsIsShownAtOnce() throws Exception {
        VideoCourseListActivity list = courseList();
        click(find(list, "外科无菌技术"));
        VideoCourseDetailActivity detail = next();
        // The adapter being set marks the chapter as loaded. This course has no comments, so the
        // reviews section starts hidden.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_reviews)).getAdapter() != null);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_reviews).getVisibility());
        ((EditText) detail.findViewById(R.id.et_review)).setText("无菌操作的要点很实用");
        tap(detail, R.id.rl_review);
        // The first comment must show without reopening, although its section started hidden.
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(find(detail, "无菌操作的要点很实用"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        VideoCourseDetailActivity detail = courseDetail();
        // An empty box is refused before any request, so the toast is read right after the tap.
        tap(detail, R.id.rl_review);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_review)).setText("   ");
        tap(detail, R.id.rl_review);
        waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the server refuses a blank one", "评论失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseWithoutVideosCannotBeLiked() throws Exception {
        VideoCourseListActivity list = courseList();
        click(find(list, "高血压的诊断与治疗"));
        VideoCourseDetailActivity detail = next();
        // The chapter count showing zero marks the detail as loaded.
        waitFor(() -> find(detail, "共0节") != null);
        tap(detail, R.id.rl_like);
        // The like is refused on the spot, and the count stays at zero.
        assertEquals("该课程暂无视频，无法点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(detail, R.id.tv_like));
    }

    private VideoCourseListActivity courseList() throws Exception {
        MainActivity main = login();
        waitFor(() -> find(main, "轮转与记录") != null);
        click(workItem(main, "视频课程"));
        VideoCourseListActivity list = next();
        // A course from the unfiltered list showing marks the list as loaded.
        waitFor(() -> find(list, "心电图判读基础") != null);
        return list;
    }

    private VideoCourseDetailActivity courseDetail() throws Exception {
        VideoCourseListActivity list = courseList();
        click(find(list, "心电图判读基础"));
        VideoCourseDetailActivity detail = next();
        // A seed comment showing marks the detail and its comments as loaded.
        waitFor(() -> find(detail, "讲得很清楚") != null);
        return detail;
    }

    private View popupView(int id) {
        idle();
        // Idling first makes sure a popup opened by the last click exists; the view is read from
        // the most recent popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a view; the next tap is taken only after the main thread has run (ButterKnife's debounce). */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the list row (or the view itself) that holds the text view. */
    private void click(View view) {
        assertNotNull(view);
        rowOf(view).performClick();
        idle();
    }

    private void longClick(View view) {
        assertNotNull(view);
        rowOf(view).performLongClick();
        idle();
    }

    private static View rowOf(View view) {
        // Walks from the view up through its parents and returns the first one with a click
        // listener. The walk ends at the root, whose parent is not a View, and then the view
        // itself is returned.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                return v;
            }
        }
        return view;
    }

    /** Scrolls the Work tab's groups to the last one, which holds the item. */
    private View workItem(MainActivity main, String name) {
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        // Scrolling to the last group lays out its card, so the item's view exists for the search.
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        return find(main, name);
    }

    private View find(Activity activity, String text) {
        // Idling first lets pending work update the views before the search.
        idle();
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view with this text, or null. */
    private static View find(View root, String text) {
        // Matches only shown text views with exactly this text, searching depth first, so a hidden
        // copy elsewhere in the tree is skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
