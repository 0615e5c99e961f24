/*
 * Callbacks driven by WriteWeeklyReportPresenter. uploadImageSuccess receives the local path and
 * the server file URL. selectDraftSuccess fires only when a draft text row exists, and
 * whetherNeedSaveEdit carries the save-prompt decision.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.greendao.WeeklyReportPicTable;
import com.jalnezo.medical.greendao.WeeklyReportTable;
import com.youcheng.publiclibrary.base.BaseView;

import java.util.List;

public interface WriteWeeklyReportView extends BaseView {
    void uploadImageSuccess(String oldPath, String newPath);
    void uploadImageFailure();
    void submitWeeklyReportSuccess();
    void selectDraftSuccess(List<WeeklyReportTable> tables, List<WeeklyReportPicTable> picTables);
    void whetherNeedSaveEdit(boolean needSave);
}
