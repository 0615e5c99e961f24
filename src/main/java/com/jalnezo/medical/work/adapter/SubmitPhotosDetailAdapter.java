/*
 * Shows the files of a work item as read-only pictures. Each WorkItemModel.ItemFile becomes a
 * list_item_submit_photos_detail row, and covert loads the file's URL into the bound iv_picture
 * view with GlideUtils.loadDefaultPicture; no click or delete handling is attached.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SubmitPhotosDetailAdapter extends BaseRecyclerAdapter<WorkItemModel.ItemFile> {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    public SubmitPhotosDetailAdapter(Context mContext, Collection<WorkItemModel.ItemFile> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_submit_photos_detail;
    }

    @Override
    protected void covert(BaseViewHolder holder, final WorkItemModel.ItemFile data, int position) {
        // Only getUrl is used, so other fields of the item do not change the row.
        GlideUtils.loadDefaultPicture(mContext, data.getUrl(), ivPicture);
    }
}
