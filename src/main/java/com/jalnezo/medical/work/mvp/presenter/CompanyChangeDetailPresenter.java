/*
 * Loads one work item by id for a detail screen and lets the user cancel it, each as a single
 * network request whose outcome goes to CompanyChangeDetailView. Both methods build an ApiStores
 * service from MyAppClient's Retrofit instance and hand the request and an ApiCallback to
 * addDisposable. A delivered response is split on its code: RESULT_SUCCESS passes the result to
 * the view, and any other code becomes requestFailure. Only cancelling shows a loading message,
 * which it clears in onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.view.CompanyChangeDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CompanyChangeDetailPresenter extends BasePresenter<CompanyChangeDetailView> {

    public void getItemDetail(int id) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.getItemDetail(id), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel workItemModel) {
                // A response that arrives with a non-success code is not treated as data; in
                // English mode the message comes from HttpResultEnMsg, keyed by the code, and
                // otherwise the server's own info text is shown.
                if (workItemModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getItemDetailSuccess(workItemModel.getResult());
                } else {
                    mvpView.requestFailure(workItemModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(workItemModel.getCode()) : workItemModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            // Left empty because getItemDetail never shows a loading indicator, so there is
            // nothing to dismiss.
            @Override
            public void onFinish() {

            }
        });
    }

    public void itemCancel(int id) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The delete call carries the UI language as a number: English mode sends 1, and any other
        // setting sends 0.
        int langguage = AppSharedPreferencesUtils.isEnglishEvo() ? 1 : 0;
        addDisposable(apiStores.itemDelete(id, langguage), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel submitItemSuccessModel) {
                if (submitItemSuccessModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.itemCancelSuccess(submitItemSuccessModel.getResult());
                } else {
                    mvpView.requestFailure(submitItemSuccessModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(submitItemSuccessModel.getCode()) : submitItemSuccessModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
