/*
 * Fills each department row from the base adapter's list: the department name, coloured by whether
 * its did equals the id given at construction, and the hospital name. The base adapter asks
 * getContentView for the row layout and covert to fill each row.
 */
package com.jalnezo.medical.widget.dialog.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.ChooseDepartmentModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * The departments of ChooseDepartmentDialog, each with its hospital; the current department (by its
 * id, did) is shown in the app's green.
 */
public class ChooseDepartmentDialogAdapter extends BaseRecyclerAdapter<ChooseDepartmentModel.DepartmentModelItem> {

    /**
     * The id is fixed at construction, so marking another department means building a new adapter.
     */
    private final int mCurrentDepartmentId;

    public ChooseDepartmentDialogAdapter(Activity activity, int currentDepartmentId, List<ChooseDepartmentModel.DepartmentModelItem> list) {
        super(activity, list);
        mCurrentDepartmentId = currentDepartmentId;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_choose_department;
    }

    @Override
    protected void covert(BaseViewHolder holder, ChooseDepartmentModel.DepartmentModelItem data, int position) {
        // The views are looked up on every bind rather than held in the holder.
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvHospital = holder.itemView.findViewById(R.id.tv_hospital);
        tvName.setText(data.getDname());
        // The colour is set on every bind, green for the matching did and black otherwise, so a
        // recycled row never keeps an old colour.
        tvName.setTextColor(ContextCompat.getColor(mContext, data.getDid() == mCurrentDepartmentId ? R.color.green_28 : R.color.black_33));
        tvHospital.setText(data.getHospital_name());
    }
}
