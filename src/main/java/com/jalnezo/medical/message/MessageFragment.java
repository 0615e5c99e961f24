/*
 * Shows the RongIM conversation list under a custom title bar. newInstance builds the list URI
 * that names the conversation types to show. onCreateView binds the title views onto the layout
 * that the superclass inflated. Visibility and lifecycle callbacks are forwarded to
 * SimpleImmersionProxy, and initImmersionBar gives the status bar its style.
 */
package com.jalnezo.medical.message;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalnezo.medical.MedicalApplication;
import com.jalnezo.medical.R;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

public class MessageFragment extends ConversationListFragment implements SimpleImmersionOwner {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;

    /**
     * ------------------ 初始化设置状态栏的部分 ------------------
     */
    // 设置状态栏的管理类
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * Sets the conversation-list URI on the new fragment before returning it.
     */
    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        Uri uri = Uri.parse("rong://" + MedicalApplication.getInstance().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by the superclass, so the title bar ids must be inside
        // that inflated layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initTitleView();
        return view;
    }

    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_faq);
        tvTitleBarTitle.setText(R.string.message);
        tvTitleBarRight.setText(R.string.contact);
        // The contacts button starts hidden, so its onClick branch runs only if something makes it
        // visible.
        tvTitleBarRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.tv_title_bar_right})
    public void onClick(View view) {
        // The left icon opens the FAQ route, and the right text opens "/app/select_contact", the
        // route of SelectContactActivity.
        if (view.equals(ivTitleBarLeft)) {
            //跳转至常见问题页面
            ARouter.getInstance()
                    .build("/app/faq")
                    .navigation(getActivity());
        } else if (view.equals(tvTitleBarRight)) {
            //跳转至通讯录页面
            ARouter.getInstance()
                    .build("/app/select_contact")
                    .navigation(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each override calls the superclass first and then passes the same argument to the proxy.
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content from drawing under
        // the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns true unconditionally, so status bar styling is enabled.
        return true;
    }
}
