/*
 * Lists evaluation records, one row each, showing the two name fields joined as one title, the
 * score and the creation date. When AppSharedPreferencesUtils reports English mode, each name
 * switches to its alternate field, but only if that field is non-empty.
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
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class EvaluationDepartmentListAdapter extends BaseRecyclerAdapter<EvaluateListModel.EvaluateListModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_score)
    TextView tvScore;

    public EvaluationDepartmentListAdapter(Context context, Collection<EvaluateListModel.EvaluateListModelItem> list){
        super(context,list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_evaluation_department;
    }

    @Override
    protected void covert(BaseViewHolder holder, EvaluateListModel.EvaluateListModelItem data, final int position) {
        String dwmc = data.getDwmc();
        String ksmc = data.getKsmc();
        // Each name falls back on its own. With English mode on, getDwywmc "A" and an empty
        // getKsywmc give the title "A——" followed by the original getKsmc value.
        if (AppSharedPreferencesUtils.isEnglishEvo()) {
            if (data.getDwywmc() != null && !data.getDwywmc().isEmpty()) {
                dwmc = data.getDwywmc();
            }
            if (data.getKsywmc() != null && !data.getKsywmc().isEmpty()) {
                ksmc = data.getKsywmc();
            }
        }

        tvName.setText(String.format("%s——%s", dwmc, ksmc));
        // The numeric score is turned into a string before it fills the s_score pattern.
        tvScore.setText(String.format(mContext.getResources().getString(R.string.s_score), String.valueOf(data.getWtzpf())));

        // The creation stamp is formatted with dots, for example yyyy.MM.dd.
        tvDate.setText(DateUtils.stampToStrDate(data.getCjsj(), "yyyy.MM.dd"));
    }

}
