/*
 * Requests a single evaluation and passes its result to EvaluationDetailView. If that fails, it
 * calls requestFailure with a code and a message instead. No loading indicator is shown or hidden,
 * and onFinish is empty.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.EvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.view.EvaluationDetailView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

/**
 * Loads one evaluation by id. The type argument is sent to the server unchanged.
 */
public class EvaluationDetailPresenter extends BasePresenter<EvaluationDetailView> {

    public void getEvaluateDetail(int evaluateId, int type) {
        // The ApiStores proxy is built fresh from the shared Retrofit client, and the request is
        // registered through addDisposable.
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.evaluateDetail(evaluateId, type),
                new ApiCallback<EvaluationDetailModel>() {

                    @Override
                    public void onSuccess(EvaluationDetailModel model) {
                        // Only a RESULT_SUCCESS code hands the result to getEvaluationSuccess.
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getEvaluationSuccess(model.getResult());
                        } else {
                            // Server-side rejections show HttpResultEnMsg.choseResult(code) in
                            // English mode and the server's info text otherwise.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Network or transport errors pass their code and message through as
                        // given.
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
