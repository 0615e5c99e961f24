/*
 * Fetches the assessment details for one rotaryId and delivers them to the attached view. It
 * builds an ApiStores service from the shared Retrofit client, registers the request via
 * addDisposable, and maps any code other than RESULT_SUCCESS to requestFailure.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.view.TeachingAssessmentView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class TeachingAssessmentPresenter extends BasePresenter<TeachingAssessmentView> {
    /**
     * 获取轮转考核详情
     * @param rotaryId
     */
    public void getAssessment(int rotaryId) {
        // rotaryId is sent unchanged, and the result is handed straight to the view.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getTeachingAssessment(rotaryId), new ApiCallback<TeachingAssessmentModel>() {
            @Override
            public void onSuccess(TeachingAssessmentModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getAssessmentSuccess(model.getResult());
                }else {
                    // With isEnglishEvo() true, the message comes from
                    // HttpResultEnMsg.choseResult(code); otherwise it is the server's info string.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()):model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request reuses the same view method, so the view sees one error path
                // for both a bad server code and a failed call.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
