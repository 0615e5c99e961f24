/*
 * Lists evaluation items, one row each, with the item title and a nested three-column grid of
 * answer options. Each bind builds a new EvaluationInfoChildAdapter for the row's options. A tap
 * on an option marks it selected in that child adapter. The tap also reports the item fields and
 * the option's fields to the Callback the owner supplied.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;
import com.youcheng.publiclibrary.utils.UIUtil;
import com.youcheng.publiclibrary.widget.GridDividerItemDecoration;

import java.util.Collection;

public class EvaluationInfoAdapter extends BaseRecyclerAdapter<EvaluationTeachingModel.Object.IndexListBean> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * A single decoration instance, 30dp in white, is shared by all rows so that it can be removed
     * and added again by identity.
     */
    private GridDividerItemDecoration mGridDividerItemDecoration;
    /**
     * Receives every option selection; it is set once in the constructor.
     */
    private Callback mCallback;

    public EvaluationInfoAdapter(Context context, Collection<EvaluationTeachingModel.Object.IndexListBean> list, Callback callback) {
        super(context, list);
        this.mCallback = callback;
        this.mGridDividerItemDecoration = new GridDividerItemDecoration(UIUtil.dip2px(mContext, 30.0), ContextCompat.getColor(mContext, R.color.white), true);
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_evaluation_info;
    }

    @Override
    protected void covert(BaseViewHolder holder, final EvaluationTeachingModel.Object.IndexListBean data, int position) {
        tvTitle.setText(String.format("%s.%s", data.getZbbh(), data.getZbmc()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Removing the decoration before adding it keeps one copy per grid when a row view is
        // bound again.
        recyclerView.removeItemDecoration(mGridDividerItemDecoration);
        recyclerView.addItemDecoration(mGridDividerItemDecoration);

        final EvaluationInfoChildAdapter evaluationInfoChildAdapter = new EvaluationInfoChildAdapter(mContext, data.getOptions());
        recyclerView.setAdapter(evaluationInfoChildAdapter);
        evaluationInfoChildAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Log.e("====", position + data.getZbmc());
                evaluationInfoChildAdapter.update(position);
                EvaluationTeachingModel.Object.IndexListBean.OptionsBean mEvaluationTeachingModel = evaluationInfoChildAdapter.getmList().get(position);
                // The arguments are passed in this order: item zbbh, zbdm and zbmc, then option
                // fz, xxdm and xxmc.
                mCallback.selectedAnswer(data.getZbbh(), data.getZbdm(), data.getZbmc(), mEvaluationTeachingModel.getFz(), mEvaluationTeachingModel.getXxdm(), mEvaluationTeachingModel.getXxmc());
            }
        });
    }


    public interface Callback {
        void selectedAnswer(String questionTitle, int questionId, String questionContent, int anserId, int questionAnserId, String answerContent);
    }
}
