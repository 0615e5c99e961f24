/*
 * Extends BaseView with one getAssessmentSuccess callback taking a TeachingAssessmentModel.Object,
 * declared identically in SelectTeacherView.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface TeachingAssessmentView extends BaseView {
    void getAssessmentSuccess(TeachingAssessmentModel.Object data);
}
