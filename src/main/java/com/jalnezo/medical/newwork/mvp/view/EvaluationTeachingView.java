/*
 * Extends BaseView with a fetch success/failure pair carrying an EvaluationTeachingModel.Object on
 * success, plus a parameterless submitEvaluationSuccess with no failure twin.
 */
package com.jalnezo.medical.newwork.mvp.view;

import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.youcheng.publiclibrary.base.BaseView;

public interface EvaluationTeachingView extends BaseView {

    void getEvaluationInfoSuccess(EvaluationTeachingModel.Object data);

    void getEvaluationInfoFailure();

    void submitEvaluationSuccess();
}
