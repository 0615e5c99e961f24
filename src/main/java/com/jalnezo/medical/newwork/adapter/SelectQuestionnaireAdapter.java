/*
 * Adapts a collection of questionnaire items for a scrolling list, inflating every row from the
 * same layout, list_item_select_list, whatever its view type.
 */
package com.jalnezo.medical.newwork.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnezo.medical.R;
import com.jalnezo.medical.newwork.mvp.model.SelectQuestionnaireModel;
import com.youcheng.publiclibrary.base.adapter.BaseRecyclerAdapter;
import com.youcheng.publiclibrary.base.adapter.BaseViewHolder;

import java.util.Collection;

public class SelectQuestionnaireAdapter extends BaseRecyclerAdapter<SelectQuestionnaireModel.QuestionnaireModelItem>{
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Passes the context and item collection unchanged to the base adapter's constructor.
     */
    public SelectQuestionnaireAdapter(Context context, Collection<SelectQuestionnaireModel.QuestionnaireModelItem> entities) {
        super(context, entities);
    }

    /**
     * viewType is ignored, so rows of every type share one layout.
     */
    @Override
    protected int getContentView(int viewType) {
        return R.layout.list_item_select_list;
    }

    /**
     * Receives each row's holder, item and position.
     */
    @Override
    protected void covert(BaseViewHolder holder, SelectQuestionnaireModel.QuestionnaireModelItem entity, int position) {

    }


}
