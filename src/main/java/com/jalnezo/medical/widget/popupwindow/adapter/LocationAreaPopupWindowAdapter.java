/*
 * Lists areas as popup rows, always prefixed by an extra entry added in the constructor, with at
 * most one row highlighted. setSelect stores a position and redraws all rows. covert colors the
 * text and divider by comparing that position with the row's own, then sets the area name.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.model.AreaModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class LocationAreaPopupWindowAdapter extends BaseRecyclerAdapter<AreaModel> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * -1 matches no position, so nothing is highlighted until setSelect is called.
     */
    private int mSelection = -1;

    public LocationAreaPopupWindowAdapter(Context context, Collection<AreaModel> list) {
        super(context, list);
        // 插入一个 '全部'
        AreaModel allModel = new AreaModel();
        allModel.setId("0");
        allModel.setName("全部");
        // Inserted even for an empty list, so a caller's item at index k sits at position k+1;
        // with two areas the popup has three rows, and setSelect(1) highlights the first real
        // area.
        getmList().add(0, allModel);
    }

    public void setSelect(int selection) {
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder holder, AreaModel model, int position) {
        if (mSelection == position) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.green_28));
            vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_28));
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_44));
            vLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_E5));
        }
        tvName.setText(model.getName());
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_area;
    }
}
