/*
 * Shows each WeeklyFile of a weekly report detail as one picture row. Every item uses the same
 * layout, and covert loads the file's URL with GlideUtils into the ImageView held in the ivPicture
 * field, which WeeklyDetailPictureAdapter_ViewBinding fills from a source view.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class WeeklyDetailPictureAdapter extends BaseRecyclerAdapter<WeeklyReportDetailModel.WeeklyFile> {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    public WeeklyDetailPictureAdapter(Context context, Collection<WeeklyReportDetailModel.WeeklyFile> currData) {
        super(context, currData);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_weekly_detail_picture;
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, WeeklyReportDetailModel.WeeklyFile data, int position) {
        // The image goes into the ivPicture field, not a view looked up through viewHolder, so it
        // lands in whichever view was last bound to that field.
        GlideUtils.loadDefaultPicture(mContext, data.getUrl(), ivPicture);
    }
}
