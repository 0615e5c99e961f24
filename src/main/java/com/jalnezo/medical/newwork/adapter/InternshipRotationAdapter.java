/*
 * Lists RotationModelItem entries in rows of list_item_internship_rotation and passes a tap on a
 * row's detail button back through the Callback interface. covert builds a yyyy-MM-dd date range
 * from the start and end stamps and chooses English or default hospital and department names. It
 * then shows or hides the current-rotation badge and sets a click listener that hands the bound
 * item to mCallback.checkDetail. The single callback comes in through the constructor and is
 * shared by every row.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.RotationModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

public class InternshipRotationAdapter extends BaseRecyclerAdapter<RotationModelItem> {
    /**
     * This is set only in the constructor and is called without a null check when the button is
     * tapped. A null Callback therefore throws NullPointerException on the first tap.
     */
    private Callback mCallback;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.bt_detail)
    Button tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;

    public InternshipRotationAdapter(Context context, Collection<RotationModelItem> models,Callback callback) {
        super(context, models);
        mCallback = callback;
    }

    @Override
    protected void covert(BaseViewHolder holder, final RotationModelItem data, final int position) {
        String startDate = DateUtils.stampToStrDate(String.valueOf(data.getStart_date()),"yyyy-MM-dd");
        String endDate = DateUtils.stampToStrDate(String.valueOf(data.getEnd_date()),"yyyy-MM-dd");

        String dateStr = String.format(mContext.getString(R.string.year_month_s),startDate,endDate);
        tvDate.setText(dateStr);
        String unitName = data.getHospital_name();
        // The English hospital name replaces getHospital_name only when three things hold: it is
        // non-null, it is non-empty, and isEnglishEvo() is true. Otherwise the default name stays,
        // even in English mode.
        if (data.getHospital_ename() != null && !data.getHospital_ename().isEmpty()&& AppSharedPreferencesUtils.isEnglishEvo()){
            unitName = data.getHospital_ename() ;
        }
        String departmentName = data.getDepartment_name();
        if (data.getDepartment_ename() != null && !data.getDepartment_ename().isEmpty() && AppSharedPreferencesUtils.isEnglishEvo()){
            departmentName = data.getDepartment_ename();
        }

        // Hospital A and department B show as A——B.
        tvName.setText(unitName+"——"+departmentName);
        // Only an isCurrent of 0 hides the badge, and any other value shows it. GONE takes the
        // badge out of the layout instead of leaving an empty gap.
        if (data.getIsCurrent() == 0){
            tvCurrent.setVisibility(View.GONE);
        }else {
            tvCurrent.setVisibility(View.VISIBLE);
        }

        // A fresh listener is set on every bind and replaces the one left by the row's previous
        // item. A reused row therefore reports the item it currently shows.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.checkDetail(data);
            }
        });

    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_internship_rotation;
    }

    /**
     * checkDetail receives the RotationModelItem of the row whose detail button was tapped.
     */
    public interface Callback{
        void checkDetail(RotationModelItem item);
    }
}
