/*
 * Callbacks for editing a weekly report: an image upload result or failure, plus submit and update
 * success.
 */
package com.jalnezo.medical.work.mvp.view;

import com.youcheng.publiclibrary.base.BaseView;

public interface EditWeeklyReportView extends BaseView {
    void uploadImageSuccess(String oldPath, String newPath);
    void uploadImageFailure();
    void submitWeeklyReportSuccess();
    void updateWeeklyReportSuccess();
}
