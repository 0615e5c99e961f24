/*
 * Shows a read-only list of answered evaluation items, one row per AnswerDetail. Each row has the
 * item number and name as its title and the chosen option's text on a radio button. Only the
 * button's text is set here, never its checked state.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.EvaluationDetailModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class EvaluationDetailInfoAdapter extends BaseRecyclerAdapter<EvaluationDetailModel.AnswerDetail> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;

    public EvaluationDetailInfoAdapter(Context context, Collection<EvaluationDetailModel.AnswerDetail> list) {
        super(context, list);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_evaluation_detail_info;
    }

    @Override
    protected void covert(BaseViewHolder holder, EvaluationDetailModel.AnswerDetail data, int position) {
        // Number and name are joined with a dot, so getZbbh "3" and getZbmc "X" give "3.X".
        tvTitle.setText(String.format("%s.%s", data.getZbbh(), data.getZbmc()));

        rbAnswer.setText(data.getXxmc());

    }
}
