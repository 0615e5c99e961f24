/*
 * Shows each attached file of a log as one image cell, loading its url through
 * GlideUtils.loadDefaultPicture into the cell's ImageView. InternshipLogAdapter creates a fresh
 * instance for each log row and adds the click handling that opens the preview.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.DiaryFileModel;
import com.jalnezo.medical.utils.GlideUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class InternshipLogPictureAdapter extends BaseRecyclerAdapter<DiaryFileModel> {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    public InternshipLogPictureAdapter(Context context, Collection<DiaryFileModel> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_log_picture;
    }

    @Override
    protected void covert(BaseViewHolder holder, DiaryFileModel data, int position) {
        GlideUtils.loadDefaultPicture(mContext,data.getUrl(),ivPicture);
    }
}
