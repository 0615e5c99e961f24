/*
 * Stand-in for the RongCloud CallKit 2.x (io.rong.callkit, a cloud audio/video call service):
 * draws the "call ended" notice of a conversation as a TextView.
 */
package io.rong.callkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Locale;

/**
 * The item view is a TextView saying the call ended, in Chinese or English after the resources'
 * locale.
 */
@ProviderTag(messageContent = CallSTerminateMessage.class)
public class CallEndMessageItemProvider extends IContainerItemProvider.MessageProvider<CallSTerminateMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView view = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    public void bindView(View v, int position, CallSTerminateMessage content, UIMessage message) {
        ((TextView) v).setText(text(v.getContext()));
    }

    @Override
    public Spannable getContentSummary(CallSTerminateMessage data) {
        return new SpannableString(text(null));
    }

    /**
     * A tap does nothing in this stub, while the CallKit provider starts a new call of the same
     * media type.
     */
    @Override
    public void onItemClick(View view, int position, CallSTerminateMessage content, UIMessage message) {
    }

    private static String text(Context context) {
        Locale locale = context != null
                ? context.getResources().getConfiguration().locale : Locale.getDefault();
        // This stub shows fixed text, while the CallKit provider words it from the call's end
        // reason and duration.
        return "zh".equals(locale.getLanguage()) ? "通话已结束" : "Call ended";
    }
}
