/*
 * Loads one page of evaluations for a student, using a type and page value, and passes the list or
 * an error to the attached view. The request goes through the shared Retrofit client and
 * addDisposable, and a non-success code and a failed request both end in requestFailure.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModel;
import com.jalnezo.medical.newwork.mvp.view.TeacherEvaluationView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class TeacherEvaluationPresenter extends BasePresenter<TeacherEvaluationView> {
    /**
     * type is an Integer, so null can be passed and is forwarded unchanged. page is also
     * forwarded as given.
     */
    public void getEvaluationList(int studentId, Integer type, String page) {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getEvaluationList(studentId, type, page), new ApiCallback<TeacherEvaluationModel>() {
            @Override
            public void onSuccess(TeacherEvaluationModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getEvaluationListSuccess(model.getResult());
                }else {
                    // When isEnglishEvo() is true the message is taken from
                    // HttpResultEnMsg.choseResult for the returned code; otherwise the server's
                    // info text is shown.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request keeps its own code and msg, with no language mapping.
                mvpView.requestFailure(code,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
