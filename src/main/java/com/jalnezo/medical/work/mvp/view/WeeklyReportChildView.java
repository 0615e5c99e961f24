/*
 * Single callback that receives the weekly report list as a List of WeeklyReportModelItem.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.WeeklyReportChildModel;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

public interface WeeklyReportChildView extends BaseView {
    void getWeeklyReportListSuccess(List<WeeklyReportChildModel.WeeklyReportModelItem> list);
}
