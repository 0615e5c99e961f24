/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): one
 * conversation of the in-memory store.
 */
package io.rong.imlib.model;

import java.util.Locale;

/**
 * A conversation, identified by its type and target id (the other user, or the group).
 */
public class Conversation {

    /** Kinds of conversation. */
    public enum ConversationType {
        /**
         * Only four types exist here; the SDK's enum also has CHATROOM, CUSTOMER_SERVICE and
         * others, each with a numeric value.
         */
        PRIVATE, DISCUSSION, GROUP, SYSTEM;

        /** Lower-case name, as used in conversation URIs, e.g. "private". */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    private final ConversationType mConversationType;
    private final String mTargetId;
    private boolean mTop;

    private Conversation(ConversationType type, String targetId) {
        mConversationType = type;
        mTargetId = targetId;
    }

    public static Conversation obtain(ConversationType type, String targetId) {
        return new Conversation(type, targetId);
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    /** Whether the conversation is pinned to the top of the list. */
    public boolean isTop() {
        return mTop;
    }

    public void setTop(boolean top) {
        mTop = top;
    }
}
