/*
 * Sets up the RongCloud instant-messaging client for the logged-in account and reacts to certain
 * incoming notices. `init` creates a single instance that holds the given context. `connect` opens
 * the connection, but only in the app's main process. On success it runs `setConnectedListener`,
 * which replaces the default extension module, sets read receipts, registers message templates,
 * pins fixed conversations, sets user info and installs the receive listener. That listener only
 * inspects rich image-text messages from the account's informer admin conversation: it rewrites
 * leave and phone-change results into English when needed, posts EventBus events, and for some
 * item types scans history to delete earlier messages about the same item. The two history scans
 * and `removeMessage` share the static `oldMessageIdsList` and `newMessageItemId`, so the
 * collected ids persist across scans until a delete succeeds.
 */
package com.jalnezo.medical.rongcloud.event;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.rongcloud.provider.MyCallEndMessageItemProvider;
import com.jalnezo.medical.rongcloud.provider.MyCustomizeMessageItemProvider;
import com.jalnezo.medical.rongcloud.provider.MyTextMessageItemProvider;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.WorkConstants;
import com.youcheng.publiclibrary.eventbus.EventBusUtils;
import com.youcheng.publiclibrary.eventbus.EventMessage;

import io.rong.callkit.RongCallProxy;
import io.rong.calllib.IRongCallListener;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton wrapper: `init` must run before `getInstance` returns anything, and `connect` must
 * succeed before the connected-state configuration is applied.
 */
public class RongCloudEvent {
    /**
     * The context passed to the first `init` call; `connect` uses it to compare the package name
     * with the current process name.
     */
    private final Context mContext;
    /**
     * Stays null until `init` runs; after that, every `getInstance` call returns this object.
     */
    private static RongCloudEvent mRongCloudInstance;
    /**
     * An optional callback; connection success and failure are forwarded only while it is
     * non-null.
     */
    private RongCloudConnectListener mRongCloudConnectListener;
    /**
     * Local ids of the messages collected for deletion by `getHistoryAndDeleteMessage` or
     * `deleteWeeklyMessage`. `removeMessage` clears the list only when the delete succeeds, so ids
     * from a failed delete are sent again with the next batch.
     */
    private static List<Integer> oldMessageIdsList = new ArrayList<>();
    /**
     * The item id (or weekly id) of the message that started the latest history scan; each history
     * entry is compared against it.
     */
    private static int newMessageItemId;
    private final static String RONGCLOUD_MESSAGE = "RONGCLOUD_MESSAGE";

    public RongCloudConnectListener getRongCloudConnectListener() {
        return mRongCloudConnectListener;
    }

    public void setRongCloudConnectListener(RongCloudConnectListener mRongCloudConnectListener) {
        this.mRongCloudConnectListener = mRongCloudConnectListener;
    }

    /**
     * Double-checked creation: only the first call's context is kept, and later calls change
     * nothing.
     */
    public static void init(Context context) {
        if (mRongCloudInstance == null) {
            synchronized (RongCloudEvent.class) {
                if (mRongCloudInstance == null) {
                    mRongCloudInstance = new RongCloudEvent(context);
                }
            }
        }
    }

    /**
     * Returns null if `init` has not been called yet.
     */
    public static RongCloudEvent getInstance() {
        return mRongCloudInstance;
    }

    /**
     * Private so that instances come only from `init`.
     */
    private RongCloudEvent(Context context) {
        mContext = context;
        initDefaultListener();
    }

    /**
     * Called from `connect`'s success callback, so it runs only once a connection exists; each
     * step configures the already-connected RongIM instance.
     */
    public void setConnectedListener() {
        setMyExtensionModule();
        //设置显示消息阅读回执的会话类型
        setReadReceiptConversation();
        setMyMessageTemplate();
        //将固定会话设置为置顶
        setConversationToTop();

        //设置用户信息提供者
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                Log.e("RongCloudUserId=======", userId);
                return null;
            }
        }, true);
        // The receive listener is registered here, so incoming notices are filtered only after a
        // successful connect.
        setOnReceiveMessageListener();
        // The current user id is "student" plus the account id; if account data is missing or the
        // avatar is null (`Uri.parse` throws on null), the resulting NullPointerException is
        // caught, and setup continues without it.
        try {
            RongIM.getInstance().setCurrentUserInfo(
                    new UserInfo("student" + LoginAccountInfo.getInstance().load().getId(),
                            LoginAccountInfo.getInstance().load().getName(), Uri.parse(LoginAccountInfo.getInstance().load().getAvatar())));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Makes outgoing messages carry the current user info set just above.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
    }

    /**
     * Forwards the call listener to the call-kit proxy; it can be set independently of the
     * connection.
     */
    public void setCallListener(IRongCallListener listener) {
        RongCallProxy.getInstance().setAppCallListener(listener);
    }

    /**
     * `onReceived` returns true only for itemtype -1, after starting the cleanup; every other path
     * returns false.
     */
    private void setOnReceiveMessageListener() {
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // Only image-text messages ("RC:ImgTextMsg") whose target is "admin" plus the
                // informer's id are examined; everything else goes straight to return false.
                if (message.getTargetId().equals("admin" + LoginAccountInfo.getInstance().load().getInformer().getId())
                        && "RC:ImgTextMsg".equals(message.getObjectName())) {
                    RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
                    try {
                        // A null extra becomes an empty string, which `JSONObject` rejects with a
                        // JSONException; that is caught below, so such a message gets no handling
                        // at all.
                        JSONObject dataJson = new JSONObject(richContentMessage.getExtra() == null ? "" : richContentMessage.getExtra());
                        if (dataJson != null) {
                            int itemType;
                            // An itemtype of -1 triggers a history cleanup keyed by item_id and
                            // returns immediately, skipping the type branches below.
                            if ((itemType = dataJson.optInt("itemtype", 0)) == -1) {
                                getHistoryAndDeleteMessage(message);
                                return true;
                            }
                            if (itemType == WorkConstants.WORK_REPORT_WEEKLY) {
                                deleteWeeklyMessage(message);
                            } else if (itemType == WorkConstants.WORK_LEAVE) {
                                // leave_state 1 means passed, -1 means rejected, and 0 or missing
                                // means no update. Event 10016 is posted for any non-zero state,
                                // in either language.
                                int leaveState = dataJson.optInt("leave_state", 0);
                                if (leaveState != 0) {
                                    if (AppSharedPreferencesUtils.isEnglishEvo()) {
                                        richContentMessage.setTitle("Ask for leave");
                                        // For a non-zero state other than 1 or -1, only the title
                                        // is switched to English and the content is left as
                                        // received.
                                        if (leaveState == 1) {
                                            richContentMessage.setContent("Your application for leave has passed");
                                        } else if (leaveState == -1) {
                                            richContentMessage.setContent("Your application for leave has been rejected, please resubmit");
                                        }
                                    }
                                    EventBusUtils.post(new EventMessage<>(10016));
                                }
                            } else if (itemType == WorkConstants.WORK_PHONE_CHANGE) {
                                // Reads the same leave_state key as the leave branch, but event
                                // 10018 is posted whatever the state, even 0.
                                int leaveState = dataJson.optInt("leave_state", 0);
                                if (leaveState != 0) {
                                    if (AppSharedPreferencesUtils.isEnglishEvo()) {
                                        richContentMessage.setTitle("Phone changed");
                                        if (leaveState == 1) {
                                            richContentMessage.setContent("Your mobile phone change application has passed");
                                        } else if (leaveState == -1) {
                                            richContentMessage.setContent("Your mobile phone change application is rejected, please resubmit");
                                        }
                                    }
                                }
                                EventBusUtils.post(new EventMessage<>(10018, null));
                            } else {
                                // Any other item type also cleans up history keyed by item_id, but
                                // unlike itemtype -1 it still returns false.
                                getHistoryAndDeleteMessage(message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Requests up to 1000 image-text messages in the same conversation, counting back from the new
     * message's id. Because of the object-name filter, the casts below apply to every returned
     * entry.
     */
    private void getHistoryAndDeleteMessage(Message message) {
        RongIM.getInstance().getHistoryMessages(message.getConversationType(), message.getTargetId(), "RC:ImgTextMsg",
                message.getMessageId(), 1000, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && messages.size() > 0) {
                            //全局变量记住上一条信息的
                            RichContentMessage content = (RichContentMessage) message.getContent();
                            try {
                                JSONObject dataJson = new JSONObject(content.getExtra() == null ? "" : content.getExtra());

                                if (dataJson != null) {
                                    // Example: if the new message has item_id 42, any history
                                    // entry with item_id 42, or with itemtype -1 and a non-zero
                                    // item_id, is queued for deletion. If parsing fails here, the
                                    // value from the previous scan stays in place.
                                    newMessageItemId = dataJson.optInt("item_id", 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (Message message : messages) {
                                RichContentMessage historyContent = (RichContentMessage) message.getContent();
                                Log.e("Receive数据1", String.valueOf(historyContent.getExtra()));
                                int itemId = 0;
                                int itemType = 0;
                                try {
                                    JSONObject dataJson = new JSONObject(historyContent.getExtra() == null ? "" : historyContent.getExtra());

                                    if (dataJson != null) {
                                        itemId = dataJson.optInt("item_id", 0);
                                        itemType = dataJson.optInt("itemtype", 0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A zero on either side (item_id missing) means the entry is never
                                // collected, even when its itemtype is -1.
                                if (newMessageItemId != 0 && itemId != 0) {
                                    if ((newMessageItemId == itemId) || (itemType == -1)) {
                                        oldMessageIdsList.add(message.getMessageId());
                                    }
                                }
                            }
                            // `deleteMessages` takes an `int[]`, so the shared list is copied into
                            // an array first; the new message itself is not in the history range
                            // and is kept.
                            if (oldMessageIdsList.size() > 0) {
                                int[] messageIds = new int[oldMessageIdsList.size()];
                                for (int i = 0; i < oldMessageIdsList.size(); i++) {
                                    messageIds[i] = oldMessageIdsList.get(i);
                                }
                                removeMessage(messageIds);
                            }
                        }
                    }

                    // Errors are ignored: nothing is collected, and the shared list stays as it
                    // was.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    /**
     * Same scan as `getHistoryAndDeleteMessage`, but it matches on weekly_id, so the older weekly
     * reports with the same weekly_id (or itemtype -1 with a non-zero weekly_id) are deleted.
     */
    private void deleteWeeklyMessage(Message message) {
        RongIM.getInstance().getHistoryMessages(message.getConversationType(), message.getTargetId(), "RC:ImgTextMsg",
                message.getMessageId(), 1000, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && messages.size() > 0) {
                            //全局变量记住上一条信息的
                            RichContentMessage content = (RichContentMessage) message.getContent();
                            try {
                                JSONObject dataJson = new JSONObject(content.getExtra() == null ? "" : content.getExtra());

                                if (dataJson != null) {
                                    // Example: a new report with weekly_id 7 queues every earlier
                                    // history entry whose weekly_id is 7.
                                    newMessageItemId = dataJson.optInt("weekly_id", 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (Message message : messages) {
                                RichContentMessage historyContent = (RichContentMessage) message.getContent();
                                Log.e("Receive数据1", String.valueOf(historyContent.getExtra()));
                                int itemId = 0;
                                int itemType = 0;
                                try {
                                    JSONObject dataJson = new JSONObject(historyContent.getExtra() == null ? "" : historyContent.getExtra());

                                    if (dataJson != null) {
                                        itemId = dataJson.optInt("weekly_id", 0);
                                        itemType = dataJson.optInt("itemtype", 0);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (newMessageItemId != 0 && itemId != 0) {
                                    if ((newMessageItemId == itemId) || (itemType == -1)) {
                                        oldMessageIdsList.add(message.getMessageId());
                                    }
                                }
                            }
                            // The array also includes any ids left over from an earlier failed
                            // delete.
                            if (oldMessageIdsList.size() > 0) {
                                int[] messageIds = new int[oldMessageIdsList.size()];
                                for (int i = 0; i < oldMessageIdsList.size(); i++) {
                                    messageIds[i] = oldMessageIdsList.get(i);
                                }
                                removeMessage(messageIds);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    /**
     * Deletes the given local messages; the shared list is emptied only on success.
     */
    private void removeMessage(int[] messageIds) {
        RongIM.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                oldMessageIdsList.clear();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Swaps the kit's `DefaultExtensionModule` for `MyExtensionModule`. If no default module is
     * registered, nothing is removed or added.
     */
    private void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Registers three custom item providers so the kit uses them to render the matching message
     * types.
     */
    private void setMyMessageTemplate() {
        RongIM.registerMessageTemplate(new MyCustomizeMessageItemProvider());
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new MyCallEndMessageItemProvider());
    }

    /**
     * Enables read receipts for private, group, discussion and system conversations.
     */
    private void setReadReceiptConversation() {
        Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.SYSTEM};
        RongIM.getInstance().setReadReceiptConversationTypeList(types);
    }

    /**
     * Pins up to four conversations and skips any whose id is empty: the group as "grp"+id and the
     * class as "clss"+id (group type), and the informer and system messenger as "admin"+id
     * (private type).
     */
    private void setConversationToTop() {
        UserModel.Student userInfo = LoginAccountInfo.getInstance().load();
        if (!TextUtils.isEmpty(userInfo.getGrp().getId())) {
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, "grp" + userInfo.getGrp().getId(), true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("RongCloud set Top group", aBoolean.toString());
                    try {
                        String nameDefault = userInfo.getGrp().getName();
                        // Example: with name "X", ename "Y" and English mode on, the cached name
                        // is "Y"; if ename is empty or English mode is off, it stays "X".
                        if (userInfo.getGrp().getEname() != null && !userInfo.getGrp().getEname().equals("") && AppSharedPreferencesUtils.isEnglishEvo()) {
                            nameDefault = userInfo.getGrp().getEname();
                        }
                        // Refreshes the cached group name and avatar only after the pin succeeds;
                        // a null avatar makes `Uri.parse` throw, which is caught here.
                        RongIM.getInstance().refreshGroupInfoCache(new Group("grp" + userInfo.getGrp().getId(), nameDefault, Uri.parse(userInfo.getGrp().getAvatar())));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("RongCloud set Top group", e.toString());
                }
            });
        }
        // The class conversation is handled like the group, with the "clss" prefix instead of
        // "grp".
        if (!TextUtils.isEmpty(userInfo.getClss().getId())) {
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, "clss" + userInfo.getClss().getId(), true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("RongCloud set Top class", aBoolean.toString());
                    try {
                        String nameDefault = userInfo.getClss().getName();
                        if (userInfo.getClss().getEname() != null && !userInfo.getClss().getEname().equals("") && AppSharedPreferencesUtils.isEnglishEvo()) {
                            nameDefault = userInfo.getClss().getEname();
                        }
                        RongIM.getInstance().refreshGroupInfoCache(new Group("clss" + userInfo.getClss().getId(), nameDefault, Uri.parse(userInfo.getClss().getAvatar())));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("RongCloud set Top class", e.toString());
                }
            });
        }
        // The informer's id is the same "admin" target that the receive listener matches on.
        if (!TextUtils.isEmpty(userInfo.getInformer().getId())) {
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "admin" + userInfo.getInformer().getId(), true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("RongCloud set Top admin", aBoolean.toString());
                    try {
                        String nameDefault = userInfo.getInformer().getName();
                        if (userInfo.getInformer().getEname() != null && !userInfo.getInformer().getEname().equals("") && AppSharedPreferencesUtils.isEnglishEvo()) {
                            nameDefault = userInfo.getInformer().getEname();
                        }
                        // Private conversations are keyed by user id, so the user cache is
                        // refreshed here rather than the group cache.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo("admin" + userInfo.getInformer().getId(), nameDefault, Uri.parse(userInfo.getInformer().getAvatar())));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("RongCloud set Top admin", e.toString());
                }
            });
        }
        // The system messenger also uses the "admin" prefix, so its id shares the namespace of the
        // informer's.
        if (!TextUtils.isEmpty(userInfo.getSysmsger().getId())) {
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "admin" + userInfo.getSysmsger().getId(), true, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    Log.e("RongCloud set Top sys", aBoolean.toString());
                    try {
                        String nameDefault = userInfo.getSysmsger().getName();
                        if (userInfo.getSysmsger().getEname() != null && !userInfo.getSysmsger().getEname().equals("") && AppSharedPreferencesUtils.isEnglishEvo()) {
                            nameDefault = userInfo.getSysmsger().getEname();
                        }
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo("admin" + userInfo.getSysmsger().getId(), nameDefault, Uri.parse(userInfo.getSysmsger().getAvatar())));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("RongCloud set Top sys", e.toString());
                }
            });
        }
    }

    /**
     * Does nothing outside the main process: the app's package name must equal the current process
     * name. In any other process, the listener is never notified.
     */
    public void connect(String token) {
        if (mContext.getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(mContext.getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                    if (mRongCloudConnectListener != null) {
                        mRongCloudConnectListener.rongCloudConnectFailure();
                    }
                }

                @Override
                public void onSuccess(String s) {
                    // Sets the current user before `setConnectedListener`, which sets the same
                    // user info again.
                    if (RongIM.getInstance() != null) {
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo("student" + LoginAccountInfo.getInstance().load().getId(),
                                LoginAccountInfo.getInstance().load().getName(), Uri.parse(LoginAccountInfo.getInstance().load().getAvatar())));
                    }
                    // Runs the post-connection setup on the singleton created by `init` before
                    // signalling success.
                    RongCloudEvent.getInstance().setConnectedListener();
                    if (mRongCloudConnectListener != null) {
                        mRongCloudConnectListener.rongCloudConnectSuccess();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Connection errors are passed on to the listener only as a failure, without
                    // the error code.
                    if (mRongCloudConnectListener != null) {
                        mRongCloudConnectListener.rongCloudConnectFailure();
                    }
                }
            });
        }
    }

    private void initDefaultListener() {
    }

    /**
     * 融云服务器连接监听接口
     */
    public interface RongCloudConnectListener {
        /**
         * 连接成功
         */
        void rongCloudConnectSuccess();

        /**
         * 连接失败
         */
        void rongCloudConnectFailure();
    }
}
