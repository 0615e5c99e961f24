package com.jalnezo.medical.circle.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.youcheng.publiclibrary.base.BaseView;

/**
 * Callbacks CircleLogPresenter calls: the log list result declared here, plus requestFailure from
 * BaseView.
 */
public interface CircleLogView extends BaseView {
    /**
     * 获取日志列表成功返回的数据
     * @param result
     */
    void getLogListSuccess(InternshipLogModel.Object result);
}
