/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the adapter of
 * a conversation's message list. Rows are built in code: a time line (id rc_time) over an item
 * line (id rc_layout_item_message) holding the message body frame (id rc_content), which shows
 * the view of the item provider registered for the message's content class.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.AppResources;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Messages of one conversation, oldest first. Sent messages sit on the right, received ones on
 * the left. A tap on a body goes to {@link RongIM.ConversationClickListener#onMessageClick} and,
 * when that does not take it, to the provider's onItemClick.
 */
public class MessageListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<UIMessage> mList = new ArrayList<>();
    private final int mPadding;

    public MessageListAdapter(Context context) {
        mContext = context;
        mPadding = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void clear() {
        mList.clear();
    }

    public void addCollection(Collection<UIMessage> messages) {
        mList.addAll(messages);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    /** Row parts, kept in the row's tag. */
    private static class Row {
        TextView time;
        LinearLayout item;
        ProviderContainerView content;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        Row row = new Row();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        row.time = new TextView(context);
        row.time.setId(AppResources.id(context, "rc_time"));
        row.time.setGravity(Gravity.CENTER_HORIZONTAL);
        row.time.setTextColor(Color.GRAY);
        row.time.setTextSize(12);
        layout.addView(row.time, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.item = new LinearLayout(context);
        row.item.setId(AppResources.id(context, "rc_layout_item_message"));
        row.item.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(row.item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.content = new ProviderContainerView(context);
        row.content.setId(AppResources.id(context, "rc_content"));
        row.item.addView(row.content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setTag(row);
        return layout;
    }

    /** Fills a row: time, side, and the provider's view of the message body. */
    protected void bindView(final View v, final int position, final UIMessage data) {
        Row row = (Row) v.getTag();
        Message message = data.getMessage();
        // The time line shows over every row here, while IMKit's adapter hides it when the
        // previous message was sent only a few minutes earlier.
        row.time.setVisibility(View.VISIBLE);
        row.time.setText(RongDateUtils.getConversationFormatDate(message.getSentTime(), mContext));
        row.item.setPadding(mPadding, mPadding / 2, mPadding, mPadding / 2);
        row.item.setGravity(data.getMessageDirection() == Message.MessageDirection.SEND
                ? Gravity.END : Gravity.START);

        final IContainerItemProvider.MessageProvider<?> provider = providerFor(message.getContent());
        final View body = row.content.inflate(provider);
        provider.bindView(body, position, data);

        row.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                if (listener == null || !listener.onMessageClick(mContext, v, data.getMessage())) {
                    itemClick(provider, body, position, data);
                }
            }
        });
        row.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                // When the listener does not take a long click, nothing else happens here, while
                // IMKit offers its own menu of actions such as copy and delete.
                RongIM.ConversationClickListener listener = RongIM.getConversationClickListener();
                return listener != null && listener.onMessageLongClick(mContext, v, data.getMessage());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends MessageContent> void itemClick(IContainerItemProvider.MessageProvider<T> provider,
                                                             View body, int position, UIMessage data) {
        provider.onItemClick(body, position, (T) data.getMessage().getContent(), data);
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    private static IContainerItemProvider.MessageProvider<?> providerFor(MessageContent content) {
        IContainerItemProvider.MessageProvider<?> provider =
                content != null ? RongIM.getMessageTemplate(content.getClass()) : null;
        return provider != null ? provider : UnknownMessageProvider.INSTANCE;
    }

    /** Shows messages no provider is registered for as their object name in brackets. */
    private static class UnknownMessageProvider extends IContainerItemProvider.MessageProvider<MessageContent> {
        static final UnknownMessageProvider INSTANCE = new UnknownMessageProvider();

        @Override
        public View newView(Context context, ViewGroup group) {
            return new TextView(context);
        }

        /**
         * IMKit shows a fixed unsupported-message notice here rather than the object name in
         * brackets.
         */
        @Override
        public void bindView(View v, int position, MessageContent content, UIMessage message) {
            ((TextView) v).setText("[" + message.getMessage().getObjectName() + "]");
        }

        @Override
        public Spannable getContentSummary(MessageContent data) {
            return new SpannableString("");
        }

        @Override
        public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        }
    }
}
