/*
 * Lists cities as popup rows, highlighting at most one and reusing the area row layout. When it is
 * given any cities, the constructor puts an extra entry first. setSelect then stores a position
 * and redraws all rows, so covert can color the matching row's text and divider and gray the rest.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.model.CityModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class LocationCityPopupWindowAdapter extends BaseRecyclerAdapter<CityModel> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * -1 matches no row, so nothing is highlighted at first.
     */
    private int mSelection = -1;

    public LocationCityPopupWindowAdapter(Context context, Collection<CityModel> list) {
        super(context, list);
        // Unlike the area adapter, an empty list gets no extra entry, so zero cities yield zero
        // rows; three cities yield four, with the first city at position 1.
        if (list.size() > 0) {
            // 插入一个 '全部'
            CityModel allModel = new CityModel();
            allModel.setId("0");
            allModel.setName("全部");
            getmList().add(0, allModel);
        }
    }

    public void setSelect(int selection) {
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder holder, CityModel model, int position) {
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
