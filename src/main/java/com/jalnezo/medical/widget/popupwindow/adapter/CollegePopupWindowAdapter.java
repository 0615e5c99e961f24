/*
 * Lists departments as popup rows with one highlighted entry. Each row's label is the department
 * name, swapped for its English name when that name is present and
 * AppSharedPreferencesUtils.isEnglishEvo() returns true. setSelect records the chosen position and
 * redraws all rows, so only that row gets the green text and divider.
 */
package com.jalnezo.medical.widget.popupwindow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class CollegePopupWindowAdapter extends BaseRecyclerAdapter<VideoCourseModel.Department> {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.v_line)
    View vLine;

    /**
     * Starts at 0, so the first department is highlighted until setSelect is called.
     */
    private int mSelection = 0;

    public CollegePopupWindowAdapter(Context context, Collection<VideoCourseModel.Department> list) {
        super(context, list);
    }

    public void setSelect(int selection) {
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    protected void covert(BaseViewHolder holder, VideoCourseModel.Department model, int position) {
        tvName.setText(model.getName());
        // A null or empty ename falls back to the name set above; for example, name A with ename
        // "" still shows A even when isEnglishEvo is true.
        if(model.getEname()!=null && !model.getEname().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            tvName.setText(model.getEname());
        }
        if (mSelection == position) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.green_28));
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.green_28));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.gray_44));
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.gray_E5));
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.popupwindow_list_item_college;
    }
}
