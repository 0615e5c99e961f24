/*
 * Shows notices as rows of the list_item_notice layout, each with a title and a date.
 * getContentView supplies the one row layout, and covert fills a row for a single NoticeModelItem
 * through the two fields annotated for binding by view id.
 */
package com.jalnezo.medical.work.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class NoticeListAdapter extends BaseRecyclerAdapter<NoticeModel.NoticeModelItem> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public NoticeListAdapter(Context mContext, Collection<NoticeModel.NoticeModelItem> mList) {
        super(mContext, mList);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_notice;
    }

    @Override
    protected void covert(BaseViewHolder holder, final NoticeModel.NoticeModelItem data, int position) {
        tvTitle.setText(data.getTitle());
        // The pattern yyyy-MM-dd keeps only the day, so two notices from the same day show the
        // same date whatever their time.
        tvDate.setText(DateUtils.stampToStrDate(data.getTs(), "yyyy-MM-dd"));
    }
}
