/*
 * Recolors the text of call-end notices in the chat list after the Rong call kit's own binding has
 * filled them in: white for outgoing notices and gray_44 for incoming ones. The ProviderTag hides
 * progress, read state, warnings and the sender name in summaries for CallSTerminateMessage items.
 */
package com.jalnezo.medical.rongcloud.provider;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import io.rong.callkit.CallEndMessageItemProvider;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;

/**
 * 音/视频 时长通知的内容
 */
@ProviderTag(
        messageContent = CallSTerminateMessage.class,
        showProgress = false,
        showReadState = false,
        showWarning = false,
        showSummaryWithName = false
)
public class MyCallEndMessageItemProvider extends CallEndMessageItemProvider {
    public MyCallEndMessageItemProvider() {
    }

    @Override
    public void bindView(View view, int position, CallSTerminateMessage content, UIMessage message) {
        super.bindView(view, position, content, message);
        // The cast assumes the base provider's item view is itself a TextView; any other view type
        // throws ClassCastException here.
        TextView contentTv = (TextView)view;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            contentTv.setTextColor(ContextCompat.getColor(
                    MedicalApplication.getContext(), R.color.white));
        } else {
            contentTv.setTextColor(ContextCompat.getColor(
                    MedicalApplication.getContext(), R.color.gray_44));
        }
    }
}
