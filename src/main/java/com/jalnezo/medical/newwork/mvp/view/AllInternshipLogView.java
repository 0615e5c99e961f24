/*
 * Extends BaseView with one callback that receives an InternshipLogModel.Object; no failure
 * callback is declared.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface AllInternshipLogView extends BaseView {
    void getLogListSuccess(InternshipLogModel.Object data);
}
