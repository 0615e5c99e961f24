/*
 * Lists SelectContactModel.Contact entries. Each row from list_item_select_contact shows an
 * avatar, a name and the contact's actor value. The base adapter takes the layout from
 * getContentView and calls covert for each item, which writes into the three bound view fields.
 */
package com.jalnezo.medical.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.message.mvp.model.SelectContactModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectContactAdapter extends BaseRecyclerAdapter<SelectContactModel.Contact> {

    public SelectContactAdapter(Context mContext, Collection<SelectContactModel.Contact> datas) {
        super(mContext, datas);
    }

    @Override
    protected void covert(BaseViewHolder holder, SelectContactModel.Contact item, int position) {
        // Every contact's avatar goes through loadTeacherAvatar, whatever its actor value is.
        GlideUtils.loadTeacherAvatar(mContext,item.getAvatar(), ivAvatar);
        tvName.setText(item.getName());
        // The actor text goes into the type label exactly as it arrives, with no mapping.
        tvType.setText(item.getActor());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_contact;
    }

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
}
