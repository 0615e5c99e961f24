/*
 * Backs the phone change detail screen by loading one work item by id and letting the user
 * withdraw it. The detail load shows no indicator, while the cancel request shows one from its
 * start until onFinish. Results reach the view only on RESULT_SUCCESS, and other codes and
 * transport failures go to requestFailure.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.view.PhoneChangeDetailView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class PhoneChangeDetailPresenter extends BasePresenter<PhoneChangeDetailView> {
    public void getItemDetail(int itemId){
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).getItemDetail(itemId), new ApiCallback<WorkItemModel>() {
            @Override
            public void onSuccess(WorkItemModel model) {
                // For any other code the message is HttpResultEnMsg.choseResult text when English
                // is on, else the server's info.
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS){
                    mvpView.getItemDetailSuccess(model.getResult());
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
    //申请撤销
    public void itemCancel(int id){
        // The indicator text and the flag below both read the same language setting.
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo()?"Submitting...":"提交中...");
        // Sent with the id as 1 when English is on and 0 otherwise.
        int isEnglishEvoInt = AppSharedPreferencesUtils.isEnglishEvo()?1:0;
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).itemDelete(id, isEnglishEvoInt), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    // The view receives the result of the cancel call, and the item is not
                    // reloaded here.
                    mvpView.itemCancelSuccess(model.getResult());
                } else {
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo()? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.requestFailure(code, msg);
            }

            @Override
            public void onFinish() {
                // Closes the submit indicator opened at the start of itemCancel.
                mvpView.dismissLoading();
            }
        });
    }
}
