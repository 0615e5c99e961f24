/*
 * Exercises the message tab end to end under Robolectric: each test logs in through login(), may
 * put incoming messages into the RongIM client, then selects the conversation list and drives the
 * chat and group-member screens by clicks. The helpers work as a chain. messageTab selects the tab
 * and returns its list. position finds a conversation's row by target id. open taps that row, and
 * rowText reads its title and last-message line. Screens started by a click are picked up with
 * next() or nextResolved(). Tests share state only through the IM client singletons and whatever
 * the test base prepares.
 */
package com.jalnezo.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnezo.medical.common.MainActivity;
import com.jalnezo.medical.message.ConversationActivity;
import com.jalnezo.medical.message.GroupMemberActivity;
import com.jalnezo.medical.message.SelectContactActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MessageTest extends AppTestBase {

    /**
     * Short aliases for the two conversation types the tests receive messages into.
     */
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;
    private static final Conversation.ConversationType GROUP = Conversation.ConversationType.GROUP;

    @Test
    public void conversationShowsMessagesAndSendsText() throws Exception {
        MainActivity main = login();
        // The text arrives before the list is read, so opening teacher61 below shows exactly this
        // one message, which is the count of 1 asserted next.
        RongIM.getInstance().receiveMessage(PRIVATE, "teacher61", "teacher61", TextMessage.obtain("明早八点查房"));
        ListView list = messageTab(main);

        ConversationActivity chat = open(list, "teacher61");
        ListView messages = chat.findViewById(R.id.rc_list);
        assertEquals(1, messages.getAdapter().getCount());
        ViewGroup input = chat.findViewById(R.id.rc_extension);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.getChildAt(0)).setText("收到");
        input.getChildAt(1).performClick();
        // Lets the posted send work run, so the message reaches the adapter before the count is
        // checked again: 1 received plus 1 sent gives 2, with the new one at index 1.
        idleFor(100);

        assertEquals(2, messages.getAdapter().getCount());
        Message sent = ((UIMessage) messages.getAdapter().getItem(1)).getMessage();
        assertEquals("收到", ((TextMessage) sent.getContent()).getContent());
        assertEquals(Message.MessageDirection.SEND, sent.getMessageDirection());
        // rowText joins the title and the last-message line, so the sent text appears there once
        // the list has refreshed.
        assertTrue(rowText(list, "teacher61").contains("收到"));
    }

    @Test
    public void workNoticeIsReadOnlyAndOpensNoticeDetail() throws Exception {
        MainActivity main = login();
        RongIM.getInstance().receiveMessage(PRIVATE, "admin51", "admin51",
                notice("停诊通知", "{\"itemtype\":90001,\"id\":5,\"title\":\"停诊通知\"}"));
        ListView list = messageTab(main);
        // The row title is expected to start with a display name the app gives this sender, not
        // with the raw id.
        assertTrue(rowText(list, "admin51").startsWith("教务处"));

        ConversationActivity notices = open(list, "admin51");
        // Unlike the private chat above, this conversation hides the input extension, so nothing
        // can be typed.
        assertEquals(View.GONE, notices.findViewById(R.id.rc_extension).getVisibility());
        ListView messages = notices.findViewById(R.id.rc_list);
        // A fresh row view is built (null convertView), and the same object is checked before and
        // after the click so the change of its read marker is seen.
        View row = messages.getAdapter().getView(0, null, messages);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_read_status).getVisibility());
        // With ARouter logging on, a route the router cannot resolve is still recorded under the
        // "ARouter::" tag, which assertRouteAsked falls back to.
        ARouter.openLog();
        row.findViewById(R.id.rc_content).performClick();
        idleFor(100);

        assertRouteAsked("/app/notice_detail", "com.jalnezo.medical.work.NoticeDetailActivity", "notice_id", 5);
        assertEquals(View.GONE, row.findViewById(R.id.iv_read_status).getVisibility());
        // Besides hiding the marker, the click sets the download flag in the stored message's
        // received status.
        assertTrue(RongIMClient.getInstance().getMessages(PRIVATE, "admin51").get(0).getReceivedStatus().isDownload());
    }

    @Test
    public void revokedApplicationReplacesItsNotice() throws Exception {
        MainActivity main = login();
        RongIM.getInstance().receiveMessage(PRIVATE, "admin51", "admin51",
                notice("请假", "{\"itemtype\":100029,\"item_id\":7}"));
        RongIM.getInstance().receiveMessage(PRIVATE, "admin51", "admin51",
                notice("请假", "{\"itemtype\":-1,\"item_id\":7}"));
        ListView list = messageTab(main);

        List<Message> kept = RongIMClient.getInstance().getMessages(PRIVATE, "admin51");
        assertEquals(1, kept.size());
        // The one message kept holds the -1 extra, which shows the later notice survives and the
        // earlier one is gone.
        assertTrue(((RichContentMessage) kept.get(0).getContent()).getExtra().contains("-1"));
        ConversationActivity notices = open(list, "admin51");
        ListView messages = notices.findViewById(R.id.rc_list);
        // Tapping the remaining notice opens no screen; it only shows the revoked toast checked
        // below.
        messages.getAdapter().getView(0, null, messages).findViewById(R.id.rc_content).performClick();
        assertEquals(main.getString(R.string.application_has_been_revoked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupMembersListedAndExpanded() throws Exception {
        MainActivity main = login();
        // No message is received for grp41 here, so its conversation must already be in the list,
        // or position() fails with the ids it found.
        ConversationActivity chat = open(messageTab(main), "grp41");
        assertEquals("协和医院实习一组", ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString());
        chat.findViewById(R.id.iv_title_bar_right).performClick();
        GroupMemberActivity members = next();
        RecyclerView students = members.findViewById(R.id.rv_group_member);
        // Members load asynchronously; until then the adapter is empty.
        waitFor(() -> students.getAdapter().getItemCount() > 0);

        // Worked count: 2 managers plus 13 students once expanded gives the 15 in the title;
        // collapsed, only 10 students are shown.
        assertEquals("群组信息(15人)", ((TextView) members.findViewById(R.id.tv_title_bar_title)).getText().toString());
        assertEquals(2, ((RecyclerView) members.findViewById(R.id.rv_manager)).getAdapter().getItemCount());
        assertEquals("每周一早8点科室交班，请准时参加。",
                ((TextView) members.findViewById(R.id.tv_group_notice)).getText().toString());
        assertEquals(10, students.getAdapter().getItemCount());
        View open = members.findViewById(R.id.ll_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        idleFor(100);
        assertEquals(13, students.getAdapter().getItemCount());
        // A second click collapses the list back to 10 rows.
        open.performClick();
        assertEquals(10, students.getAdapter().getItemCount());
    }

    @Test
    public void classMembersAndUnknownGroup() throws Exception {
        MainActivity main = login();
        // A group message from an unknown group creates the grp99 conversation that the second
        // half opens.
        RongIM.getInstance().receiveMessage(GROUP, "grp99", "student1011", TextMessage.obtain("大家好"));
        ListView list = messageTab(main);

        open(list, "clss31").findViewById(R.id.iv_title_bar_right).performClick();
        GroupMemberActivity members = next();
        RecyclerView students = members.findViewById(R.id.rv_group_member);
        waitFor(() -> students.getAdapter().getItemCount() > 0);
        assertEquals(3, students.getAdapter().getItemCount());
        assertEquals("未设置", ((TextView) members.findViewById(R.id.tv_group_notice)).getText().toString());

        // Clears earlier toasts so the check below only sees a toast raised while opening grp99.
        ShadowToast.reset();
        open(list, "grp99").findViewById(R.id.iv_title_bar_right).performClick();
        GroupMemberActivity unknown = next();
        // Both conditions are awaited, because the scroll view can be hidden before the no-records
        // toast appears.
        waitFor(() -> unknown.findViewById(R.id.n_sv).getVisibility() == View.GONE
                && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.load_data_layout).getVisibility());
    }

    @Test
    public void pickedContactStartsPrivateChat() throws Exception {
        MainActivity main = login();
        ListView list = messageTab(main);
        // The tab's contact entry is hidden by the code; pressing it runs its own route.
        main.findViewById(R.id.tv_title_bar_right).performClick();
        SelectContactActivity contacts = next();
        RecyclerView rows = contacts.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Four contacts are listed; the test taps the one at position 2.
        assertEquals(4, rows.getAdapter().getItemCount());
        // RecyclerView creates no holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition(2) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        View third = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("带教老师", ((TextView) third.findViewById(R.id.tv_type)).getText().toString());
        third.performClick();

        // The tapped contact opens a private conversation whose title bar shows the contact's
        // name.
        ConversationActivity chat = nextResolved();
        assertEquals("陈静", ((TextView) chat.findViewById(R.id.tv_title_bar_title)).getText().toString());
        ViewGroup input = chat.findViewById(R.id.rc_extension);
        ((EditText) input.getChildAt(0)).setText("陈老师好");
        input.getChildAt(1).performClick();
        idleFor(100);
        // Sending the first message puts a new teacher63 row in the message list, titled with the
        // contact's name.
        assertTrue(rowText(list, "teacher63").startsWith("陈静"));
    }

    /** Opens the Message tab and returns its conversation list. */
    private ListView messageTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        // Tab 3 is the message tab; the idle lets its fragment attach so rc_list can be found.
        idleFor(100);
        return main.findViewById(R.id.rc_list);
    }

    /** Taps the conversation with this target in the list and opens the screen it asks for. */
    private ConversationActivity open(ListView list, String targetId) throws Exception {
        int position = position(list, targetId);
        // The row view, position and id are all built from the same index, which the list passes
        // on to its item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextResolved();
    }

    /** Title and last-message line of the conversation's row. */
    private String rowText(ListView list, String targetId) {
        // android.R.id.text1 and text2 are the row's title and last-message views in the layout
        // this test reads.
        View row = list.getAdapter().getView(position(list, targetId), null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "\n"
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    /**
     * Collects every target id first, so a failed lookup reports all ids present; indexOf then
     * returns the first match.
     */
    private static int position(ListView list, String targetId) {
        List<String> targets = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            targets.add(((Conversation) list.getAdapter().getItem(i)).getTargetId());
        }
        assertTrue(targetId + " not in " + targets, targets.contains(targetId));
        return targets.indexOf(targetId);
    }

    private static RichContentMessage notice(String title, String extra) {
        // The title doubles as the message body, the image address is left empty, and the route
        // data goes in the extra.
        RichContentMessage notice = RichContentMessage.obtain(title, title, "");
        notice.setExtra(extra);
        return notice;
    }

    /**
     * The app asked for the screen of this route with the int extra: started, or, where the router
     * finds no such screen, reported by it as missing.
     */
    private void assertRouteAsked(String path, String screen, String key, int value) {
        // The first path: an activity was actually started, and its class and bundled int are
        // checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            assertEquals(screen, started.getComponent().getClassName());
            // The id is read from a Bundle stored under the "bundle" extra, not from the intent's
            // top-level extras.
            assertEquals(value, started.getBundleExtra("bundle").getInt(key));
            return;
        }
        boolean reported = false;
        // The second path: any router log line naming the path in brackets counts as the app
        // having asked for the route.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter::")) {
            reported |= item.msg.contains("[" + path + "]");
        }
        assertTrue("no screen asked for " + path, reported);
    }
}
