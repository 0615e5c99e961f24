/*
 * Loads the teaching evaluation list for a hospital and department, and submits a completed
 * evaluation. Both requests carry the id of the logged-in account. getEvaluationInfo reports any
 * failure with two calls, first requestFailure for the message and then getEvaluationInfoFailure.
 * submitEvaluation wraps its request in showLoading and dismissLoading; getEvaluationInfo shows no
 * indicator.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.accountinfo.LoginAccountInfo;
import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.jalnezo.medical.newwork.mvp.view.EvaluationTeachingView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class EvaluationTeachingPresenter extends BasePresenter<EvaluationTeachingView> {

    /**
     * 教与学-评价列表
     */
    public void getEvaluationInfo(int hospitalId, int departmentId,
                                  String type) {

        // The account id is read from LoginAccountInfo on every call and sent as the token
        // argument. getId is called directly on what load returns, so a null account there would
        // throw NullPointerException.
        String token = LoginAccountInfo.getInstance().load().getId();

        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // hospitalId, departmentId and type are sent to the server as given.
        addDisposable(apiStores.getEvaluationInfo(token, hospitalId, departmentId,
                type),
                new ApiCallback<EvaluationTeachingModel>() {
                    @Override
                    public void onSuccess(EvaluationTeachingModel model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // Only a RESULT_SUCCESS code passes the list to
                            // getEvaluationInfoSuccess.
                            mvpView.getEvaluationInfoSuccess(model.getResult());
                        } else {
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                            // After the message, getEvaluationInfoFailure is also called, so the
                            // view receives a separate failure signal. A server rejection and a
                            // transport error both end in these same two calls.
                            mvpView.getEvaluationInfoFailure();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                        // This matches the server-rejection branch: first the message, then the
                        // separate failure signal.
                        mvpView.getEvaluationInfoFailure();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * 教与学-提交评价
     */
    public void submitEvaluation(final String type,
                                 final int goalId,
                                 final String goalName,
                                 final String answer,
                                 final String suggestion,
                                 int rotaryId,
                                 int totalScore) {
        // The indicator is shown before the token is read and the request is built; onFinish hides
        // it.
        mvpView.showLoading();
        // The token is taken from the logged-in account exactly as in getEvaluationInfo.
        String token = LoginAccountInfo.getInstance().load().getId();

        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // type, goalId, goalName, answer, suggestion, rotaryId and totalScore are passed to the server as
        // given, with no checks here.
        addDisposable(apiStores.submitEvaluation(token, type, goalId, goalName,
                answer, suggestion,
                rotaryId, totalScore),
                new ApiCallback<BaseClassResultBean>() {
                    @Override
                    public void onSuccess(BaseClassResultBean model) {
                        if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                            // The success callback carries no data; the server's reply body is not
                            // passed on.
                            mvpView.submitEvaluationSuccess();
                        } else {
                            // Rejections use the same message choice as the rest of the presenter:
                            // mapped English text or the server's info.
                            mvpView.requestFailure(model.getCode(),
                                    AppSharedPreferencesUtils.isEnglishEvo() ?
                                            HttpResultEnMsg.choseResult(model.getCode())
                                            : model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.requestFailure(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        // The indicator shown at the start of submitEvaluation is closed here.
                        mvpView.dismissLoading();
                    }
                });
    }

}
