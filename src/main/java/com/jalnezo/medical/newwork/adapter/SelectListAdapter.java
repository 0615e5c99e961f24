/*
 * Shows SelectListModelItem entries as single-text rows of list_item_select_list. Each row
 * displays the item's default name, or its English name when the app is in English mode.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectListAdapter extends BaseRecyclerAdapter<SelectListModel.SelectListModelItem> {
    @BindView(R.id.tv_name)
    TextView tvName;
    public SelectListAdapter(Context context, Collection<SelectListModel.SelectListModelItem> models) {
        super(context, models);
    }

    @Override
    protected void covert(BaseViewHolder holder, final SelectListModel.SelectListModelItem item, final int position) {
        // The default name is always set first. It is overwritten only when the English name is
        // non-null and non-empty and isEnglishEvo() is true, so an item without an English name
        // still shows getName in English mode.
        tvName.setText(item.getName());
        if (item.getEname() != null && !item.getEname().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            tvName.setText(item.getEname());
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_list;
    }
}
