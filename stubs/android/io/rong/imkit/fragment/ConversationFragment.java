/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the screen of
 * one conversation, a support Fragment built in code: the stored messages in an
 * AutoRefreshListView (id rc_list) over the input bar (RongExtension, id rc_extension).
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.AppResources;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Shows the conversation named by its URI,
 * {@code rong://<package>/conversation/<type>?targetId=...}, and follows changes of the store
 * while resumed.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private AutoRefreshListView mListView;
    private MessageListAdapter mAdapter;

    private final Runnable mStoreObserver = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /** Sets the conversation: the last path segment is the type, "targetId" the target. */
    public void setUri(Uri uri) {
        mTargetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment();
        mConversationType = type == null ? null
                : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // This stub builds the screen in code, while the kit inflates its own layout with typing,
        // unread and history controls.
        mListView = new AutoRefreshListView(context);
        mListView.setId(AppResources.id(context, "rc_list"));
        mListView.setDivider(null);
        mListView.setTranscriptMode(AutoRefreshListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        RongExtension extension = new RongExtension(context);
        extension.setId(AppResources.id(context, "rc_extension"));
        extension.setConversation(mConversationType, mTargetId);
        root.addView(extension, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mAdapter = onResolveAdapter(context);
        mListView.setAdapter(mAdapter);
        refresh();
        return root;
    }

    /** The adapter that draws the messages; subclasses may return their own. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addObserver(mStoreObserver);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeObserver(mStoreObserver);
    }

    private void refresh() {
        if (mAdapter == null || mConversationType == null || mTargetId == null) {
            return;
        }
        List<UIMessage> messages = new ArrayList<>();
        // This stub reloads every stored message on each change, while the kit loads history in
        // pages and fetches older ones when the list is pulled down.
        for (Message message : RongIMClient.getInstance().getMessages(mConversationType, mTargetId)) {
            messages.add(UIMessage.obtain(message));
        }
        mAdapter.clear();
        mAdapter.addCollection(messages);
        mAdapter.notifyDataSetChanged();
    }
}
