/*
 * Single callback, named getTagsSuccess, that receives the whole WeeklyReportListModel.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface WeeklyReportListView extends BaseView {
    void getTagsSuccess(WeeklyReportListModel weeklyReportList);
}
