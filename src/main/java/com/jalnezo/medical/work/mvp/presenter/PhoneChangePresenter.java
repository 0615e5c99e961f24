/*
 * Sends a phone-change request with a reason and reports the outcome to the view.
 * submitChangeReason shows a localized loading message and calls the phoneChange endpoint with the
 * reason and a language flag. A success code passes the result to submitSuccess, while any other
 * code or a transport failure goes to requestFailure, and onFinish hides the loader.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.view.PhoneChangeView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class PhoneChangePresenter extends BasePresenter<PhoneChangeView> {
    public PhoneChangePresenter() {
    }

    public void submitChangeReason(String reason) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        // The server gets 1 when the app is in English and 0 otherwise, so an English user sends
        // phoneChange(reason, 1).
        int languageNum = AppSharedPreferencesUtils.isEnglishEvo() ? 1 : 0;
        addDisposable(MyAppClient.retrofit().create(ApiStores.class).phoneChange(reason,languageNum), new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel model) {
                if (model.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess(model.getResult());
                } else {
                    // In English mode the message is looked up from the code, so the server's info
                    // text is not shown; otherwise the server's info is passed through as is.
                    mvpView.requestFailure(model.getCode(), AppSharedPreferencesUtils.isEnglishEvo() ? HttpResultEnMsg.choseResult(model.getCode()) : model.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.requestFailure(errorCode,msg);
            }

            @Override
            public void onFinish() {
                mvpView.dismissLoading();
            }
        });
    }
}
