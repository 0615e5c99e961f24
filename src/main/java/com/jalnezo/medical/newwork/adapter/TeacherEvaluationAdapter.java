/*
 * Shows one teacher evaluation per row: hospital and department, a formatted score, teacher name
 * and creation date. It uses English hospital and department names when English mode is on.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModelItem;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Collection;

/**
 *
 * describe：老师评价
 */

public class TeacherEvaluationAdapter extends BaseRecyclerAdapter<TeacherEvaluationModelItem> {

    @BindView(R.id.tv_employer)
    TextView tvEmployer;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;

    public TeacherEvaluationAdapter(Context context, Collection<TeacherEvaluationModelItem> data) {
        super(context, data);
    }

    @Override
    protected void covert(BaseViewHolder holder, TeacherEvaluationModelItem data, int position) {
        // The default label joins getHospital_name and getDepartment_name with one space, e.g. "H
        // D".
        String employer = data.getHospital_name() + " " + data.getDepartment_name();

        if (AppSharedPreferencesUtils.isEnglishEvo()){
            // Whenever English mode is on, the English names are used without the emptiness check
            // the other adapters make, and they are joined by "——".
            employer = data.getHospital_ename() + "——" + data.getDepartment_ename();
        }

        tvEmployer.setText(employer);
        // The score is turned into text with String.valueOf before it is put into the s_score
        // format string.
        tvScore.setText(String.format(mContext.getString(R.string.s_score), String.valueOf(data.getScore())));
        tvName.setText(data.getTeacher_name());
        tvDate.setText(DateUtils.stampToStrDate(data.getCreate_time(), "yyyy-MM-dd"));
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_teacher_evaluation;
    }
}
