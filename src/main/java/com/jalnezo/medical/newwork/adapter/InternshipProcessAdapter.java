/*
 * Lists internship placements. Each row shows the stage's index label, its start and end dates,
 * and the placement's unit and department. The English index, unit and department each replace the
 * default separately, and only when the English setting is on and that English field is non-empty.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipProcessModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class InternshipProcessAdapter extends BaseRecyclerAdapter<InternshipProcessModel.InternshipProcessModelItem> {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;

    public InternshipProcessAdapter(Context context, Collection<InternshipProcessModel.InternshipProcessModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_process;
    }

    @Override
    protected void covert(BaseViewHolder holder, InternshipProcessModel.InternshipProcessModelItem data, int position) {
        tvNumber.setText(data.getIndex());
        if (data.getEindex() != null && !data.getEindex().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo())
            tvNumber.setText(data.getEindex());

        // qsrq and jsrq become strings before they are formatted as year-month-day, then fill
        // year_month_s as its two arguments in start, end order.
        String start = DateUtils.stampToStrDate(String.valueOf(data.getQsrq()), "yyyy-MM-dd");
        String end = DateUtils.stampToStrDate(String.valueOf(data.getJsrq()), "yyyy-MM-dd");
        tvDate.setText(String.format(mContext.getString(R.string.year_month_s),start,end));
        tvName.setText(data.getSxdwmc() + " " + data.getSxksmc());
        // Each name falls back on its own, so an English unit can appear beside a default-language
        // department when only one English field is filled.
        String dwmc = data.getSxdwmc();
        String ksmc = data.getSxksmc();
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            if (data.getSxdwywmc() != null && !data.getSxdwywmc().isEmpty()){
                dwmc = data.getSxdwywmc();
            }
            if (data.getSxksywmc() != null && !data.getSxksywmc().isEmpty()){
                ksmc = data.getSxksywmc();
            }
        }
        // Unit and department are joined by a single space, so "A" and "B" give "A B".
        tvName.setText(dwmc + " " + ksmc);
    }
}
