/*
 * Requests a page of projects for a task and project type and sends the result to a
 * SelectProjectView through getListSuccess, or a code and localized message through
 * requestFailure.
 */
package com.jalnezo.medical.newwork.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.SelectProjectModel;
import com.jalnezo.medical.newwork.mvp.view.SelectProjectView;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class SelectProjectPresenter extends BasePresenter<SelectProjectView> {

    public void getProject(int taskId, int projectTypeId, String page){
        // Passes taskId before projectTypeId, as ApiStores.getProjectList expects.
        addDisposable(MyAppClient.retrofit().create(ApiStores.class)
                .getProjectList(taskId, projectTypeId, page), new ApiCallback<SelectProjectModel>() {
            @Override
            public void onSuccess(SelectProjectModel model) {
                // Only RESULT_SUCCESS passes the result on. onFinish is empty because no loading
                // indicator is shown.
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
