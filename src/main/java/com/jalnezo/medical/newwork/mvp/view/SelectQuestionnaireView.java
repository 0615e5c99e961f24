/*
 * Callback for the questionnaire presenter: getListSuccess receives the page payload, and
 * requestFailure comes from BaseView.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.SelectQuestionnaireModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface SelectQuestionnaireView extends BaseView {
    void getListSuccess(SelectQuestionnaireModel.Object result);
}
