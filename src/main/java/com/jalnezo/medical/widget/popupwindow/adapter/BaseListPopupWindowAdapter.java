/*
 * Renders a list of plain strings as popup rows, with one row chosen by index and highlighted. The
 * owner calls setSelect with a position, which stores it and redraws every row. covert then paints
 * each row's text and divider line with the green_28 color when its position matches, and with the
 * gray colors otherwise.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class BaseListPopupWindowAdapter extends BaseRecyclerAdapter<String> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * Index of the highlighted row; starting at 0 means the first row is highlighted before
     * setSelect is ever called.
     */
    private int mSelection = 0;

    public BaseListPopupWindowAdapter(Context context, Collection<String> list) {
        super(context, list);
    }

    public void setSelect(int selection) {
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder holder, String model, int position) {
        tvName.setText(model);
        if (mSelection == position) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.green_28));
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.green_28));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.gray_44));
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_E5));
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_base;
    }
}
