/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): makes and fills
 * the views of list items, e.g. the body of one kind of message.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/**
 * Makes the view for a list item and fills it with {@code T}.
 */
public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    /**
     * Draws one kind of message body (the one named by its {@link io.rong.imkit.model.ProviderTag})
     * and gives its one-line summary for the conversation list.
     */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (T) data.getMessage().getContent(), data);
        }

        /** Fills {@code v} (made by newView) with {@code content}. */
        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** Summary of a message; by default the content summary. */
        @SuppressWarnings("unchecked")
        public Spannable getSummary(UIMessage data) {
            return getContentSummary((T) data.getMessage().getContent());
        }

        /** One-line text for the conversation list. */
        public abstract Spannable getContentSummary(T data);

        /** A tap on the message body that the conversation click listener did not take. */
        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
