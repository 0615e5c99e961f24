/*
 * Lists sample pictures given as plain strings, one list_item_sample_picture row per string.
 * covert passes each string unchanged to GlideUtils.loadDefaultPicture, together with the
 * adapter's context, as the source for the iv_picture view.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SamplePictureAdapter extends BaseRecyclerAdapter<String> {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    public SamplePictureAdapter(Context mContext, Collection<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_sample_picture;
    }

    @Override
    protected void covert(BaseViewHolder holder, final String data, int position) {
        // No other data is shown in the row, so the string alone decides the picture.
        GlideUtils.loadDefaultPicture(mContext, data, ivPicture);
    }
}
