/*
 * Shows GroupMemberModel.Student entries as rows, each with a round avatar and a name from
 * list_item_group_member. The base adapter takes the layout from getContentView and calls covert
 * for each item. covert writes through view fields that GroupMemberAdapter_ViewBinding sets.
 * Avatars load through loadStudentAvatar rather than the teacher loader.
 */
package com.jalnezo.medical.message.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class GroupMemberAdapter extends BaseRecyclerAdapter<GroupMemberModel.Student> {
    public GroupMemberAdapter(Context mContext, Collection<GroupMemberModel.Student> datas) {
        super(mContext, datas);
    }

    /**
     * Writes through the adapter's shared fields, not through holder, so the result lands in
     * whichever views were bound most recently.
     */
    @Override
    protected void covert(BaseViewHolder holder, GroupMemberModel.Student item, int position) {
        GlideUtils.loadStudentAvatar(mContext,item.getAvatar(), ivMemberAvatar);
        tvMemberName.setText(item.getName());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_group_member;
    }

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_member_avatar)
    CircleImageView ivMemberAvatar;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
}
