/*
 * Lists province names as popup rows, marking the selected one by its background instead of its
 * text color and without a divider. setSelect stores the position and redraws every row. covert
 * gives the matching row the white background and every other row the gray_F8 one.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class LocationProvincePopupWindowAdapter extends BaseRecyclerAdapter<String> {

    @BindView(R.id.tv_name)
    TextView tvName;


    /**
     * Starts at 0, so the first province is shown as selected before any call to setSelect.
     */
    private int mSelection = 0;

    public LocationProvincePopupWindowAdapter(Context context, Collection<String> list) {
        super(context, list);
    }

    public void setSelect(int selection) {
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder holder, String model, int position) {
        if (mSelection == position) {
            tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tvName.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_F8));
        }
        tvName.setText(model);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_province;
    }
}
