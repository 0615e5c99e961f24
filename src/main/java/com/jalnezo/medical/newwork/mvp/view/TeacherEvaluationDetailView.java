/*
 * Extends BaseView with a single callback delivering a TeacherEvaluationDetailModel.Object,
 * without a failure callback.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface TeacherEvaluationDetailView extends BaseView {
    void getEvaluationDetailSuccess(TeacherEvaluationDetailModel.Object data);
}
