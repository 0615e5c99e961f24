/*
 * Fills one teaching-evaluation row per item with the teacher name, a formatted score and a
 * "unit——department" line. When AppSharedPreferencesUtils.isEnglishEvo is on, each place name
 * switches to its English field, but only if that field is non-null and non-empty.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class EvaluationTeachingListAdapter extends BaseRecyclerAdapter<EvaluateListModel.EvaluateListModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_department)
    TextView tvDepartment;

    public EvaluationTeachingListAdapter(Context context, Collection<EvaluateListModel.EvaluateListModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_evaluation_teaching;
    }

    @Override
    protected void covert(BaseViewHolder holder, EvaluateListModel.EvaluateListModelItem data, int position) {
        tvName.setText(data.getTeacher_name());

        // The score goes through String.valueOf before it is placed into the s_score format, so a
        // value of 4.5 shows as "4.5" inside that string.
        tvScore.setText(String.format(mContext.getResources().getString(R.string.s_score), String.valueOf(data.getWtzpf())));

        String dw = data.getDwmc();
        if (AppSharedPreferencesUtils.isEnglishEvo() && data.getDwywmc() != null && !data.getDwywmc().isEmpty())
            dw = data.getDwywmc();

        String ks = data.getKsmc();
        if (AppSharedPreferencesUtils.isEnglishEvo() && data.getKsywmc() != null && !data.getKsywmc().isEmpty())
            ks = data.getKsywmc();

        // The two parts are joined by a double dash, so unit "A" and department "B" give "A——B".
        tvDepartment.setText(dw + "——" + ks);
    }
}
