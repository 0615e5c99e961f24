/*
 * Extends BaseView with a list callback taking a SelectTeacherModel.Object and
 * getAssessmentSuccess, whose signature matches TeachingAssessmentView's, so one class can
 * implement both.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SelectTeacherView extends BaseView {
    void getListSuccess(SelectTeacherModel.Object data);

    void getAssessmentSuccess(TeachingAssessmentModel.Object data);
}
