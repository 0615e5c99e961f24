package com.jalnezo.medical.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.utils.WorkConstants;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationActivity extends MvpActivity implements RongIM.ConversationClickListener {

    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.iv_title_bar_right)
    ImageView ivTitleBarRight;
    /**
     * Filled from the "targetId" query parameter and stays null when the intent has no data URI;
     * it is also passed on to the group member screen.
     */
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    /**
     * Starts as "" so the right button sends an empty title when there is no data URI, but becomes
     * null if the URI has no "title" parameter.
     */
    private String mTitle = "";


    @Override
    public int getContentViewId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void initData() {
        super.initData();
        //显示聊天界面
        Intent intent = getIntent();
        // Adds the chat fragment and sets the right icon before the title is read, all from the
        // same data URI.
        getIntentDate(intent);

        if (intent.getData() != null) {
            mTitle = intent.getData().getQueryParameter("title");
            tvTitleBarTitle.setText(mTitle);
        }
    }


    @OnClick({R.id.iv_title_bar_left, R.id.iv_title_bar_right})
    public void onClick(View view) {
        // The left button closes this activity through AppActivityManager rather than a plain
        // finish call.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(ivTitleBarRight)) {
            // The title and target id go under the keys that the "/app/group_member" route reads.
            Bundle extras = new Bundle();
            extras.putString("title", mTitle);
            extras.putString("target_id", mTargetId);
            pushActivity("/app/group_member", extras);
        }
    }

    /*************************
     * 根据不同的会话类型，显示不同的会话详情
     ************************/
    private void getIntentDate(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            mTargetId = data.getQueryParameter("targetId");
            // The last path segment is uppercased into the enum name: for example
            // ".../conversation/group" gives GROUP. A segment with no matching constant makes
            // valueOf throw IllegalArgumentException.
            mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.getDefault()));
            enterFragment(mConversationType, mTargetId);
        }
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        // Targets whose id contains "admin" or "department", such as "department_12", get the
        // work-notice fragment. Both branches build the same URI with displayInput=false.
        if (mTargetId.contains("admin") || mTargetId.contains("department")) {
            //WorkNoticeFragment用来定制工作通知界面

            WorkNoticeFragment workNoticeFragment = new WorkNoticeFragment();

            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", mTargetId).appendQueryParameter("displayInput", "false").build();

            workNoticeFragment.setUri(uri);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rong_content, workNoticeFragment);
            transaction.commit();
        } else {
            ConversationFragment conversationFragment = new ConversationFragment();

            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", mTargetId).appendQueryParameter("displayInput", "false").build();

            conversationFragment.setUri(uri);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rong_content, conversationFragment);
            transaction.commit();
        }
        // Only group-like ids containing "grp" or "clss" get the "more" icon; other targets keep
        // the icon the layout gives.
        if (mTargetId.contains("grp") || mTargetId.contains("clss")) {
            ivTitleBarRight.setImageResource(R.mipmap.icon_group_more);
        }

        // The listener is set on RongIM globally, so this registration replaces any listener set
        // earlier.
        RongIM.setConversationClickListener(this);
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // The object name "RC:ImgTextMsg" is what makes the cast to RichContentMessage below
        // valid.
        if ("RC:ImgTextMsg".equals(message.getObjectName())) {
            RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
            Log.e("图文消息", String.valueOf(richContentMessage.getExtra()));
            JSONObject data = null;
            String extra = richContentMessage.getExtra();
            // A missing or malformed extra leaves data null, which skips navigation but still
            // updates the received status below.
            try {
                if (extra != null) {
                    data = new JSONObject(extra);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (data != null) {
                // optInt returns 0 for a missing or non-numeric key, and that 0 then goes through
                // the switch like any other value.
                int item_type = data.optInt("itemtype");
                int item_id = data.optInt("item_id");
                Bundle bundle = new Bundle();
                switch (item_type) {
                    case WorkConstants.WORK_LEAVE:
                        bundle.putInt("item_id", item_id);
                        pushActivity("/app/work/leave_detail", bundle);
                        break;
                    case WorkConstants.WORK_SCHOOL_NOTICE:
                        // School notices take their id from "id", not from "item_id" like the
                        // other cases.
                        int notice_id = data.optInt("id");
                        String title = data.optString("title");

                        bundle.putString("title", title);
                        bundle.putInt("notice_id", notice_id);
                        pushActivity("/app/notice_detail", bundle);
                        break;
                    case WorkConstants.WORK_PHONE_CHANGE:
                        bundle.putString("title", getString(R.string.phone_change));
                        bundle.putInt("item_id", item_id);
                        pushActivity("/app/phone_change_detail", bundle);
                        break;
                    // Per the original comment, -1 means the application was revoked; only a toast
                    // is shown.
                    case -1://申请已撤销
                        ToastUtils.showToast(this, getResources().getString(R.string.application_has_been_revoked), R.mipmap.icon_toast_error);
                        break;
                }
            }
            // A status built from the flag value 4 is set on the local message and then saved
            // through RongIM by message id.
            Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(4);

            final UIMessage uiMessage=new UIMessage();
            uiMessage.setMessage(message);

            message.setReceivedStatus(receivedStatus);
            RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), receivedStatus, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    try{
                        // Runs after the save succeeds. It catches a NullPointerException when the
                        // clicked item view has no iv_read_status child.
                        ImageView readStatusView = view.findViewById(R.id.iv_read_status);
                        readStatusView.setVisibility(View.GONE);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            // Returning true marks the click as handled here, so RongIM's default handling is
            // skipped.
            return true;
        } else if ("RC:TxtMsg".equals(message.getObjectName())) {
            TextMessage textMessage = (TextMessage) message.getContent();
            JSONObject jsonObject = null;
            try {
                // Only an extra whose type is "univnotify" opens a notice. For example,
                // {"type":"univnotify","id":7,"title":"X"} pushes notice_id 7 with title "X".
                if (!TextUtils.isEmpty(textMessage.getExtra())) {
                    jsonObject = new JSONObject(textMessage.getExtra());
                    String type = jsonObject.optString("type", "");
                    int id = jsonObject.optInt("id");
                    String title = jsonObject.optString("title");
                    if (!TextUtils.isEmpty(type) && type.equals("univnotify")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putInt("notice_id", id);
                        pushActivity("/app/notice_detail", bundle);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Text messages are reported as handled even when they have no extra or their type
            // does not match.
            return true;
        }

        // All other message types fall back to RongIM's default click handling.
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN runs the keyboard check and the normal dispatch. Other actions go
        // straight to the window and then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            if (this.getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The bounds use getLocationInWindow, and the comparisons are strict. For example, an
        // EditText at (20,100) sized 300x50 spans x 20–320 and y 100–150. A tap at (200,120) keeps
        // the keyboard, while (200,400) or a tap exactly on an edge hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // Returns false when there is no focused view or the focused view is not an EditText, so
        // the keyboard stays.
        return false;
    }
}
