/*
 * Shows each year-month model as a popup row labeled with its year followed by the 年 suffix; no
 * row is ever highlighted.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnezo.medical.R;
import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class ChoiceYearPopupWindowAdapter extends BaseRecyclerAdapter<WeeklyReportListModel.WeeklyYearMonthModel> {

    @BindView(R.id.tv_year)
    TextView tvYear;

    public ChoiceYearPopupWindowAdapter(Context context, Collection<WeeklyReportListModel.WeeklyYearMonthModel> list) {
        super(context, list);
    }

    @Override
    protected void covert(BaseViewHolder holder, WeeklyReportListModel.WeeklyYearMonthModel model, int position) {
        // tvYear is a single adapter field, so binding it to this row's view first makes the
        // following setText land in the current row and not in whichever row was bound last;
        // without this call the text would go to a stale or null view.
        ButterKnife.bind(this, holder.getView());
        tvYear.setText(model.getYear()+"年");
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_choice_year;
    }
}
