/*
 * Shows GroupMemberModel.Teacher entries as rows, each with a round avatar and a name from
 * list_item_group_manager. The base adapter gets the row layout from getContentView and calls
 * covert for each item. The two view fields that covert writes to are set by
 * GroupManagerAdapter_ViewBinding.
 */
package com.jalnezo.medical.message.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.widget.CircleImageView;

import java.util.Collection;

public class GroupManagerAdapter extends BaseRecyclerAdapter<GroupMemberModel.Teacher> {

    public GroupManagerAdapter(Context mContext, Collection<GroupMemberModel.Teacher> datas) {
        super(mContext, datas);
    }

    /**
     * Reads nothing from holder. It writes the avatar and name into the adapter's own
     * ivMemberAvatar and tvMemberName fields, so those must already point at the row being bound.
     */
    @Override
    protected void covert(BaseViewHolder holder, GroupMemberModel.Teacher item, int position) {
        GlideUtils.loadTeacherAvatar(mContext,item.getAvatar(), ivMemberAvatar);
        tvMemberName.setText(item.getName());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_group_manager;
    }

    @BindView(R.id.iv_member_avatar)
    CircleImageView ivMemberAvatar;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
}
