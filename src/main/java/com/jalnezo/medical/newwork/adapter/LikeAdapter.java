/*
 * Shows the users who gave a like as a list of avatars, one list_item_like row per LikeModel.
 * covert loads each model's avatar into ivAvatar through GlideUtils.loadStudentAvatar using the
 * adapter's context.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.LikeModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class LikeAdapter extends BaseRecyclerAdapter<LikeModel> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    public LikeAdapter(Context context, Collection<LikeModel> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, final LikeModel model, final int position) {

        // covert sets nothing but the avatar image.
        GlideUtils.loadStudentAvatar(mContext,model.getAvatar(),ivAvatar);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_like;
    }

}
