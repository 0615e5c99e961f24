/*
 * Shows the options of one evaluation item as radio buttons, with at most one checked. mPosition
 * holds the selected option's index. update stores a new index and redraws every row. covert then
 * checks only the row whose position equals that index.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.RadioButton;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class EvaluationInfoChildAdapter extends BaseRecyclerAdapter<EvaluationTeachingModel.Object.IndexListBean.OptionsBean> {

    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;
    /**
     * A value of -1 means nothing is selected yet, so every row starts unchecked.
     */
    private int mPosition = -1;

    public EvaluationInfoChildAdapter(Context context, Collection<EvaluationTeachingModel.Object.IndexListBean.OptionsBean> list) {
        super(context, list);
    }

    public void update(int position) {
        this.mPosition = position;
        // The whole list is redrawn, so the row that was checked before is unchecked. For example,
        // update(2) leaves only row 2 checked.
        notifyDataSetChanged();
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_evaluation_info_child;
    }

    @Override
    protected void covert(BaseViewHolder holder, EvaluationTeachingModel.Object.IndexListBean.OptionsBean data, final int position) {
        rbAnswer.setText(data.getXxmc());
        
        if (mPosition == -1) {
            rbAnswer.setChecked(false);
        } else if (mPosition == position) {
            rbAnswer.setChecked(true);
        } else {
            rbAnswer.setChecked(false);
        }
    }
}
