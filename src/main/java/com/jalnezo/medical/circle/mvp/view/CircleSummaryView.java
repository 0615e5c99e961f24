package com.jalnezo.medical.circle.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks CircleSummaryPresenter calls: the summary list result below, plus requestFailure from
 * BaseView.
 */
public interface CircleSummaryView extends BaseView {
    /**
     * 获取总结列表成功返回的数据
     * @param result
     */
    void getSummaryListSuccess(SummaryModel.Object result);
}
