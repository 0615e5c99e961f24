/*
 * Lists the index entries of one teacher evaluation, with each row showing getZbmc as the title
 * and getXxmc in the score view. It holds no state beyond the two bound views and the data passed
 * to the base adapter.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModelItem;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class TeacherEvaluationChildAdapter extends BaseRecyclerAdapter<TeacherEvaluationModelItem.EvaluationIndex> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;

    public TeacherEvaluationChildAdapter(Context context, Collection<TeacherEvaluationModelItem.EvaluationIndex> data) {
        super(context, data);

    }

    @Override
    protected void covert(BaseViewHolder holder, TeacherEvaluationModelItem.EvaluationIndex data, int position) {
        tvTitle.setText(data.getZbmc());
        tvScore.setText(data.getXxmc());
        // Gravity is set on every bind, so the score text is centred whatever the layout declares
        // for tv_score.
        tvScore.setGravity(Gravity.CENTER);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_teacher_evaluation_child;
    }
}
