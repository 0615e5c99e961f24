/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the list of
 * conversations, a support Fragment. Its view is the app's layout named rc_fr_conversationlist
 * when the app has one (holding a ListView with id rc_list, or getting one appended), else a
 * ListView built in code. Rows show the title and the last message; a tap opens the conversation.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.AppResources;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Stored conversations, pinned first. The URI's query parameter names choose the conversation
 * types shown ("private", "group", ...); without any, all types are shown. The stand-in never
 * folds a type into one row, so the parameter values do not matter.
 */
public class ConversationListFragment extends Fragment {

    private final List<Conversation.ConversationType> mTypes = new ArrayList<>();
    private final List<Conversation> mConversations = new ArrayList<>();
    private ConversationAdapter mAdapter;

    private final Runnable mStoreObserver = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        mTypes.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                mTypes.add(type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        View root = null;
        ListView listView = null;
        int layout = AppResources.layout(context, "rc_fr_conversationlist");
        if (layout != 0) {
            root = inflater.inflate(layout, container, false);
            View list = root.findViewById(AppResources.id(context, "rc_list"));
            if (list instanceof ListView) {
                listView = (ListView) list;
            }
        }
        if (listView == null) {
            listView = new ListView(context);
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(listView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                root = listView;
            }
        }
        mAdapter = new ConversationAdapter(context);
        listView.setAdapter(mAdapter);
        // Only taps are handled here, while a long press in the kit's list offers pinning and
        // removing the conversation.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Conversation && getActivity() != null) {
                    Conversation conversation = (Conversation) item;
                    RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                            conversation.getTargetId(), titleOf(conversation));
                }
            }
        });
        refresh();
        return root;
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
        if (mAdapter == null) {
            return;
        }
        mConversations.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (mTypes.isEmpty() || mTypes.contains(conversation.getConversationType())) {
                mConversations.add(conversation);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /** Group name for group types, user name otherwise, else the target id. */
    private static String titleOf(Conversation conversation) {
        String name = null;
        Conversation.ConversationType type = conversation.getConversationType();
        if (type == Conversation.ConversationType.GROUP || type == Conversation.ConversationType.DISCUSSION) {
            Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
            name = group != null ? group.getName() : null;
        } else {
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            name = user != null ? user.getName() : null;
        }
        return TextUtils.isEmpty(name) ? conversation.getTargetId() : name;
    }

    /** "time  summary" of the conversation's last message, or "" when it has none. */
    private static String lastMessageLine(Context context, Conversation conversation) {
        List<Message> messages = RongIMClient.getInstance()
                .getMessages(conversation.getConversationType(), conversation.getTargetId());
        if (messages.isEmpty()) {
            return "";
        }
        Message last = messages.get(messages.size() - 1);
        CharSequence summary = summaryOf(last.getContent());
        return RongDateUtils.getConversationFormatDate(last.getSentTime(), context)
                + "  " + (summary != null ? summary : "[" + last.getObjectName() + "]");
    }

    @SuppressWarnings("unchecked")
    private static <T extends MessageContent> CharSequence summaryOf(T content) {
        IContainerItemProvider.MessageProvider<T> provider = content == null ? null
                : (IContainerItemProvider.MessageProvider<T>) RongIM.getMessageTemplate(content.getClass());
        return provider != null ? provider.getContentSummary(content) : null;
    }

    /** Two-line rows: title, then the last message. */
    private class ConversationAdapter extends BaseAdapter {
        private final Context mContext;

        ConversationAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows here are the platform's two-line item with no portrait or unread count, both of
            // which the kit's rows show.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
            Conversation conversation = getItem(position);
            ((TextView) view.findViewById(android.R.id.text1)).setText(titleOf(conversation));
            ((TextView) view.findViewById(android.R.id.text2)).setText(lastMessageLine(mContext, conversation));
            return view;
        }
    }
}
