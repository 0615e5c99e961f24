/*
 * Shows each teacher type item as one text row in list_item_select_list, choosing per item between
 * its default name and its English name.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherTypeModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectTeacherTypeAdapter extends BaseRecyclerAdapter<SelectTeacherTypeModel.TeacherTypeModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;

    public SelectTeacherTypeAdapter(Context context, Collection<SelectTeacherTypeModel.TeacherTypeModelItem> data) {
        super(context, data);
    }

    @Override
    protected void covert(BaseViewHolder holder, SelectTeacherTypeModel.TeacherTypeModelItem data, int position) {
        // getName is written first as the default. When English mode is on and getEname is
        // non-null and non-empty, the check below overwrites it, so an item without an English
        // name still shows getName.
        tvName.setText(data.getName());

        if (AppSharedPreferencesUtils.isEnglishEvo() && data.getEname() != null && !data.getEname().isEmpty()){
            tvName.setText(data.getEname());
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_list;
    }
}
