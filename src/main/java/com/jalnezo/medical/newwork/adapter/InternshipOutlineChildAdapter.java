/*
 * Shows one outline item per row with its name, a "done/total" label and a progress bar scaled to
 * the total. With end 3 and num 10, the label reads "3/10", the bar's maximum is 10 and it is
 * filled to 3.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class InternshipOutlineChildAdapter extends BaseRecyclerAdapter<InternshipOutlineModel.OutlineModelItem> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    public InternshipOutlineChildAdapter(Context context, Collection<InternshipOutlineModel.OutlineModelItem> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_outline_child;
    }

    @Override
    protected void covert(BaseViewHolder holder, InternshipOutlineModel.OutlineModelItem data, int position) {
        tvName.setText(data.getXmmc());
        // The English item name overrides the default only when the English setting is on and
        // xmywmc is non-empty.
        if (AppSharedPreferencesUtils.isEnglishEvo() && data.getXmywmc() != null &&!data.getXmywmc().isEmpty() )
            tvName.setText(data.getXmywmc());

        tvProgress.setText(data.getEnd() + "/" + data.getNum());
        progressBar.setMax(data.getNum());

        // The animated setProgress overload exists from Android N (API 24); older versions set the
        // value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(data.getEnd(), true);
        } else {
            progressBar.setProgress(data.getEnd());
        }
    }
}
