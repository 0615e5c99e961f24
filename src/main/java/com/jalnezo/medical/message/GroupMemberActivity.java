/*
 * Shows the member page of a group or class chat: the group name from the launch bundle, teachers
 * in a four-column grid, students in a five-column grid, a member count in the title bar and the
 * notice text. initData reads the bundle and calls sendRequest, which chooses the presenter call
 * from a marker in the target id. The presenter answers through getMemberSuccess or
 * requestFailure. Students are kept twice, as a full list and a ten-item preview, and clicks on
 * llOpen switch the member adapter between the two.
 */
package com.jalnezo.medical.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalnezo.medical.R;
import com.jalnezo.medical.base.MvpActivity;
import com.jalnezo.medical.message.adapter.GroupManagerAdapter;
import com.jalnezo.medical.message.adapter.GroupMemberAdapter;
import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.jalnezo.medical.message.mvp.presenter.GroupMemberPresenter;
import com.jalnezo.medical.message.mvp.view.GroupMemberView;
import com.youcheng.publiclibrary.utils.AppActivityManager;
import com.youcheng.publiclibrary.widget.GridSpacingItemDecoration;
import com.youcheng.publiclibrary.widget.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through ARouter under this path; callers put a Bundle under the extra key "bundle"
 * holding "title" and "target_id".
 */
@Route(path = "/app/group_member")
public class GroupMemberActivity extends MvpActivity<GroupMemberPresenter> implements GroupMemberView {
    @BindView(R.id.iv_title_bar_left)
    ImageView ivTitleBarLeft;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.load_data_layout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.n_sv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_show_status)
    TextView tvShowStatus;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;

    /**
     * Group name from the launch bundle, shown in tvGroupName.
     */
    private String mTitle;
    /**
     * Chat id with a type marker, such as "grp12" or "clss7"; sendRequest reads it, so it must be
     * set before that call.
     */
    private String mTargetId;
    private GroupMemberAdapter mGroupMemberAdapter;
    /**
     * Every student from the last non-empty response, in server order; shown while isShowAll is
     * true.
     */
    private List<GroupMemberModel.Student> mMaxGroupMemberList = new ArrayList<>();
    /**
     * The first ten entries of mMaxGroupMemberList; shown while the list is collapsed.
     */
    private List<GroupMemberModel.Student> mMinGroupMemberList = new ArrayList<>();
    /**
     * True while the adapter shows the full list; only clicks on llOpen change it.
     */
    private boolean isShowAll = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pairs the load layout with the scroll content before sendRequest, getMemberSuccess and
        // requestFailure switch its states.
        loadDataLayout.setBindView(nestedScrollView);
        // Creates the single member adapter; later steps only call refresh on it.
        initRecyclerView();
    }

    @Override
    public void initData() {
        super.initData();
        // Either the extras or the nested bundle may be missing; then the title and target id stay
        // null and the group name is not set.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("bundle");
            if (bundle != null) {
                mTitle = bundle.getString("title");
                mTargetId = bundle.getString("target_id");
                tvGroupName.setText(mTitle);
            }
        }
        initTitleView();
        // Runs after the bundle is read because sendRequest branches on mTargetId.
        sendRequest();
    }

    /**
     * 初始化标题
     */
    private void initTitleView() {
        ivTitleBarLeft.setImageResource(R.mipmap.icon_back);
    }

    private void initRecyclerView() {
        // Teachers use four columns and students use five.
        GridLayoutManager managerLayoutManager = new GridLayoutManager(this, 4);
        managerLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager memberLayoutManager = new GridLayoutManager(this, 5);
        memberLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvManager.addItemDecoration(new GridSpacingItemDecoration(5, 14, false));
        rvManager.setLayoutManager(managerLayoutManager);
        rvGroupMember.addItemDecoration(new GridSpacingItemDecoration(5, 48, false));
        rvGroupMember.setLayoutManager(memberLayoutManager);
        // The adapter starts on the full list, which is empty until the first response.
        mGroupMemberAdapter = new GroupMemberAdapter(this, mMaxGroupMemberList);
        rvGroupMember.setAdapter(mGroupMemberAdapter);
    }

    private void sendRequest() {
        loadDataLayout.showLoading();
        // "grp12" sends "12" to getGroupMember and "clss7" sends "7" to getClassMember; replace
        // strips every copy of the marker, and "grp" is tested first.
        if (mTargetId.contains("grp")) {
            mvpPresenter.getGroupMember(mTargetId.replace("grp", ""));
        }
        else if (mTargetId.contains("clss")) {
            mvpPresenter.getClassMember(mTargetId.replace("clss", ""));
        }
    }

    @OnClick({R.id.iv_title_bar_left, R.id.ll_open, R.id.load_data_layout})
    public void onClick(View view) {
        // The back icon closes this screen through AppActivityManager.
        if (view.equals(ivTitleBarLeft)) {
            AppActivityManager.getInstance().killActivity(this);
        } else if (view.equals(llOpen)) {
            // Flips between the full list and the preview, updating the arrow icon and label to
            // match the new state.
            if (!isShowAll) {
                isShowAll = true;
                mGroupMemberAdapter.refresh(mMaxGroupMemberList);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_group_member_up);
                tvShowStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvShowStatus.setCompoundDrawablePadding(10);
                tvShowStatus.setText("收起");
            } else {
                isShowAll = false;
                mGroupMemberAdapter.refresh(mMinGroupMemberList);
                Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_group_member_down);
                tvShowStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvShowStatus.setCompoundDrawablePadding(10);
                tvShowStatus.setText("展开全部成员");
            }
        } else if (view.equals(loadDataLayout)) {
            // The load layout is the retry target after requestFailure has shown its error state.
            sendRequest();
        }
    }

    @Override
    public void getMemberSuccess(GroupMemberModel.Object object) {
        loadDataLayout.showSuccess();
        // Both lists are rebuilt only for a non-empty student list. With 23 students, the full
        // list gets all 23 and the preview gets indexes 0 to 9.
        if (object.getStudentlist().size() > 0) {
            mMaxGroupMemberList.clear();
            mMinGroupMemberList.clear();
            for (int i = 0; i < object.getStudentlist().size(); i++) {
                mMaxGroupMemberList.add(object.getStudentlist().get(i));
                if (i < 10) mMinGroupMemberList.add(object.getStudentlist().get(i));
            }
        }
        // The toggle appears only above ten: 11 students show the ten-item preview and llOpen,
        // while exactly 10 show the full list and hide it.
        if (mMaxGroupMemberList.size() > 10) {
            llOpen.setVisibility(View.VISIBLE);
            mGroupMemberAdapter.refresh(mMinGroupMemberList);
        } else {
            llOpen.setVisibility(View.GONE);
            mGroupMemberAdapter.refresh(mMaxGroupMemberList);
        }
        // Counts teachers plus students, so 2 teachers and 23 students give 25.
        tvTitleBarTitle.setText("群组信息(" + (object.getTeacher().size() + object.getStudentlist().size()) + "人)");
        // A null or empty notice shows the placeholder text.
        if (TextUtils.isEmpty(object.getInfo())) {
            tvGroupNotice.setText("未设置");
        } else {
            tvGroupNotice.setText(object.getInfo());
        }
        // Each response builds a new teacher adapter instead of refreshing an old one.
        GroupManagerAdapter adapter = new GroupManagerAdapter(this, object.getTeacher());
        rvManager.setAdapter(adapter);
    }

    @Override
    public void requestFailure(int code, String msg) {
        // The superclass handles the code and message, then the error state lets a tap retry.
        super.requestFailure(code, msg);
        loadDataLayout.showError();
    }
}
