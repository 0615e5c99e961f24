package com.jalnezo.medical.circle.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks CircleWeeklyPresenter calls: the weekly list result declared here, plus requestFailure
 * from BaseView.
 */
public interface CircleWeeklyView extends BaseView {
    /**
     * 获取周志列表成功返回的数据
     * @param result
     */
    void getWeeklyListSuccess(InternshipWeeklyModel.Object result);
}
