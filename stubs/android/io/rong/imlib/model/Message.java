/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): one stored
 * message.
 */
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

/**
 * A message of a conversation: its body, who sent it, when, and its received-status flags.
 */
public class Message {

    /** Whether the current user sent or received the message. */
    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Flags of a received message; bit 4 means downloaded (here: opened by the user). */
    public static class ReceivedStatus {
        /**
         * Only the download bit is read here; the SDK's ReceivedStatus also offers isRead,
         * isListened and isRetrieved for its other flag bits.
         */
        private static final int FLAG_DOWNLOAD = 4;
        private final int mFlag;

        public ReceivedStatus(int flag) {
            mFlag = flag;
        }

        public int getFlag() {
            return mFlag;
        }

        public boolean isDownload() {
            return (mFlag & FLAG_DOWNLOAD) != 0;
        }
    }

    private int mMessageId;
    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;
    private final MessageContent mContent;
    private String mSenderUserId;
    private MessageDirection mMessageDirection = MessageDirection.RECEIVE;
    private ReceivedStatus mReceivedStatus = new ReceivedStatus(0);
    private long mSentTime;

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        mTargetId = targetId;
        mConversationType = type;
        mContent = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public int getMessageId() {
        return mMessageId;
    }

    public void setMessageId(int messageId) {
        mMessageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public MessageContent getContent() {
        return mContent;
    }

    /** The content's {@link MessageTag} value, e.g. "RC:TxtMsg" (the class name if untagged). */
    public String getObjectName() {
        // The SDK returns the object name stored on the message, while this stub works it out from
        // the content class on each call.
        if (mContent == null) {
            return null;
        }
        MessageTag tag = mContent.getClass().getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : mContent.getClass().getSimpleName();
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return mMessageDirection;
    }

    public void setMessageDirection(MessageDirection direction) {
        mMessageDirection = direction;
    }

    public ReceivedStatus getReceivedStatus() {
        return mReceivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        mReceivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return mSentTime;
    }

    public void setSentTime(long sentTime) {
        mSentTime = sentTime;
    }
}
