/*
 * Fetches a single teacher evaluation through the shared Retrofit client and reports it to the
 * attached view. The request is registered with addDisposable along with an ApiCallback whose
 * success path forwards getResult and whose failure paths both end in requestFailure.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.view.TeacherEvaluationDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Presenter that loads one evaluation detail, selected by student and evaluation id.
 */
public class TeacherEvaluationDetailPresenter extends BasePresenter<TeacherEvaluationDetailView> {
    /**
     * 获取课程评价
     * @param studentId
     * @param evaluationId
     */
    public void getEvaluationDetail(int studentId, int evaluationId) {
        // Both ids go to the server in the order studentId, evaluationId; swapping them at a call
        // site would still compile because both are int.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getEvaluationDetail(studentId, evaluationId), new ApiCallback<TeacherEvaluationDetailModel>() {
            @Override
            public void onSuccess(TeacherEvaluationDetailModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getEvaluationDetailSuccess(model.getResult());
                }else {
                    // The message is localized: with isEnglishEvo() true it comes from
                    // HttpResultEnMsg.choseResult(code), otherwise from the server's info.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
