/*
 * Retrieves one enterprise qualification item by id and cancels it, passing results to
 * EnterpriseQualificationDetailView. Both methods go through an ApiStores service created from
 * MyAppClient and register the request with addDisposable. The callback compares the response code
 * against RESULT_SUCCESS: a match sends the result to the view, and anything else, like a
 * transport error, ends in requestFailure. Cancelling wraps the request in a loading message that
 * onFinish removes, while fetching shows none.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.view.EnterpriseQualificationDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class EnterpriseQualificationDetailPresenter extends BasePresenter<EnterpriseQualificationDetailView> {

    public void getItemDetail(int id) {
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        addDisposable(apiStores.getItemDetail(id), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel workItemModel) {
                if (workItemModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.getItemDetailSuccess(workItemModel.getResult());
                } else {
                    // The error text follows the language setting: with English mode on,
                    // HttpResultEnMsg maps the code to a message, and otherwise the server's info
                    // string is used.
                    mvpView.requestFailure(workItemModel.getCode(), AppSharedPreferencesUtils.isEnglishEvo()
                            ? HttpResultEnMsg.choseResult(workItemModel.getCode()) : workItemModel.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            // There is nothing to clean up here, because getItemDetail never showed a loading
            // dialog.
            @Override
            public void onFinish() {

            }
        });
    }

    public void itemCancel(int id) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The numeric language flag for itemDelete is 1 in English mode and 0 in any other mode.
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
