/*
 * Shows each InternshipProgramModelItem as one row of list_item_internship_program through
 * BaseRecyclerAdapter, which takes the layout from getContentView and fills a row with covert.
 * covert writes four values into the view fields marked with @BindView: the item's index, a
 * start-to-end date range, the sxdwmc text and the number.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class InternshipProgramAdapter extends BaseRecyclerAdapter<InternshipProgramModel.InternshipProgramModelItem> {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    public InternshipProgramAdapter(Context context, Collection<InternshipProgramModel.InternshipProgramModelItem> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, InternshipProgramModel.InternshipProgramModelItem item, final int position) {
        tvNumber.setText(item.getIndex());
        // DateUtils.stampToStrDate takes the timestamp as a String, so getQsrq and getJsrq are
        // passed through String.valueOf first. Both ends of the range use the yyyy-MM-dd pattern.
        String startDate = DateUtils.stampToStrDate(String.valueOf(item.getQsrq()),"yyyy-MM-dd");
        String endDate = DateUtils.stampToStrDate(String.valueOf(item.getJsrq()),"yyyy-MM-dd");

        // The year_month_s resource serves as the format string, with startDate as its first
        // argument and endDate as its second.
        String dateStr = String.format(mContext.getString(R.string.year_month_s),startDate,endDate);
        tvDate.setText(dateStr);
        tvName.setText(item.getSxdwmc());
        // String.valueOf passes text to setText rather than an int, which TextView would treat as
        // a string resource id.
        tvRank.setText(String.valueOf(item.getNumber()));

    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_program;
    }
}
