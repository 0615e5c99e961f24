/*
 * Sends a company change request to the server and reports the outcome to CompanyChangeView.
 * submitCompanyChange shows a loading message in the current language and forwards its twelve
 * arguments, unchanged and in the same order, to ApiStores.submitCompanyChange. It registers the
 * call through addDisposable with a callback that hides the loading message in onFinish.
 */
package com.jalnezo.medical.work.mvp.presenter;

import com.jalnezo.medical.retrofit.ApiStores;
import com.jalnezo.medical.retrofit.MyAppClient;
import com.jalnezo.medical.utils.AppSharedPreferencesUtils;
import com.jalnezo.medical.utils.HttpResultEnMsg;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.view.CompanyChangeView;
import com.youcheng.publiclibrary.base.BaseClassResultBean;
import com.youcheng.publiclibrary.base.BasePresenter;
import com.youcheng.publiclibrary.retrofit.ApiCallback;

public class CompanyChangePresenter extends BasePresenter<CompanyChangeView> {

    public void submitCompanyChange(String reason, String company, String areaId, String location,
                                    int tradeId, String title, int payment, String manager,
                                    String phone, String lng, String lat,
                                    String addr) {
        mvpView.showMessageLoading(AppSharedPreferencesUtils.isEnglishEvo() ? "Submitting..." : "提交中...");
        ApiStores apiStores = MyAppClient.retrofit().create(ApiStores.class);
        // The argument order must match the ApiStores method exactly, because several neighbouring
        // parameters share the String type and a swap would still compile.
        addDisposable(apiStores.submitCompanyChange(reason, company, areaId, location,
                tradeId, title, payment, manager, phone, lng, lat, addr),
                new ApiCallback<SubmitItemSuccessModel>() {
            @Override
            public void onSuccess(SubmitItemSuccessModel submitItemSuccessModel) {
                // Only RESULT_SUCCESS hands the result to submitSuccess; any other code goes to
                // requestFailure. The message is looked up by code when English mode is on and
                // taken from the server's info text otherwise.
                if (submitItemSuccessModel.getCode() == BaseClassResultBean.RESULT_SUCCESS) {
                    mvpView.submitSuccess(submitItemSuccessModel.getResult());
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
