/*
 * Binds university rows that show a first-letter group header above the first row of each letter
 * and a localised name. covert decides the header by asking getPositionForSection where the item's
 * letter first appears, and getSortLetter supplies "#" for items without a letter. Headers come
 * out right only when the list is already ordered by letter.
 */
package com.jalnezo.medical.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.common.mvp.model.UniversityModel.UniversityModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * Lists universities sorted by first letter. The first item of each letter shows that letter as a
 * group header. The English name is shown in English mode when the school has one.
 */
public class UniversityListAdapter extends BaseRecyclerAdapter<UniversityModelItem> {

    public UniversityListAdapter(Context context, Collection<UniversityModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_university;
    }

    @Override
    protected void covert(BaseViewHolder holder, UniversityModelItem data, int position) {
        TextView tvLetter = holder.itemView.findViewById(R.id.tv_letter);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);

        String letter = getSortLetter(data);
        // The header shows only on the first item of its letter group.
        if (position == getPositionForSection(letter.charAt(0))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(letter);
        } else {
            // Visibility is set in both branches because row holders are recycled and may still
            // show an older header.
            tvLetter.setVisibility(View.GONE);
        }

        String name = data.getName();
        if (AppSharedPreferencesUtils.isEnglishEvo() && !TextUtils.isEmpty(data.getEname())) {
            name = data.getEname();
        }
        tvName.setText(name);
    }

    /**
     * 根据首字母获取其第一次出现的位置
     *
     * @return the position of the first item whose letter starts with section, or -1 if none
     */
    public int getPositionForSection(char section) {
        List<UniversityModelItem> list = getmList();
        // A linear scan from the top, run again for every bound row.
        for (int i = 0; i < list.size(); i++) {
            if (getSortLetter(list.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An item without a first letter is grouped under "#".
     */
    private String getSortLetter(UniversityModelItem item) {
        String letter = item.getFirst_letter();
        return TextUtils.isEmpty(letter) ? "#" : letter;
    }
}
