/*
 * Fetches one page of questionnaires of a given type and relays the outcome to
 * SelectQuestionnaireView. The request comes from the ApiStores Retrofit service and is registered
 * through addDisposable with an ApiCallback. A reply coded RESULT_SUCCESS hands its payload to
 * getListSuccess; any other reply, like a failure reported by the callback, goes to
 * requestFailure. mvpView is dereferenced in each callback without a null check.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectQuestionnaireModel;
import com.jalnezo.medical.newwork.mvp.view.SelectQuestionnaireView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectQuestionnairePresenter extends BasePresenter<SelectQuestionnaireView> {
    /**
     * pageNum and cQuestionnairetype go unchanged into the request, and results arrive only
     * through the callback.
     */
    public void getEvaluationTeacherList(int pageNum, String cQuestionnairetype) {
        addDisposable( MyAppClient.retrofit().create(ApiStores.class)
                        .getEvaluationTeacherList(pageNum, cQuestionnairetype),
                new ApiCallback<SelectQuestionnaireModel>() {
                    @Override
                    public void onSuccess(SelectQuestionnaireModel model) {
                        // A reply can carry a failure code even when onSuccess runs, so the code
                        // is checked before the payload is used.
                        if (model.getCode()== BaseClassResultBean.RESULT_SUCCESS) {
                            mvpView.getListSuccess(model.getResult());
                        } else {
                            // With English selected, the message is mapped from the code by
                            // HttpResultEnMsg; otherwise the server's info text is passed.
                            mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()?HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // These failures pass their code and message through unmapped.
                        mvpView.requestFailure(code, msg);
                    }

                    // Nothing runs once the request finishes.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
