/*
 * Extends BaseView with one callback delivering an EvaluationDetailModel.Object; it declares no
 * failure callback.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.EvaluationDetailModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface EvaluationDetailView extends BaseView {

    void getEvaluationSuccess(EvaluationDetailModel.Object data);

}
