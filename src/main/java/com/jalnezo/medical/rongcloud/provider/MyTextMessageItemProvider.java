/*
 * Renders plain Rong text messages through the stock TextMessageItemProvider with read state
 * shown, then sets the text color by direction: white for sent messages and gray_44 for received
 * ones.
 */
package com.jalnezo.medical.rongcloud.provider;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 融云文本消息文字颜色设置
 */
@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class MyTextMessageItemProvider extends TextMessageItemProvider {
    public MyTextMessageItemProvider() {
        super();
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        // The color is set after the base binding, so it is the last color applied to the view;
        // the cast below needs the bound view to be a TextView.
        super.bindView(v, position, content, message);
        TextView contentTv = (TextView)v;
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            contentTv.setTextColor(ContextCompat.getColor(
                    MedicalApplication.getContext(), R.color.white));
        } else {
            contentTv.setTextColor(ContextCompat.getColor(
                    MedicalApplication.getContext(), R.color.gray_44));
        }
    }
}
