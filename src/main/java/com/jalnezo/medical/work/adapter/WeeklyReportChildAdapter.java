/*
 * Renders weekly report items in three row layouts, chosen from each item's stat. getItemViewType
 * maps stat to a type, getContentView maps the type to a layout, and covert writes the week label
 * into the bound tvWeekNumber field. For type 3 rows only, covert also fills the title, date,
 * picture, rating and a review status derived from the score.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.GlideUtils;
import com.jalnezo.medical.work.mvp.model.WeeklyReportChildModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class WeeklyReportChildAdapter extends BaseRecyclerAdapter<WeeklyReportChildModel.WeeklyReportModelItem> {

    @BindView(R.id.tv_week_number)
    TextView tvWeekNumber;

    public WeeklyReportChildAdapter(Context context, Collection<WeeklyReportChildModel.WeeklyReportModelItem> currData) {
        super(context, currData);
    }


    @Override
    protected int getContentView(int viewType) {
        // Types 1 to 3 come from getItemViewType below. For example, an item with stat 2 yields
        // type 2 and the list_item_weekly_report_two layout.
        if (viewType == 1) {
            return R.layout.list_item_weekly_report_one;
        }else if (viewType == 2){
            return R.layout.list_item_weekly_report_two;
        }else if (viewType == 3){
            return R.layout.list_item_weekly_report_three;
        }
        return getItemViewType(viewType);
    }
    @Override
    public int getItemViewType(int position) {
        // Any stat other than 1 or 2, such as 0 or 5, falls into type 3. That is the only type
        // whose views covert fills beyond the week label.
        if (getmList().get(position).getStat() == 1){
            return 1;
        }else if (getmList().get(position).getStat() == 2){
            return 2;
        }else {
            return 3;
        }
    }

    @Override
    protected void covert(BaseViewHolder viewHolder, WeeklyReportChildModel.WeeklyReportModelItem data, int position) {
        // The week index is wrapped in fixed prefix and suffix text; for example, weekidx 3 gives
        // 第3周.
        tvWeekNumber.setText("第"+data.getWeekidx()+"周");
        if (viewHolder.getItemViewType() == 3) {
            TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);
            TextView tvDate = viewHolder.itemView.findViewById(R.id.tv_date);
            ImageView ivPicture = viewHolder.itemView.findViewById(R.id.iv_picture);
            RatingBar ratingBar = viewHolder.itemView.findViewById(R.id.rating_bar);
            TextView tvStatus = viewHolder.itemView.findViewById(R.id.tv_status);

            tvTitle.setText(data.getPeriod());
            tvDate.setText(data.getDate());
            GlideUtils.loadDefaultPicture(mContext, data.getWeeklyfile(), ivPicture);

            // The same score value drives both the star rating and the status text below.
            float score = Float.valueOf(data.getScore());
            ratingBar.setRating(score);
            // A score of 0 shows the pending-review label in orange. Below 3, for example 2.5,
            // shows the failed label in red. A score of 3 or more shows the passed label in gray.
            if (score == 0){
                int color = ContextCompat.getColor(mContext, R.color.gray_CC);
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.orange_FF));
                tvStatus.setText("待审核");
            }else {
                if (score < 3) {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_FD));
                    tvStatus.setText("未通过");
                } else {
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.gray_CC));
                    tvStatus.setText("已通过");
                }
            }
        }
    }
}
