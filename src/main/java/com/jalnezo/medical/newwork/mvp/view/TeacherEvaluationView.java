/*
 * Extends BaseView with one list callback that receives a TeacherEvaluationModel.Object; no
 * failure method.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface TeacherEvaluationView extends BaseView {
    void getEvaluationListSuccess(TeacherEvaluationModel.Object data);
}
