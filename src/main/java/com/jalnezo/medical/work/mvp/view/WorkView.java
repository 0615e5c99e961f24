/*
 * Single callback that receives the work screen data as a WorkModel.Object.
 */
package com.jalnezo.medical.work.mvp.view;

import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface WorkView extends BaseView {
    void getWorkListSuccess(WorkModel.Object work);
}
