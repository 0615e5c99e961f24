/*
 * Loads the work list and the work department list for the attached WorkView. The two requests are
 * independent and share only the view. Only the department request shows a loading indicator,
 * which its onFinish hides. Both report a non-success code through requestFailure with a message
 * chosen by the language setting.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.newwork.mvp.model.ChooseDepartmentModel;
import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.jalnezo.medical.work.mvp.view.WorkView;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.base.BaseResultBean;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class WorkPresenter extends BasePresenter<WorkView> {
    public void getWorkList() {
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getWorkList(), new ApiCallback<WorkModel>() {
            @Override
            public void onSuccess(WorkModel model) {
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                    // Only the result part of the model reaches the view.
                    mvpView.getWorkListSuccess(model.getResult());
                } else {
                    // With the English setting on, the text comes from HttpResultEnMsg for the
                    // code; otherwise it is the server's info.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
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

    public void getWorkDepartmentList() {
        // Loading is shown before the request, and the onFinish below dismisses it.
        mvpView.showLoading();
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getWorkDepartmentList(), new ApiCallback<ChooseDepartmentModel>() {
            @Override
            public void onSuccess(ChooseDepartmentModel model) {
                if (model.getCode() == BaseResultBean.RESULT_SUCCESS) {
                } else {
                    // A non-success code is reported with the English table entry or the server's
                    // info, as in getWorkList.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure forwards its code and message without the language lookup.
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown at the start of getWorkDepartmentList.
                mvpView.dismissLoading();
            }
        });
    }
}
