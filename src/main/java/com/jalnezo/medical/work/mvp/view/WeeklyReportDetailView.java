/*
 * Single callback that receives one weekly report's detail as a WeeklyReportDetailModel.Weekly.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface WeeklyReportDetailView extends BaseView {
    void getWeeklyReportDetailSuccess(WeeklyReportDetailModel.Weekly weeklyReport);
}
