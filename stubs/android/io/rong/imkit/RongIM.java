/*
 * Stand-in for the RongCloud IMKit 2.x (io.rong.imkit, a cloud messaging UI kit): the kit's
 * facade. It keeps the app's listeners, providers and user/group display data, forwards
 * connection and store calls to RongIMClient (in-memory, no cloud), opens conversation screens
 * through rong:// intents, and offers receiveMessage as the point where a pushed message arrives.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Entry point of the IM kit.
 */
public class RongIM {

    /** Taps on messages and portraits in a conversation; true means handled. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                    UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                        UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    /** Supplies display data for user ids the kit has no data for; null when unknown. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static Context sContext;
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static ConversationClickListener sConversationClickListener;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> TEMPLATES = new HashMap<>();

    static {
        // Only the text provider is built in here, at class load, while the kit registers
        // providers for its image, voice, file and other message types when it starts.
        registerMessageTemplate(new TextMessageItemProvider());
    }

    private final Map<String, UserInfo> mUserCache = new HashMap<>();
    private final Map<String, Group> mGroupCache = new HashMap<>();
    private UserInfo mCurrentUserInfo;
    private boolean mMessageAttachedUserInfo;
    private Conversation.ConversationType[] mReadReceiptTypes;

    private RongIM() {
    }

    /** Keeps the application context and registers the default extension module. */
    public static void init(Context context) {
        // This stub only keeps the context and registers the default module, while the kit's init
        // also reads the app key, starts the client and registers its message types.
        sContext = context.getApplicationContext();
        RongExtensionManager manager = RongExtensionManager.getInstance();
        if (manager.getExtensionModules().isEmpty()) {
            manager.registerExtensionModule(new DefaultExtensionModule());
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** See {@link RongIMClient#connect}: a non-empty token succeeds, an empty one fails. */
    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    /** The listener the conversation screens report taps to, or null. */
    public static ConversationClickListener getConversationClickListener() {
        return sConversationClickListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    /**
     * @param isCacheUserInfo whether answers of the provider are kept, so it is asked once per id
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    /** Draws messages of the provider's {@link ProviderTag#messageContent()} with it. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        synchronized (TEMPLATES) {
            TEMPLATES.put(tag.messageContent(), provider);
        }
    }

    /** The provider registered for a content class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (TEMPLATES) {
            return TEMPLATES.get(type);
        }
    }

    // ------------------------------------------------------------------ store, via RongIMClient

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, objectName, oldestMessageId, count, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    // ------------------------------------------------------------------ display data

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (mUserCache) {
            mUserCache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.getInstance().notifyObservers();
    }

    public void refreshGroupInfoCache(Group group) {
        synchronized (mGroupCache) {
            mGroupCache.put(group.getId(), group);
        }
        RongIMClient.getInstance().notifyObservers();
    }

    /** The signed-in user's display data (also cached under its id). */
    public void setCurrentUserInfo(UserInfo userInfo) {
        mCurrentUserInfo = userInfo;
        if (userInfo != null) {
            refreshUserInfoCache(userInfo);
        }
    }

    /** Kept as set; the stand-in's messages carry no user data. */
    public void setMessageAttachedUserInfo(boolean attached) {
        mMessageAttachedUserInfo = attached;
    }

    /** Kept as set; the stand-in's rows show no read receipts. */
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        mReadReceiptTypes = types;
    }

    /** Cached display data for a user, else the provider's answer (cached if so set), else null. */
    public UserInfo getUserInfo(String userId) {
        synchronized (mUserCache) {
            UserInfo cached = mUserCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserInfo info = sUserInfoProvider != null ? sUserInfoProvider.getUserInfo(userId) : null;
        if (info != null && sCacheUserInfo) {
            synchronized (mUserCache) {
                mUserCache.put(userId, info);
            }
        }
        return info;
    }

    /** Cached display data for a group, or null. */
    public Group getGroupInfo(String groupId) {
        synchronized (mGroupCache) {
            return mGroupCache.get(groupId);
        }
    }

    // ------------------------------------------------------------------ screens

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /**
     * Opens the app's conversation screen with a VIEW intent for
     * {@code rong://<package>/conversation/<type>?targetId=...&title=...}.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ------------------------------------------------------------------ arrival of messages

    /**
     * Where a message pushed by the cloud arrives (the stand-in has no cloud, so whoever plays
     * the server calls this): the sender's display data is looked up (asking the user-info
     * provider when not cached), the message is stored, the receive listener is told, and open
     * lists refresh.
     *
     * @return the stored message, or null when not connected
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        Message message = RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, content);
        if (message == null) {
            return null;
        }
        if (senderUserId != null) {
            getUserInfo(senderUserId);
        }
        if (sReceiveMessageListener != null) {
            // This stub always passes 0 as the count of messages still to come, while the SDK
            // passes how many of a batch remain.
            sReceiveMessageListener.onReceived(message, 0);
        }
        RongIMClient.getInstance().notifyObservers();
        return message;
    }
}
