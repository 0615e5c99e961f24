/*
 * Shows work entries as grid cells, each with one picture and one name. Every cell uses the same
 * layout. covert loads picurl through Glide with shared request options, then sets the name,
 * switching to the English name when the English setting is on.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class WorkListChildAdapter extends BaseRecyclerAdapter<WorkModel.ItemTypeItem> {

    /**
     * Built once per adapter. Failed loads show icon_cloud_default, both the source and the
     * transformed image are disk-cached, and requests run at high priority.
     */
    private  RequestOptions mRequestOptions = new RequestOptions()
            .error(R.mipmap.icon_cloud_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_name)
    TextView tvName;


    public WorkListChildAdapter(Context context, Collection<WorkModel.ItemTypeItem> currData) {
        super(context, currData);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_work_child;
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, WorkModel.ItemTypeItem data, int position) {
        // The picture loads into the ivPicture field, so it goes to whichever view was last bound
        // to that field.
        Glide.with(mContext)
                .load(data.getPicurl())
                .apply(mRequestOptions)
                .into(ivPicture);
        tvName.setText(data.getName());
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            tvName.setText(data.getEname());
        }
    }
}
