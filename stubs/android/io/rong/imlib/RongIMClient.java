/*
 * Stand-in for the RongCloud IM SDK 2.x (io.rong.imlib, a cloud messaging service): the
 * connection and an in-memory message store in place of the cloud and its local database.
 * There is no token server: any non-empty token connects, and the token itself is the user id.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Connection state plus the conversations and messages of the connected user. Results are
 * delivered on the main thread after the call returns, like the real client's.
 */
public class RongIMClient {

    /** Why an operation failed. */
    public enum ErrorCode {
        /** Not connected. */
        IPC_DISCONNECT,
        /** A missing or malformed argument, e.g. an empty token or an unknown message id. */
        PARAMETER_ERROR,
        UNKNOWN
    }

    /** Told about each message that arrives; {@code left} is how many more are queued. */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Result of an asynchronous operation. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /** Result of {@link #connect}: the user id on success. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** A token the server refuses; the stand-in refuses empty tokens through onError instead. */
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mObservers = new CopyOnWriteArrayList<>();
    /** Connected user, or null. */
    private String mUserId;
    /** The user whose conversations the store holds; another user's connect empties it. */
    private String mStoreOwner;
    private final List<Conversation> mConversations = new ArrayList<>();
    /** All messages, oldest first. */
    private final List<Message> mMessages = new ArrayList<>();
    private int mNextMessageId = 1;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Connects: an empty or null token fails with PARAMETER_ERROR, any other token succeeds. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        INSTANCE.mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.trim().isEmpty()) {
                    if (callback != null) {
                        callback.onError(ErrorCode.PARAMETER_ERROR);
                    }
                    return;
                }
                INSTANCE.onConnected(token);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
        return INSTANCE;
    }

    private synchronized void onConnected(String userId) {
        if (!userId.equals(mStoreOwner)) {
            mConversations.clear();
            mMessages.clear();
            mStoreOwner = userId;
        }
        mUserId = userId;
        notifyObservers();
    }

    /** Drops the connection; the store is kept for the same user's next connect. */
    public synchronized void disconnect() {
        mUserId = null;
    }

    /** Drops the connection (the stand-in has no push service to stop). */
    public void logout() {
        disconnect();
    }

    /** The connected user's id, or null when not connected. */
    public synchronized String getCurrentUserId() {
        return mUserId;
    }

    // ------------------------------------------------------------------ reading

    /** Stored conversations: pinned ones first, then by latest message, newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(mConversations);
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(latestTime(b), latestTime(a));
            }
        });
        return list;
    }

    /** Messages of one conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message message : mMessages) {
            if (belongsTo(message, type, targetId)) {
                list.add(message);
            }
        }
        return list;
    }

    /**
     * Up to {@code count} messages of one conversation with the given object name (any when
     * null) that are older than {@code oldestMessageId} (all when it is 0 or less), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        synchronized (this) {
            for (int i = mMessages.size() - 1; i >= 0 && found.size() < count; i--) {
                Message message = mMessages.get(i);
                if (belongsTo(message, type, targetId)
                        && (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId)
                        && (objectName == null || objectName.equals(message.getObjectName()))) {
                    found.add(message);
                }
            }
        }
        succeed(callback, found);
    }

    // ------------------------------------------------------------------ changing

    /** Removes the messages with these ids (unknown ids are ignored). */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int id : messageIds) {
                Message message = find(id);
                if (message != null) {
                    mMessages.remove(message);
                }
            }
        }
        notifyObservers();
        succeed(callback, true);
    }

    /** Stores new received-status flags for a message. */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status,
                                         ResultCallback<Boolean> callback) {
        Message message;
        synchronized (this) {
            message = find(messageId);
            if (message != null) {
                message.setReceivedStatus(status);
            }
        }
        if (message == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        notifyObservers();
        succeed(callback, true);
    }

    /** Pins or unpins a conversation, creating it when it is not stored yet. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            conversation(type, targetId).setTop(top);
        }
        notifyObservers();
        succeed(callback, true);
    }

    /** Stores a message sent by the connected user; fails with IPC_DISCONNECT when not connected. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            if (mUserId == null) {
                message = null;
            } else {
                message = store(type, targetId, mUserId, content, Message.MessageDirection.SEND);
            }
        }
        if (message == null) {
            fail(callback, ErrorCode.IPC_DISCONNECT);
            return;
        }
        notifyObservers();
        succeed(callback, message);
    }

    /**
     * Stores a message that arrived from {@code senderUserId} and returns it (null when not
     * connected). Observers are not told; the caller does that once it has handled the message.
     */
    public synchronized Message insertIncomingMessage(Conversation.ConversationType type, String targetId,
                                                      String senderUserId, MessageContent content) {
        if (mUserId == null) {
            return null;
        }
        return store(type, targetId, senderUserId, content, Message.MessageDirection.RECEIVE);
    }

    // ------------------------------------------------------------------ observers

    /** Runs {@code observer} on the main thread after every change of the store. */
    public void addObserver(Runnable observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        mObservers.remove(observer);
    }

    /** Tells the observers, on the main thread, that stored data changed. */
    public void notifyObservers() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable observer : mObservers) {
                    observer.run();
                }
            }
        });
    }

    // ------------------------------------------------------------------ helpers

    private Message store(Conversation.ConversationType type, String targetId, String senderUserId,
                          MessageContent content, Message.MessageDirection direction) {
        conversation(type, targetId);
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(mNextMessageId++);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setSentTime(System.currentTimeMillis());
        mMessages.add(message);
        return message;
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        for (Conversation conversation : mConversations) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                return conversation;
            }
        }
        Conversation conversation = Conversation.obtain(type, targetId);
        mConversations.add(conversation);
        return conversation;
    }

    private Message find(int messageId) {
        for (Message message : mMessages) {
            if (message.getMessageId() == messageId) {
                return message;
            }
        }
        return null;
    }

    private long latestTime(Conversation conversation) {
        long latest = 0;
        for (Message message : mMessages) {
            if (belongsTo(message, conversation.getConversationType(), conversation.getTargetId())) {
                latest = Math.max(latest, message.getSentTime());
            }
        }
        return latest;
    }

    private static boolean belongsTo(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type && message.getTargetId().equals(targetId);
    }

    private <T> void succeed(final ResultCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    private void fail(final ResultCallback<?> callback, final ErrorCode code) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }
}
