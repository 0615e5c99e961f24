/*
 * Callbacks for a system list: the loaded SystemTemplateModel, then a downloaded file's URL or a
 * download failure.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SystemListView extends BaseView {
    void getSystemListSuccess(SystemTemplateModel systemTemplateModel);
    void downloadFileSuccess(String fileUrl);
    void downloadFileFailed();

}
