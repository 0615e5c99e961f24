/*
 * Lists internship outline sections. Each row shows the section name with its length in weeks,
 * plus a nested vertical list of the section's items drawn by InternshipOutlineChildAdapter. One
 * divider, 0 dp thick in the gray_F8 color, is created per adapter and handed to each nested list.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.RecycleViewDivider;

import java.util.Collection;

public class InternshipOutlineAdapter extends BaseRecyclerAdapter<InternshipOutlineModel.OutlineModel> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecycleViewDivider mRecycleViewDivider;

    public InternshipOutlineAdapter(Context context, Collection<InternshipOutlineModel.OutlineModel> list) {
        super(context,list);
        mRecycleViewDivider = new RecycleViewDivider(context,LinearLayoutManager.VERTICAL,UIUtil.dip2px(mContext,0), ContextCompat.getColor(mContext,R.color.gray_F8));
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_outline;
    }

    @Override
    protected void covert(BaseViewHolder holder, InternshipOutlineModel.OutlineModel data, int position) {
        String s =  data.getName();
        // The English name replaces the default only when the English setting is on and ename is
        // non-empty.
        if (AppSharedPreferencesUtils.isEnglishEvo() && data.getEname() != null && !data.getEname().isEmpty() )
            s = data.getEname();

        // The week count follows a space and runs straight into the week string, so name "Surgery"
        // with 4 weeks becomes "Surgery 4" followed by that string.
        s +=  " " + data.getWeeks() + mContext.getResources().getString(R.string.week);
        tvName.setText(s);

        // A new layout manager and child adapter are set each time covert runs, so a recycled row
        // shows only the current section's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(mRecycleViewDivider);
        InternshipOutlineChildAdapter adapter = new InternshipOutlineChildAdapter(mContext,data.getList());
        recyclerView.setAdapter(adapter);
    }
}
