/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): a message as
 * shown in a message list.
 */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/**
 * Wraps a {@link Message} for the list adapters and item providers.
 */
public class UIMessage {

    private Message mMessage;

    public UIMessage() {
    }

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.setMessage(message);
        return uiMessage;
    }

    public Message getMessage() {
        return mMessage;
    }

    public void setMessage(Message message) {
        mMessage = message;
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return mMessage.getReceivedStatus();
    }

    public long getSentTime() {
        return mMessage.getSentTime();
    }
}
