/*
 * Shows SelectProjectModel.TaskDetail entries as single-text rows. It reuses the
 * list_item_select_list layout of the plain selection list and labels each row with xmmc by
 * default.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SelectProjectModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectProjectAdapter extends BaseRecyclerAdapter<SelectProjectModel.TaskDetail> {
    @BindView(R.id.tv_name)
    TextView tvName;
    public SelectProjectAdapter(Context context, Collection<SelectProjectModel.TaskDetail> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, final SelectProjectModel.TaskDetail detail, final int position) {
        tvName.setText(detail.getXmmc());
        // In English mode xmywmc replaces the text only when it is non-null and non-empty.
        // Otherwise the xmmc set just above stays in place.
        if (AppSharedPreferencesUtils.isEnglishEvo()){
            if (detail.getXmywmc() != null&&!detail.getXmywmc().isEmpty()){
                tvName.setText(detail.getXmywmc());
            }
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_list;
    }
}
