/*
 * Serves a teacher-selection screen with two independent requests: a paged teacher list for a
 * department and rotation, and the teaching assessment for a rotation and teacher. Both reply to
 * the same SelectTeacherView, through getListSuccess and getAssessmentSuccess respectively. They
 * also share requestFailure for errors, so a failure callback alone does not say which request
 * failed.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectTeacherPresenter extends BasePresenter<SelectTeacherView> {

    public void getTeacherList(int departmentId, int rotaryId, String page){
        // Same argument order as the evaluation teacher list: departmentId first, then rotaryId.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getTeacherList(departmentId, rotaryId, page), new ApiCallback<SelectTeacherModel>() {
            @Override
            public void onSuccess(SelectTeacherModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getListSuccess(model.getResult());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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

    //教学评估
    public void getAssessment(int rotaryId, int teacherId){
        // Takes no page argument. The reply is parsed as TeachingAssessmentModel rather than the
        // list model, and its result goes to getAssessmentSuccess.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getTeachingAssessment(rotaryId, teacherId), new ApiCallback<TeachingAssessmentModel>() {
            @Override
            public void onSuccess(TeachingAssessmentModel model) {
                // Uses the same success check as the list request. Neither method shows a loading
                // indicator, so both onFinish bodies are empty.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getAssessmentSuccess(model.getResult());
                }else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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
