/*
 * Fetches a single employment-information item by id and cancels it on request, reporting both
 * flows to EmploymentInfoCollectionDetailView. Each method creates the ApiStores service from
 * MyAppClient's Retrofit client and registers the call and an ApiCallback with addDisposable. A
 * delivered response counts as success only when its code equals RESULT_SUCCESS, and other codes
 * and transport failures both end in requestFailure. The fetch runs without a loading message,
 * while cancel shows one and dismisses it in onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.view.EmploymentInfoCollectionDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class EmploymentInfoCollectionDetailPresenter extends BasePresenter<EmploymentInfoCollectionDetailView> {

    public void getItemDetail(int id) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.getItemDetail(id), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel workItemModel) {
                if (workItemModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getItemDetailSuccess(workItemModel.getResult());
                } else {
                    // The message depends on the language setting: English mode looks it up from
                    // the code in HttpResultEnMsg, and otherwise the server's info field is passed
                    // through as is.
                    mvpView.requestFailure(workItemModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(workItemModel.getCode()) : workItemModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            // Left empty to match getItemDetail, which opens no loading dialog.
            @Override
            public void onFinish() {

            }
        });
    }

    public void itemCancel(int id) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // itemDelete expects a numeric language flag, which is 1 when English mode is on and 0 in
        // any other case.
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
