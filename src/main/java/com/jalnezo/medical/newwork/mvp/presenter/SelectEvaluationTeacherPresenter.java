/*
 * Fetches a page of evaluation teachers for a department and rotation and forwards the result to a
 * SelectTeacherView. This is the same view type SelectTeacherPresenter feeds, so both teacher
 * lists arrive through getListSuccess.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.view.SelectTeacherView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectEvaluationTeacherPresenter extends BasePresenter<SelectTeacherView> {

    /**
     * 获取教学评估老师列表
     * */
    public void getEvaluationTeacherList(int departmentId, int rotaryId, String page){
        // Passes departmentId before rotaryId, the order ApiStores expects, so callers must
        // follow this method's order.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getEvaluationTeacherList(departmentId, rotaryId, page), new ApiCallback<SelectTeacherModel>() {
            @Override
            public void onSuccess(SelectTeacherModel model) {
                // A non-success code goes to requestFailure with text chosen by the English flag,
                // while a failed call passes the callback's code and message unchanged. No loading
                // state is touched here.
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
}
