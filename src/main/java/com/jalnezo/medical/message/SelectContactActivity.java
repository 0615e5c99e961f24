/*
 * Lists contacts page by page on top of MvpListActivity, whose members (refreshLayout,
 * loadDataLayout, mAdapter and mNextPage) are used here. An auto refresh in initView starts the
 * first load. Refresh and load-more both ask the presenter for mNextPage, and the reply comes back
 * through getContactSuccess. Tapping a contact opens a RongIM private chat with that contact.
 */
package com.jalnezo.medical.message;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpListActivity;
import com.jalnezo.medical.message.adapter.SelectContactAdapter;
import com.jalnezo.medical.message.mvp.model.SelectContactModel;
import com.jalnezo.medical.message.mvp.presenter.SelectContactPresenter;
import com.jalnezo.medical.message.mvp.view.SelectContactView;
import com.youcheng.publiclibrary.utils.AppActivityManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

@Route(path = "/app/select_contact")
public class SelectContactActivity extends MvpListActivity<SelectContactPresenter, SelectContactModel.Contact> implements SelectContactView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_contact;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleView();
        // Starts the first load as soon as the views exist.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化标题
     */
    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
        tvTitleBarTitle.setText(R.string.contact);
    }

    @OnClick({R.id.iv_title_bar_left, R.id.load_data_layout})
    public void onClick(View view) {
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(loadDataLayout)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public SelectContactAdapter requireAdapter() {
        // Starts empty; rows come only through loadDataSuccess.
        return new SelectContactAdapter(mActivity, new ArrayList<>());
    }

    @Override
    public void getContactSuccess(SelectContactModel model) {
        // The result's next-page value and list go to loadDataSuccess.
        loadDataSuccess(model.getResult().getNextpage(), model.getResult().getList());
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more send the same call, so the page requested depends only on
        // mNextPage.
        mvpPresenter.getContact(mNextPage);
    }

    @Override
    public void onLoadMode() {
        mvpPresenter.getContact(mNextPage);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter's current list, so it must come from that same adapter.
        SelectContactModel.Contact contact = mAdapter.getmList().get(position);
        if (contact != null) {
            // The chat id is "teacher" plus the contact id, so id 42 becomes "teacher42". The same
            // id goes into the user-info cache so that the chat shows this name and avatar.
            RongIM.getInstance().startPrivateChat(mActivity, "teacher" + contact.getId(), contact.getName());
            RongIM.getInstance().refreshUserInfoCache(new UserInfo("teacher" + contact.getId(), contact.getName(), Uri.parse(contact.getAvatar())));
        }
    }
}
