/*
 * Lists leave requests, one row each, showing the date range and an approval state with a matching
 * text colour. covert builds each row from one LeaveModelItem, with the timestamps formatted as
 * year-month-day. The integer approval code picks the label and the colour.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.LeaveModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class AskForLeaveAdapter extends BaseRecyclerAdapter<LeaveModel.LeaveModelItem> {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_state)
    TextView tvState;

    public AskForLeaveAdapter(Context context, Collection<LeaveModel.LeaveModelItem> list) {
        super(context,list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_ask_for_leave;
    }

    @Override
    protected void covert(BaseViewHolder holder, LeaveModel.LeaveModelItem data, final int position) {
        // Both timestamps go through String.valueOf and DateUtils with the same "yyyy-MM-dd"
        // pattern. They fill the two placeholders of year_month_s in start-then-end order.
        String startDate = DateUtils.stampToStrDate(String.valueOf(data.getStarttime()), "yyyy-MM-dd");
        String endDate = DateUtils.stampToStrDate(String.valueOf(data.getEndtime()), "yyyy-MM-dd");
        tvDate.setText(String.format(mContext.getString(R.string.year_month_s), startDate, endDate));

        // The defaults are an empty label and blue_5A. A code outside -1 to 3 keeps them, so the
        // state text is blank.
        String state = "";
        int color = ContextCompat.getColor(mContext,R.color.blue_5A);

        switch (data.getApproved()) {
            // The mapping is -1 to audit_failed in red, 0 and 3 to in_audit in blue, 1 to
            // audit_passed in green, and 2 to cancel_leaved in black.
            case -1:
                state = mContext.getResources().getString(R.string.audit_failed);
                color = ContextCompat.getColor(mContext,R.color.red_FF);
                break;
            case 0:
                state = mContext.getResources().getString(R.string.in_audit);
                color = ContextCompat.getColor(mContext,R.color.blue_5A);
                break;
            case 1:
                state = mContext.getResources().getString(R.string.audit_passed);
                color = ContextCompat.getColor(mContext,R.color.green_28);
                break;
            case 2:
                state = mContext.getResources().getString(R.string.cancel_leaved);
                color = ContextCompat.getColor(mContext,R.color.black_33);
                break;
            case 3:
                state = mContext.getResources().getString(R.string.in_audit);
                color = ContextCompat.getColor(mContext,R.color.blue_5A);
                break;
        }
        tvState.setText(state);
        tvState.setTextColor(color);
    }
}
