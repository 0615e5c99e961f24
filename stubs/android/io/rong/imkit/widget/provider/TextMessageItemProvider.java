/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): draws a text
 * message as a TextView bubble.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The item view is a TextView: blue with white text for sent messages, white with dark text for
 * received ones.
 */
@ProviderTag(messageContent = TextMessage.class)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    public TextMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        return view;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        TextView view = (TextView) v;
        view.setText(content.getContent());
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
        // Flat colours here; IMKit draws the text in its own bubble backgrounds, with links and
        // emoji shown.
        view.setBackgroundColor(sent ? Color.rgb(0x3A, 0x8E, 0xF6) : Color.WHITE);
        view.setTextColor(sent ? Color.WHITE : Color.DKGRAY);
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
